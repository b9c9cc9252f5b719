/*
 * Base activity for the VPN screen: it binds the layout's views, routes clicks to abstract VPN
 * actions and redraws its labels from the subclass's isLoggedIn and isConnected answers. The
 * subclass does the work and reports progress and results back through the protected show/hide,
 * message, traffic and onConnected/onDisconnected methods. The connect and login buttons toggle:
 * each reads the current state at click time and calls the matching action. updateUI must be
 * called after any state change, since no label follows the state by itself.
 */
package com.valtavo.freevpn.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.text.format.Formatter;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.StarAppEngine.vpn.freevpn.vpn2020.R;
import com.anchorfree.hydrasdk.api.response.RemainingTraffic;
import com.anchorfree.hydrasdk.y.b_2;
import com.valtavo.freevpn.dialog.Show_Login_Dialog;

/**
 * The VPN screen: its buttons hand on to the VPN actions that the subclass implements, and its
 * texts and progress bars show what those actions report.
 */
public abstract class UI_Manager_Class extends AppCompatActivity {

    protected static final String TAG = "UI_Manager_Class";

    private TextView stateText;
    private TextView serverText;
    private TextView trafficText;
    private TextView remainingText;
    private Button connectButton;
    private Button loginButton;
    private ProgressBar connectProgress;
    private ProgressBar loginProgress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        stateText = findViewById(R.id.tv_state);
        serverText = findViewById(R.id.tv_server);
        trafficText = findViewById(R.id.tv_traffic);
        remainingText = findViewById(R.id.tv_remaining);
        connectButton = findViewById(R.id.btn_connect);
        loginButton = findViewById(R.id.btn_login);
        connectProgress = findViewById(R.id.pb_connect);
        loginProgress = findViewById(R.id.pb_login);
        // The action is chosen from isConnected at click time, not from the button's text, so a
        // label that is out of date still triggers the right call.
        connectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isConnected()) {
                    disconnectFromVpn();
                } else {
                    connectToVpn();
                }
            }
        });
        findViewById(R.id.btn_server).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseServer();
            }
        });
        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isLoggedIn()) {
                    logOutFromVpn();
                } else {
                    // Logging in goes through the dialog, which hands the entered values to this
                    // activity as its LoginListener. The concrete activity must implement that
                    // interface, or the dialog's cast fails.
                    new Show_Login_Dialog().show(getSupportFragmentManager(), Show_Login_Dialog.TAG);
                }
            }
        });
        updateUI();
    }

    /**
     * The button and state labels change at once. The server name arrives through the asynchronous
     * callback and may appear after this method returns, and a failure shows the server text with
     * an empty name.
     */
    protected void updateUI() {
        loginButton.setText(isLoggedIn() ? R.string.log_out : R.string.log_in);
        connectButton.setText(isConnected() ? R.string.disconnect : R.string.connect);
        stateText.setText(isConnected() ? R.string.state_connected : R.string.state_disconnected);
        getCurrentServer(new b_2<String>() {
            @Override
            public void a(@NonNull String server) {
                serverText.setText(getString(R.string.server, server));
            }

            @Override
            public void a(@NonNull com.anchorfree.hydrasdk.a0.j skyVpnException) {
                serverText.setText(getString(R.string.server, ""));
            }
        });
    }

    protected void showConnectProgress() {
        connectProgress.setVisibility(View.VISIBLE);
    }

    protected void hideConnectProgress() {
        connectProgress.setVisibility(View.GONE);
    }

    protected void showLoginProgress() {
        loginProgress.setVisibility(View.VISIBLE);
    }

    protected void hideLoginProgress() {
        loginProgress.setVisibility(View.GONE);
    }

    protected void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    /**
     * rx and tx are byte counts passed through the platform size formatter; for example, 2000 and
     * 1000 bytes show as 2.00 kB and 1.00 kB.
     */
    protected void updateTrafficStats(long rx, long tx) {
        trafficText.setText(getString(R.string.traffic,
                Formatter.formatFileSize(this, rx), Formatter.formatFileSize(this, tx)));
    }

    protected void updateRemainingTraffic(RemainingTraffic remainingTraffic) {
        remainingText.setText(getString(R.string.remaining,
                Formatter.formatFileSize(this, remainingTraffic.getTrafficRemaining())));
    }

    /**
     * A connect also fetches the remaining allowance, which the subclass reports back through
     * updateRemainingTraffic.
     */
    protected void onConnected() {
        updateUI();
        loadRemainingTraffic();
    }

    protected void onDisconnected() {
        updateUI();
    }

    protected abstract void getCurrentServer(b_2<String> callback);

    protected abstract void loadRemainingTraffic();

    protected abstract void chooseServer();

    protected abstract void connectToVpn();

    protected abstract void disconnectFromVpn();

    protected abstract boolean isConnected();

    protected abstract boolean isLoggedIn();

    protected abstract void logOutFromVpn();
}
