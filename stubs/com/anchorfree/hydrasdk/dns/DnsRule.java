// Stand-in for the VPN SDK (not served here; its backend and the device tunnel can't be had).
// A DNS rule for the tunnel and its builder.
package com.anchorfree.hydrasdk.dns;

import java.util.List;

public final class DnsRule {
    private DnsRule() {
    }

    public static final class Builder {
        public static Builder bypass() {
            return new Builder();
        }

        public DnsRule fromDomains(List<String> domains) {
            return new DnsRule();
        }
    }
}
