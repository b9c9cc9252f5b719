// Stand-in for the VPN SDK (not served here; its backend and the device tunnel can't be had).
// The base of its errors.
package com.anchorfree.hydrasdk.a0;

public class j extends Exception {
    public j(String message, Throwable cause) {
        super(message, cause);
    }
}
