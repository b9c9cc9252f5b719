// Stand-in for the mobile ads SDK (an ad service, not served here): no ad network, so requests are
// taken and never filled. This is its native ad loader and builder.
package com.google.android.gms.ads;

import android.content.Context;

public class b_2 {
    public void a(AdRequest request) {
    }

    public static class a_2 {
        public a_2(Context context, String adUnitId) {
        }

        public a_2 a(com.google.android.gms.ads.formats.j.a_2 listener) {
            return this;
        }

        public a_2 a(com.google.android.gms.ads.formats.c_2 options) {
            return this;
        }

        public a_2 a(AdListener listener) {
            return this;
        }

        public b_2 a() {
            return new b_2();
        }
    }
}
