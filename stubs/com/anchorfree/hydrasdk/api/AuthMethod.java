// Stand-in for the VPN SDK (not served here; its backend and the device tunnel can't be had).
// A way to log in.
package com.anchorfree.hydrasdk.api;

public final class AuthMethod {
    private AuthMethod() {
    }

    public static AuthMethod anonymous() {
        return new AuthMethod();
    }
}
