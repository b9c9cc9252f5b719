package com.valtavo.freevpn;

import android.app.Application;
import android.preference.PreferenceManager;

/**
 * The application; it keeps the login a user enters.
 */
public class Main_Launcher extends Application {

    public void setLoginParams(String login, String password) {
        PreferenceManager.getDefaultSharedPreferences(this).edit()
                .putString("login", login)
                .putString("password", password)
                .apply();
    }
}
