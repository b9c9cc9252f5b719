// Stand-in for the VPN SDK (not served here; its backend and the device tunnel can't be had).
// The server of a live session.
package com.anchorfree.hydrasdk.api.data;

public class ServerCredentials {
    private final String country;

    public ServerCredentials(String country) {
        this.country = country;
    }

    public String getCountry() {
        return country;
    }
}
