// Stand-in for the mobile ads SDK (an ad service, not served here): no ad network, so requests are
// taken and never filled. This is its ad request and builder.
package com.google.android.gms.ads;

public class AdRequest {
    public static class Builder {
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
