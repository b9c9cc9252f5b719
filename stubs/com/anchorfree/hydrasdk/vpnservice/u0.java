// Stand-in for the VPN SDK (not served here; its backend and the device tunnel can't be had).
// The VPN's state.
package com.anchorfree.hydrasdk.vpnservice;

public enum u0 {
    IDLE, CONNECTED
}
