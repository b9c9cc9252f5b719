// Stand-in for the mobile ads SDK (an ad service, not served here): no ad network, so requests are
// taken and never filled. These are its native ad options and their builder.
package com.google.android.gms.ads.formats;

public class c_2 {
    public static class a_2 {
        public a_2 a(com.google.android.gms.ads.k videoOptions) {
            return this;
        }

        public c_2 a() {
            return new c_2();
        }
    }
}
