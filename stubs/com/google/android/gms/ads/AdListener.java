// Stand-in for the mobile ads SDK (an ad service, not served here): no ad network, so requests are
// taken and never filled. This is its ad listener; no callback ever fires.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLeftApplication() {
    }

    public void onAdOpened() {
    }

    public void onAdLoaded() {
    }

    public void onAdClicked() {
    }
}
