// Stand-in for the mobile ads SDK (an ad service, not served here): no ad network, so requests are
// taken and never filled. The ad listener under its plain name.
package com.google.android.gms.ads;

public abstract class AdListener extends a_2 {
    public void onAdFailedToLoad(int errorCode) {
    }
}
