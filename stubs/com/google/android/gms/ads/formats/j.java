// Stand-in for the mobile ads SDK (an ad service, not served here): no ad network, so requests are
// taken and never filled. This is a native ad: none arrives, so each asset reads as missing.
package com.google.android.gms.ads.formats;

public abstract class j {
    public void a() {
    }

    public String b() {
        return null;
    }

    public String c() {
        return null;
    }

    public String d() {
        return null;
    }

    public String e() {
        return null;
    }

    public b_2 f() {
        return null;
    }

    public String h() {
        return null;
    }

    public Double i() {
        return null;
    }

    public String j() {
        return null;
    }

    public com.google.android.gms.ads.j k() {
        return new com.google.android.gms.ads.j();
    }

    public interface a_2 {
        void a(j ad);
    }
}
