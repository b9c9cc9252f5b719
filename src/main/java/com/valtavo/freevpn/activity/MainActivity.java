/*
 * Runs a VPN session through HydraSdk and surrounds it with Google Mobile Ads. onStart registers
 * the activity as the SDK's traffic and state listener, builds the native and interstitial ads,
 * requests an anonymous login when none exists, and then tries to connect. The overridden connect,
 * disconnect and server-choice hooks pass through one shared interstitial, whose close listener
 * runs the pending action: connectVpn, stopVpn or showServerDialog. Those call the SDK, and the
 * SDK's callbacks report back through updateUI, the progress helpers and showError. The chosen
 * country is one field, read and written by connect, region choice, server lookup and logout.
 */
package com.valtavo.freevpn.activity;

import android.support.annotation.NonNull;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.StarAppEngine.vpn.freevpn.vpn2020.R;
import com.anchorfree.hydrasdk.HydraSdk;
import com.anchorfree.hydrasdk.SessionConfig;
import com.anchorfree.hydrasdk.a0.m;
import com.anchorfree.hydrasdk.a0.q;
import com.anchorfree.hydrasdk.api.data.Country;
import com.anchorfree.hydrasdk.api.data.ServerCredentials;
import com.anchorfree.hydrasdk.api.AuthMethod;
import com.anchorfree.hydrasdk.api.response.RemainingTraffic;
import com.anchorfree.hydrasdk.api.response.User;
import com.anchorfree.hydrasdk.dns.DnsRule;
import com.anchorfree.hydrasdk.vpnservice.u0;
import com.anchorfree.hydrasdk.y.TrafficListener;
import com.anchorfree.hydrasdk.y.VpnStateListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.android.gms.ads.k;
import com.valtavo.freevpn.Main_Launcher;
import com.valtavo.freevpn.dialog.Show_Login_Dialog;
import com.valtavo.freevpn.dialog.Show_Server_Dialog;

import java.util.LinkedList;
import java.util.List;

/**
 * Hosts both the VPN and the ad flows. Connect, disconnect and region choice each sit behind an
 * interstitial, and the action runs either at once or when the ad closes.
 */
public class MainActivity extends UI_Manager_Class implements TrafficListener, VpnStateListener, Show_Login_Dialog.LoginListener, Show_Server_Dialog.RegionChooserListener {

    /**
     * One interstitial is shared by chooseServer, connectToVpn and disconnectFromVpn. Each of them
     * replaces its listener, so the action that runs on close is the one set by the last caller.
     */
    InterstitialAd interstitialAd;
    /**
     * The native ad now on screen, kept so it can be destroyed when a newer ad replaces it and in
     * onDestroy.
     */
    private com.google.android.gms.ads.formats.j nativeAd;
    FrameLayout adPlaceholder;
    /**
     * The selected region's country code, sent to the session config by connectVpn. It starts
     * empty and is set back to empty on logout and when a stop fails during a region change.
     */
    private String country = "";

