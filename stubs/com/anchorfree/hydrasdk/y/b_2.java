// Stand-in for the VPN SDK (not served here; its backend and the device tunnel can't be had).
// The callback of a call that answers a value.
package com.anchorfree.hydrasdk.y;

public interface b_2<T> {
    void a(T result);

    void a(com.anchorfree.hydrasdk.a0.j error);
}
