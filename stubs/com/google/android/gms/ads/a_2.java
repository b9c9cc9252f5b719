// Stand-in for the mobile ads SDK (an ad service, not served here): no ad network, so requests are
// taken and never filled. This is its ad listener; no callback ever fires.
package com.google.android.gms.ads;

public abstract class a_2 {
    public void H() {
    }

    public void c() {
    }

    public void e() {
    }

    public void a(int errorCode) {
    }

    public void d() {
    }

    public void a() {
    }
}
