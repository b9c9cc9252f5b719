// Stand-in for the VPN SDK (not served here; its backend and the device tunnel can't be had).
// A failed request to the backend, with the backend's code.
package com.anchorfree.hydrasdk.a0;

public class c_2 extends j {
    private final String code;

    public c_2(String code, Throwable cause) {
        super(code, cause);
        this.code = code;
    }

    public String b() {
        return code;
    }
}
