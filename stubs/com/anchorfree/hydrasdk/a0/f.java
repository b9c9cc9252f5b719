// Stand-in for the VPN SDK (not served here; its backend and the device tunnel can't be had).
// A captive portal met on the way to the backend.
package com.anchorfree.hydrasdk.a0;

public class f extends j {
    public f() {
        super("Captive portal", null);
    }
}
