// Stand-in for the VPN SDK (not served here; its backend and the device tunnel can't be had).
// A logged-in user.
package com.anchorfree.hydrasdk.api.response;

public class User {
}
