/*
 * Robolectric tests of the VPN screen over HydraSdk, which keeps login and VPN state in static
 * fields and answers callbacks by posting to the main looper. Each test therefore starts by
 * logging out, opens the screen through the home button and idles the looper after each click, so
 * posted answers run before the asserts. The tests cover login and connect on start, connect and
 * disconnect, traffic and error display, native ad filling, region change, and logout followed by
 * login.
 */
package com.valtavo.freevpn.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.StarAppEngine.vpn.freevpn.vpn2020.R;
import com.anchorfree.hydrasdk.HydraSdk;
import com.anchorfree.hydrasdk.a0.c_2;
import com.anchorfree.hydrasdk.a0.f;
import com.anchorfree.hydrasdk.a0.m;
import com.anchorfree.hydrasdk.a0.q;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.android.gms.ads.formats.j;
import com.valtavo.freevpn.First_Activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The VPN screen, opened from the home screen as a user does, over the VPN SDK stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private ActivityController<MainActivity> controller;
    private MainActivity screen;

    @Before
    public void open() {
        // The SDK's state is static and outlives a test, so without this reset a login or
        // connection from an earlier test would carry over; logout also ends a live connection.
        HydraSdk.logout();
        First_Activity home = Robolectric.buildActivity(First_Activity.class).setup().get();
        home.findViewById(R.id.btn_vpn).performClick();
        controller = Robolectric.buildActivity(MainActivity.class, shadowOf(home).getNextStartedActivity()).setup();
        screen = controller.get();
        idle();
    }

    private void idle() {
        // Runs every callback HydraSdk has posted; without it the asserts would see the state from
        // before any answer arrived.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String text(int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private void click(int id) {
        screen.findViewById(id).performClick();
        idle();
    }

    @Test
    public void startLogsInAndTheNextStartConnects() {
        assertTrue(HydraSdk.isLoggedIn());
        assertEquals("Log out", text(R.id.btn_login));
        // After setup the screen is logged in but not yet connected; a stop and a start then leave
        // it connected.
        controller.stop().start();
        idle();
        assertTrue(HydraSdk.isVpnConnected());
        assertEquals("Connected", text(R.id.tv_state));
    }

    @Test
    public void connectShowsStateServerAndRemainingTrafficThenDisconnects() {
        click(R.id.btn_connect);
        assertTrue(HydraSdk.isVpnConnected());
        assertEquals("Connected", text(R.id.tv_state));
        // No region was chosen, so the SDK takes its first region, us. The 500 MiB allowance,
        // 524,288,000 bytes, shows as 524 MB in the formatter's 1000-based units.
        assertEquals("Server: us", text(R.id.tv_server));
        assertEquals("Remaining traffic: 524 MB", text(R.id.tv_remaining));
        assertEquals(View.GONE, screen.findViewById(R.id.pb_connect).getVisibility());
        assertEquals("Disconnect", text(R.id.btn_connect));
        click(R.id.btn_connect);
        assertFalse(HydraSdk.isVpnConnected());
        assertEquals("Not connected", text(R.id.tv_state));
        assertEquals("Connect", text(R.id.btn_connect));
    }

    @Test
    public void trafficCallbackShowsBothFigures() {
        screen.onTrafficUpdate(2000, 1000);
        // 2000 and 1000 bytes become 2.00 kB and 1.00 kB, received first and sent second.
        assertEquals("Received: 2.00 kB\nSent: 1.00 kB", text(R.id.tv_traffic));
    }

    @Test
    public void errorsShowTheirMessage() {
        // Each error kind and code gives its own toast text. An exception of no listed kind gives
        // none, which is checked after the toast record is reset.
        screen.vpnError(new q(191));
        assertEquals("Client traffic exceeded", ShadowToast.getTextOfLatestToast());
        screen.vpnError(new q(7));
        assertEquals("Error in vpnimage Service", ShadowToast.getTextOfLatestToast());
        screen.showError(new m(null));
        assertEquals("Check internet connection", ShadowToast.getTextOfLatestToast());
        screen.showError(new c_2("CAPTIVE", new f()));
        assertEquals("Captive portal detected", ShadowToast.getTextOfLatestToast());
        screen.showError(new c_2("NOT_AUTHORIZED", null));
        assertEquals("User unauthorized", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        screen.showError(new IllegalStateException());
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void nativeAdFillsItsViewAndHidesMissingBody() {
        UnifiedNativeAdView adView = (UnifiedNativeAdView) screen.getLayoutInflater().inflate(R.layout.ad_unified, null);
        // The ad object supplies only two texts, which land in the headline and call-to-action
        // views; the missing body ends up INVISIBLE and the missing icon GONE.
        screen.populateNativeAdView(new j() {
            @Override
            public String e() {
                return "Headline";
            }

            @Override
            public String d() {
                return "Install";
            }
        }, adView);
        assertEquals("Headline", ((TextView) adView.findViewById(R.id.ad_headline)).getText().toString());
        assertEquals("Install", ((TextView) adView.findViewById(R.id.ad_call_to_action)).getText().toString());
        assertEquals(View.INVISIBLE, adView.findViewById(R.id.ad_body).getVisibility());
        assertEquals(View.GONE, adView.findViewById(R.id.ad_app_icon).getVisibility());
    }

    @Test
    public void regionPickedWhileConnectedReconnectsWithIt() {
        click(R.id.btn_connect);
        click(R.id.btn_server);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The four regions come in the SDK's order us, de, gb, jp, so row 1 is de.
        assertEquals(4, dialog.getListView().getAdapter().getCount());
        assertEquals("de", dialog.getListView().getAdapter().getItem(1));
        shadowOf(dialog.getListView()).performItemClick(1);
        idle();
        assertFalse(dialog.isShowing());
        // Picking a region while connected leaves the VPN connected, now on de, and the server
        // label follows.
        assertTrue(HydraSdk.isVpnConnected());
        assertEquals("de", HydraSdk.getServerCredentials().getCountry());
        assertEquals("Server: de", text(R.id.tv_server));
    }

    @Test
    public void logOutThenLogInThroughTheDialog() {
        click(R.id.btn_connect);
        // Logging out while connected also drops the VPN, since HydraSdk.logout ends a live
        // session.
        click(R.id.btn_login);
        assertFalse(HydraSdk.isLoggedIn());
        assertFalse(HydraSdk.isVpnConnected());
        assertEquals("Log in", text(R.id.btn_login));
        click(R.id.btn_login);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_login)).setText("ann");
        ((EditText) dialog.findViewById(R.id.et_password)).setText("secret");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // The dialog's values are stored in the default shared preferences under login and
        // password, and the login succeeds.
        assertEquals("ann", PreferenceManager.getDefaultSharedPreferences(screen).getString("login", null));
        assertEquals("secret", PreferenceManager.getDefaultSharedPreferences(screen).getString("password", null));
        assertTrue(HydraSdk.isLoggedIn());
        assertEquals("Log out", text(R.id.btn_login));
    }
}
