// Stand-in for the VPN SDK (not served here; its backend and the device tunnel can't be had).
// A listener for the tunnel's traffic.
package com.anchorfree.hydrasdk.y;

public interface g {
    void a(long rx, long tx);
}
