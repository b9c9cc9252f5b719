// Stand-in for the VPN SDK (not served here; its backend and the device tunnel can't be had).
// A listener for the VPN's state and its errors.
package com.anchorfree.hydrasdk.y;

import com.anchorfree.hydrasdk.a0.q;
import com.anchorfree.hydrasdk.vpnservice.u0;

public interface VpnStateListener {
    void vpnStateChanged(u0 state);

    void vpnError(q error);
}
