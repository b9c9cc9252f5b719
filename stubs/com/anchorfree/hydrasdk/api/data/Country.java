// Stand-in for the VPN SDK (not served here; its backend and the device tunnel can't be had).
// A region the backend serves.
package com.anchorfree.hydrasdk.api.data;

public class Country {
    private final String country;

    public Country(String country) {
        this.country = country;
    }

    public String getCountry() {
        return country;
    }
}
