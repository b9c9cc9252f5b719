// Stand-in for the VPN SDK (not served here; its backend and the device tunnel can't be had).
// The callback of a call that answers no value.
package com.anchorfree.hydrasdk.y;

public interface c_2 {
    void a();

    void a(com.anchorfree.hydrasdk.a0.j error);
}
