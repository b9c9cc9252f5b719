// Stand-in for the mobile ads SDK (an ad service, not served here): no ad network, so requests are
// taken and never filled. The ad request under its plain name.
package com.google.android.gms.ads;

public class AdRequest extends c_2 {
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