    /**
     * Runs from onStart, so each start makes a new interstitial object and drops the old one along
     * with its listener.
     */
    private void setupAds() {
        loadNativeAd();
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.interstitial));
        loadInterstitialAd();
    }

    /**
     * Without a session it requests an anonymous login, which finishes through a callback. It then
     * returns unless the SDK already reports a login when checked again.
     */
    private void showServerDialog() {

        if (!HydraSdk.isLoggedIn()) {
            fetchUser();
            if (!isLoggedIn()) {
                return;
            }
        }
        Show_Server_Dialog
                .newInstance()
                .show(getSupportFragmentManager(), Show_Server_Dialog.TAG);
    }

    /**
     * Starts a session to the stored country. When not logged in, it requests a login first and
     * goes on only if the SDK reports a session right after; otherwise the else branch requests a
     * login again.
     */
    private void connectVpn() {
        if(!isLoggedIn()){
            fetchUser();
        }
        if (HydraSdk.isLoggedIn()) {
            showConnectProgress();
            // domains resolved outside the VPN tunnel
            List<String> rules = new LinkedList<>();
            rules.add("*facebook.com");
            rules.add("*wtfismyip.com");
            // Config parts are added through the builder, and the final a() call turns them into
            // the SessionConfig passed to startVPN.
            SessionConfig.b_2 configBuilder = new SessionConfig.b_2();
            // This literal matches the one in stopVpn and onRegionSelected; keep them identical.
            configBuilder.a("m_ui");
            configBuilder.b(country);
            configBuilder.a(DnsRule.Builder.bypass().fromDomains(rules));
            // Both callbacks hide the progress shown above. Success goes to onConnected; failure
            // refreshes the UI and shows the message chosen by showError.
            HydraSdk.startVPN(configBuilder.a(), new com.anchorfree.hydrasdk.y.b_2<ServerCredentials>() {
                @Override
                public void a(@NonNull com.anchorfree.hydrasdk.a0.j skyVpnException) {
                    hideConnectProgress();
                    MainActivity.this.updateUI();
                    showError(skyVpnException);
                }

                @Override
                public void a(@NonNull ServerCredentials credentials) {
                    hideConnectProgress();
                    onConnected();
                }
            });
        } else if (!isLoggedIn()) {
            fetchUser();
        }
    }

    /**
     * Progress stays up until either callback hides it. Success reports onDisconnected; failure
     * refreshes the UI and shows the mapped error.
     */
    private void stopVpn() {
        showConnectProgress();
        HydraSdk.stopVPN("m_ui", new com.anchorfree.hydrasdk.y.c_2() {

            @Override
            public void a() {
                hideConnectProgress();
                onDisconnected();
            }

            @Override
            public void a(@NonNull com.anchorfree.hydrasdk.a0.j skyVpnException) {
                hideConnectProgress();
                updateUI();
                showError(skyVpnException);
            }
        });
    }

    /**
     * Requests one unified native ad for the placeholder frame. The loaded-ad callback destroys
     * any earlier ad before keeping the new one, inflates ad_unified, fills it through
     * populateNativeAdView and replaces the frame's children, so the frame holds at most one ad
     * view.
     */
    private void loadNativeAd() {
        com.google.android.gms.ads.b_2.a_2 adBuilder = new com.google.android.gms.ads.b_2.a_2(this, getResources().getString(R.string.native_adds));
        adPlaceholder = (FrameLayout) findViewById(R.id.fl_adplaceholder_1);
        adBuilder.a(new com.google.android.gms.ads.formats.j.a_2() {
            @Override
            public void a(com.google.android.gms.ads.formats.j unifiedNativeAd) {
                if (nativeAd != null) {
                    nativeAd.a();
                }
                nativeAd = unifiedNativeAd;
                FrameLayout frameLayout = (FrameLayout) findViewById(R.id.fl_adplaceholder_1);
                UnifiedNativeAdView adView = (UnifiedNativeAdView) getLayoutInflater().inflate(R.layout.ad_unified, null);
                populateNativeAdView(unifiedNativeAd, adView);
                frameLayout.removeAllViews();
                frameLayout.addView(adView);
            }
        });

        // Builds video options with a k.a_2 builder and attaches them to the loader before it is
        // built.
        com.google.android.gms.ads.formats.c_2.a_2 videoOptions = new com.google.android.gms.ads.formats.c_2.a_2();
        k.a_2 videoOption = new k.a_2();
        videoOption.a(true);
        videoOptions.a(videoOption.a());
        adBuilder.a(videoOptions.a());

        adBuilder.a(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // The placeholder is made visible only once an ad loads; errors leave it untouched.
                adPlaceholder.setVisibility(View.VISIBLE);
            }
        });
        // The loader is built only after every callback and option is set, then sent a single
        // request.
        com.google.android.gms.ads.b_2 adLoader = adBuilder.a();
        AdRequest.Builder ad_request = new AdRequest.Builder();
        ad_request.addTestDevice("333422B3F7088CEC57E7E9C24342C760");
        adLoader.a(ad_request.build());

    }

    /**
     * Requests an anonymous login with progress shown until either callback runs. Success only
     * refreshes the UI; failure also shows the mapped error. Callers such as onStart and
     * connectVpn go on without waiting for it.
     */
    protected void fetchUser() {
        showLoginProgress();
        HydraSdk.login(AuthMethod.anonymous(), new com.anchorfree.hydrasdk.y.b_2<User>() {
            @Override
            public void a(@NonNull com.anchorfree.hydrasdk.a0.j skyVpnException) {
                MainActivity.this.hideLoginProgress();
                MainActivity.this.updateUI();
                showError(skyVpnException);
            }

            @Override
            public void a(@NonNull User result) {
              MainActivity.this.hideLoginProgress();
                updateUI();
            }
        });
    }


    /**
     * A shown interstitial is used only once, so each close path calls this before running its
     * action, so that a new ad is ready for the next gated action.
     */
    public void loadInterstitialAd() {
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    /**
     * The UI is refreshed first, then the received and sent byte counts are passed on for display.
     */
    @Override
    public void onTrafficUpdate(long rx, long tx) {
        updateUI();
        updateTrafficStats(rx, tx);
    }

    @Override
    public void vpnError(@NonNull q carrierSessionException) {
        updateUI();
        showError(carrierSessionException);
    }

    /**
     * Stores the chosen country, then asks for the VPN state. Reconnection happens only when the
     * state is CONNECTED; in any other state the choice waits for the next connect.
     */
    @Override
    public void onRegionSelected(Country country) {
        this.country = country.getCountry();
        updateUI();

        HydraSdk.getVpnState(new com.anchorfree.hydrasdk.y.b_2<u0>() {
            // A failed state query is ignored, and the country is still stored.
            @Override
            public void a(@NonNull com.anchorfree.hydrasdk.a0.j skyVpnException) {

            }

            @Override
            public void a(@NonNull u0 state) {
                if (state == u0.CONNECTED) {
                    showMessage("Reconnecting to vpnimage with " + MainActivity.this.country);
                    // Uses the same call stopVpn uses, whose success path reports onDisconnected.
                    // Reconnect starts only after it completes.
                    HydraSdk.stopVPN("m_ui", new com.anchorfree.hydrasdk.y.c_2() {
                        // connectToVpn, with its interstitial gating, runs after both outcomes. On
                        // failure the selection is cleared first, so the new connect is sent an
                        // empty country.
                        @Override
                        public void a() {
                            connectToVpn();
                        }

                        @Override
                        public void a(com.anchorfree.hydrasdk.a0.j skyVpnException) {

                            MainActivity.this.country = "";
                            connectToVpn();
                        }
                    });
                }
            }
        });
    }

    @Override
    public void vpnStateChanged(@NonNull u0 state) {
        updateUI();
    }

    @Override
    protected void getCurrentServer(final com.anchorfree.hydrasdk.y.b_2<String> callback) {
        // When connected, reports the country of the session's server. Otherwise it reports the stored
        // selection, which may be empty. Errors go straight to the callback.
        HydraSdk.getVpnState(new com.anchorfree.hydrasdk.y.b_2<u0>() {
            @Override
            public void a(@NonNull com.anchorfree.hydrasdk.a0.j skyVpnException) {
                callback.a(skyVpnException);
            }

            @Override
            public void a(@NonNull u0 state) {
                if (state == u0.CONNECTED) {
                    callback.a(HydraSdk.getServerCredentials().getCountry());
                } else {
                    callback.a(country);
                }
            }
        });
    }

    /**
     * Registers each asset view of the inflated layout with the ad, then fills it. A missing body,
     * call to action, price, store, rating or advertiser is made INVISIBLE, which keeps its layout
     * space; a missing icon is made GONE, which frees it. The headline is set in every case, and
     * setNativeAd is called last, after every asset view is registered.
     */
    public void populateNativeAdView(com.google.android.gms.ads.formats.j nativeAd, UnifiedNativeAdView adView) {
        adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));

        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.e());

        if (nativeAd.c() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.c());
        }

        if (nativeAd.d() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(nativeAd.d());
        }

        if (nativeAd.f() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView())
                    .setImageDrawable(nativeAd.f().a());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.h() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.h());
        }

        if (nativeAd.j() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.j());
        }

        if (nativeAd.i() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(nativeAd.i().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.b() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.b());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        adView.setNativeAd(nativeAd);

        com.google.android.gms.ads.j vc = nativeAd.k();

        if (vc.a()) {
            vc.a(new com.google.android.gms.ads.j.a_2() {
                @Override
                public void a() {
                    super.a();
                }
            });
        }
    }

    @Override
    public void setLoginParams(String login, String password) {
        ((Main_Launcher) getApplication()).setLoginParams(login, password);
    }

    /**
     * Turns an SDK error into one user message after logging it. An m is reported as a connection
     * problem, a q is mapped by its numeric code, and a c_2 by its string code. Any other
     * throwable is logged and then the method returns without a message.
     */
    public void showError(@NonNull Throwable throwable) {
        Log.w(UI_Manager_Class.TAG, throwable);
        String errorMessage;
        if (throwable instanceof m) {
            errorMessage = "Check internet connection";
        } else if (throwable instanceof q) {
            int code = ((q) throwable).a();
            // Each listed code has its own text. For example, code 191 gives the traffic message,
            // while any code not listed, such as 0, falls to the generic service message.
            switch (code) {
                case -7:
                    errorMessage = "User canceled to grant vpn permissions";

                    break;

                case 181:
                    errorMessage = "Connection with vpn service was lost";

                    break;

                case -5:
                    errorMessage = "User revoked vpn permissions";

                    break;

                case 191:
                    errorMessage = "Client traffic exceeded";

                    break;

                default:
                    errorMessage = "Error in vpnimage Service";

                    break;
            }
        } else if (throwable instanceof com.anchorfree.hydrasdk.a0.c_2 && throwable.getCause() instanceof com.anchorfree.hydrasdk.a0.f) {
            // A c_2 caused by an f is a captive portal; any other c_2 carries the backend's code,
            // read below.
            if (throwable.getCause() instanceof com.anchorfree.hydrasdk.a0.f) {
                errorMessage = "Captive portal detected";
            } else {
                errorMessage = "Unexpected error";
            }
        } else if (!(throwable instanceof com.anchorfree.hydrasdk.a0.c_2)) {
            return;
        } else {

            boolean trafficExceeded = false;
            boolean notAuthorized = false;
            boolean otherError = false;

            int i = -1;
            // The hash only picks a candidate and equals confirms it. Any code other than the two
            // names checked leaves i at -1, which falls to the default case below.
            switch (((com.anchorfree.hydrasdk.a0.c_2) throwable).b().hashCode()) {
                case -1928371114:
                    if (((com.anchorfree.hydrasdk.a0.c_2) throwable).b().equals("TRAFFIC_EXCEED")) {
                        i = 1;
                    }
                    break;

                case -157160793:
                    if (((com.anchorfree.hydrasdk.a0.c_2) throwable).b().equals("NOT_AUTHORIZED")) {
                        i = 0;
                    }
                    break;
            }
            switch (i) {
                case 0:
                    notAuthorized = true;
                    break;

                case 1:
                    trafficExceeded = true;
                    break;

                default:
                    otherError = true;
                    break;
            }

            // NOT_AUTHORIZED gives the unauthorized text, TRAFFIC_EXCEED the server text, and
            // every other code the generic one.
            if (notAuthorized) {
                errorMessage = "User unauthorized";

            } else if (trafficExceeded) {
                errorMessage = "Server unavailable";

            } else {

                errorMessage = "Other error. Check RequestException constants";
            }
        }
        showMessage(errorMessage);
    }

    @Override
    public void loginUser() {
        fetchUser();
    }

    @Override
    protected void loadRemainingTraffic() {
        HydraSdk
                .remainingTraffic(new com.anchorfree.hydrasdk.y.b_2<RemainingTraffic>() {
                    @Override
                    public void a(@NonNull com.anchorfree.hydrasdk.a0.j skyVpnException) {
                        updateUI();
                        showError(skyVpnException);
                    }

                    @Override
                    public void a(@NonNull RemainingTraffic status) {
                        MainActivity.this.updateRemainingTraffic(status);
                    }
                });
    }

    @Override
    protected void chooseServer() {
        // If an interstitial is loaded, it shows and the dialog waits for it to close. Otherwise a
        // new interstitial request goes out and the dialog opens immediately.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            loadInterstitialAd();
            showServerDialog();
        }
        // Set on every call, this replaces whatever action connectToVpn or disconnectFromVpn left
        // on the shared ad.
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                loadInterstitialAd();
                showServerDialog();
            }
        });
    }

    @Override
    protected void connectToVpn() {
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            loadInterstitialAd();
            connectVpn();
        }
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                loadInterstitialAd();
                connectVpn();
            }
        });

    }

    @Override
    protected void onStart() {
        // Listeners added here are removed in onStop, so SDK callbacks reach the activity only
        // while it is started. A connect attempt follows every start, right after the login
        // request, without waiting for it.
        super.onStart();
        HydraSdk.addTrafficListener(this);
        HydraSdk.addVpnListener(this);
        setupAds();
        if (!isLoggedIn()) {
            fetchUser();
        }
        connectVpn();
    }

    @Override
    protected void onStop() {
        super.onStop();
        HydraSdk.removeVpnListener(this);
        HydraSdk.removeTrafficListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The last loaded native ad is destroyed with the screen, as each earlier one is on reload.
        if (nativeAd != null) {
            nativeAd.a();
        }
    }

    @Override
    protected void disconnectFromVpn() {

        // Same gating as chooseServer, with stopVpn as the deferred action.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            loadInterstitialAd();
            stopVpn();
        }

        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                loadInterstitialAd();
                stopVpn();
            }
        });
    }

    /**
     * Both checks read SDK state directly, and the activity keeps no copy of it.
     */
    @Override
    protected boolean isConnected() {
        return HydraSdk.isVpnConnected();
    }

    @Override
    protected boolean isLoggedIn() {
        return HydraSdk.isLoggedIn();
    }

    @Override
    protected void logOutFromVpn() {
        showLoginProgress();
        HydraSdk.logout();
        country = "";
        hideLoginProgress();
        updateUI();
    }
}
