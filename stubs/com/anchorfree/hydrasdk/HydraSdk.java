// Stand-in for the VPN SDK (not served here; its backend and the device tunnel can't be had).
// It keeps the login, the VPN state and the session's country in memory, tells the registered state
// listeners of each change, serves a short list of regions and the remaining traffic of its account,
// and opens no tunnel. Each call with a callback answers later on the main thread.
package com.anchorfree.hydrasdk;

import android.os.Handler;
import android.os.Looper;

import com.anchorfree.hydrasdk.api.data.Country;
import com.anchorfree.hydrasdk.api.data.ServerCredentials;
import com.anchorfree.hydrasdk.api.AuthMethod;
import com.anchorfree.hydrasdk.api.response.RemainingTraffic;
import com.anchorfree.hydrasdk.api.response.User;
import com.anchorfree.hydrasdk.vpnservice.u0;
import com.anchorfree.hydrasdk.y.b_2;
import com.anchorfree.hydrasdk.y.c_2;
import com.anchorfree.hydrasdk.y.TrafficListener;
import com.anchorfree.hydrasdk.y.VpnStateListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class HydraSdk {
    private static final List<String> REGIONS = Arrays.asList("us", "de", "gb", "jp");
    /** The account's traffic allowance; no tunnel runs, so none of it is used. */
    private static final long TRAFFIC_LIMIT = 500L * 1024 * 1024;
    private static final List<VpnStateListener> stateListeners = new ArrayList<>();
    private static boolean loggedIn;
    private static u0 state = u0.IDLE;
    private static ServerCredentials credentials;

    private HydraSdk() {
    }

    private static void later(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }

    private static void setState(u0 newState) {
        state = newState;
        for (VpnStateListener listener : new ArrayList<>(stateListeners)) {
            listener.vpnStateChanged(newState);
        }
    }

    private static com.anchorfree.hydrasdk.a0.j notAuthorized() {
        return new com.anchorfree.hydrasdk.a0.c_2("NOT_AUTHORIZED", null);
    }

    public static void login(AuthMethod authMethod, final b_2<User> callback) {
        later(() -> {
            loggedIn = true;
            callback.a(new User());
        });
    }

    public static boolean isLoggedIn() {
        return loggedIn;
    }

    /** Logs out at once, ending a live session. */
    public static void logout() {
        loggedIn = false;
        if (state == u0.CONNECTED) {
            credentials = null;
            setState(u0.IDLE);
        }
    }

    public static void startVPN(final SessionConfig config, final b_2<ServerCredentials> callback) {
        later(() -> {
            if (!loggedIn) {
                callback.a(notAuthorized());
                return;
            }
            // An empty country leaves the choice to the backend, which takes its first region.
            credentials = new ServerCredentials(config.country.isEmpty() ? REGIONS.get(0) : config.country);
            setState(u0.CONNECTED);
            callback.a(credentials);
        });
    }

    public static void stopVPN(String reason, final c_2 callback) {
        later(() -> {
            if (state == u0.CONNECTED) {
                credentials = null;
                setState(u0.IDLE);
            }
            callback.a();
        });
    }

    public static void getVpnState(final b_2<u0> callback) {
        later(() -> callback.a(state));
    }

    public static boolean isVpnConnected() {
        return state == u0.CONNECTED;
    }

    public static ServerCredentials getServerCredentials() {
        return credentials;
    }

    public static void remainingTraffic(final b_2<RemainingTraffic> callback) {
        later(() -> {
            if (loggedIn) {
                callback.a(new RemainingTraffic(TRAFFIC_LIMIT));
            } else {
                callback.a(notAuthorized());
            }
        });
    }

    public static void countries(final b_2<List<Country>> callback) {
        later(() -> {
            List<Country> countries = new ArrayList<>();
            for (String region : REGIONS) {
                countries.add(new Country(region));
            }
            callback.a(countries);
        });
    }

    public static void addVpnListener(VpnStateListener listener) {
        stateListeners.add(listener);
    }

    public static void removeVpnListener(VpnStateListener listener) {
        stateListeners.remove(listener);
    }

    /** No tunnel runs here, so there is no traffic to report to a traffic listener. */
    public static void addTrafficListener(TrafficListener listener) {
    }

    public static void removeTrafficListener(TrafficListener listener) {
    }
}
