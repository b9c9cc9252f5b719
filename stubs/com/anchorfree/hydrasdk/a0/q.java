// Stand-in for the VPN SDK (not served here; its backend and the device tunnel can't be had).
// A VPN session error with its code.
package com.anchorfree.hydrasdk.a0;

public class q extends j {
    private final int code;

    public q(int code) {
        super("VPN error " + code, null);
        this.code = code;
    }

    public int a() {
        return code;
    }
}
