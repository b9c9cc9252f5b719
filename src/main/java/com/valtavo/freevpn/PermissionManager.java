/*
 * Reports which permissions in a fixed list the app still lacks, and asks the system for them. A
 * Context answers the checks, but a request needs an Activity, so setActivity must come before
 * requestMissingPermissions. The answer reaches that activity's onRequestPermissionsResult under
 * request code 1.
 */
package com.valtavo.freevpn;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Checks and asks for the dangerous permissions the app reads with: READ_PHONE_STATE.
 */
public class PermissionManager {
    private static final String[] PERMISSIONS = {Manifest.permission.READ_PHONE_STATE};
    private static final int REQUEST_CODE = 1;

    private final Context context;
    private Activity activity;

    private PermissionManager(Context context) {
        this.context = context;
    }

    /**
     * Builds a fresh manager on every call, so no instance is shared and an activity set on one is
     * not seen by another.
     */
    public static PermissionManager getInstance(Context context) {
        return new PermissionManager(context);
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    private List<String> missingPermissions() {
        List<String> missing = new ArrayList<>();
        for (String permission : PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        return missing;
    }

    public boolean areAllPermissionsGranted() {
        return missingPermissions().isEmpty();
    }

    public void requestMissingPermissions() {
        List<String> missing = missingPermissions();
        ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), REQUEST_CODE);
    }
}
