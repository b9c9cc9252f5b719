// Stand-in for the VPN SDK (not served here; its backend and the device tunnel can't be had).
// A network error.
package com.anchorfree.hydrasdk.a0;

public class m extends j {
    public m(Throwable cause) {
        super("Network error", cause);
    }
}
