// Stand-in for the VPN SDK (not served here; its backend and the device tunnel can't be had).
// A listener for the tunnel's traffic.
package com.anchorfree.hydrasdk.y;

public interface TrafficListener {
    void onTrafficUpdate(long rx, long tx);
}
