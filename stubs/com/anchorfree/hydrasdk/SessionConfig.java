// Stand-in for the VPN SDK (not served here; its backend and the device tunnel can't be had).
// A session's settings and their builder.
package com.anchorfree.hydrasdk;

import com.anchorfree.hydrasdk.dns.DnsRule;

public final class SessionConfig {
    final String country;

    private SessionConfig(String country) {
        this.country = country;
    }

    public static final class b_2 {
        private String country = "";

        public b_2 a(String reason) {
            return this;
        }

        public b_2 b(String country) {
            this.country = country;
            return this;
        }

        /** The rule would steer the tunnel's DNS; no tunnel runs here. */
        public b_2 a(DnsRule rule) {
            return this;
        }

        public SessionConfig a() {
            return new SessionConfig(country);
        }
    }
}
