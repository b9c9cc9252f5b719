// Stand-in for the VPN SDK (not served here; its backend and the device tunnel can't be had).
// The traffic left on the account.
package com.anchorfree.hydrasdk.api.response;

public class RemainingTraffic {
    private final long trafficRemaining;

    public RemainingTraffic(long trafficRemaining) {
        this.trafficRemaining = trafficRemaining;
    }

    public long getTrafficRemaining() {
        return trafficRemaining;
    }
}
