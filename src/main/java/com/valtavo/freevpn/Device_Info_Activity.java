/*
 * Gathers facts about the device and shows them in six text views on one screen, with a banner ad
 * and an interstitial ad shown on back. onCreate inflates the layout, asks for missing runtime
 * permissions and binds the views, which also starts the ad loads. It then registers a battery
 * receiver and fills the model and display, SIM, RAM and storage views once. Only the battery view
 * keeps updating: the receiver rewrites it on each battery-changed broadcast until onDestroy
 * unregisters it. RAM and storage share one byte-formatting scheme built on the units array, and
 * most steps sit in catch-all handlers that log and either carry on or return.
 */
package com.valtavo.freevpn;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;
import android.support.v7.app.AppCompatActivity;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.StarAppEngine.vpn.freevpn.vpn2020.R;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.text.DecimalFormat;

public class Device_Info_Activity extends AppCompatActivity {
    TextView infoDisplay;
    TextView simDisplay;
    TextView ramDisplay;
    TextView internalDisplay;
    TextView battDisplay;
    TextView simDisplay1;
    AdView adBanner;
    InterstitialAd interstitialAd;
    /**
     * Size suffixes indexed by the power of 1024 computed in showRamInfo and showInternalStorage;
     * index 4 (TB) is the largest, so formatted values must stay under 1024^5 bytes.
     */
    final String[] units = new String[]{"B", "KB", "MB", "GB", "TB"};
    /**
     * Registered in onCreate for the sticky battery-changed broadcast, so it fires right after
     * registration with the current state and again on each change. It takes the level from the
     * delivered intent but asks isCharging for the plug state, which reads the sticky broadcast
     * again; a missing level extra shows 0%.
     */
    private BroadcastReceiver batteryReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                if (isCharging(getApplicationContext())) {
                    int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
                    battDisplay.setText("Battery Level: " + String.valueOf(level) + "%" + "\n" + "Charging...");
                } else {
                    int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
                    battDisplay.setText("Battery Level: " + String.valueOf(level) + "%" + "\n");
                }
            } catch (IllegalStateException e) {
                e.printStackTrace();
            } catch (NullPointerException e) {
                e.printStackTrace();
            } catch (RuntimeException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Set only on API 23 and above by requestPermissions; stays null on older versions.
     */
    PermissionManager permissionManager;

    /**
     * Registering a null receiver for the battery-changed action returns the last sticky broadcast
     * without subscribing. A missing plugged extra gives -1, which matches no plug type and yields
     * false; a value equal to BATTERY_PLUGGED_USB returns true on any version.
     */
    public static boolean isCharging(Context context) {
        Intent intent = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        int chargePlug = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1);
        boolean usbCharge = chargePlug == BatteryManager.BATTERY_PLUGGED_USB;
        boolean acCharge = chargePlug == BatteryManager.BATTERY_PLUGGED_AC;

        // The wireless plug constant exists only from API 17, which is why that case is tested
        // only above Jelly Bean (API 16).
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
            boolean wirelessCharge = chargePlug == BatteryManager.BATTERY_PLUGGED_WIRELESS;
            return usbCharge || acCharge || wirelessCharge;
        } else {
            return usbCharge || acCharge;
        }
    }

    /**
     * Each byte count is scaled by the largest power of 1024 not above it: the base-1024
     * logarithm, truncated to int, picks both divisor and unit. For 64,000,000,000 bytes, log10
     * gives 10.806, divided by 3.010 is 3.59, truncated to 3, so the text is 64e9 / 1024^3 = 59.6
     * GB. Counts under 1024 get index 0 and "B"; a count of 0 gives negative infinity, the cast
     * yields Integer.MIN_VALUE, and the units lookup throws into onCreate's handlers.
     */
    private void showInternalStorage() {
        long total = getTotalStorage();

        int digitGroups1 = (int) (Math.log10(total) / Math.log10(1024));
        String internalStorageTotal = new DecimalFormat("#,##0.#").format(
                total / Math.pow(1024, digitGroups1)) + " " + units[digitGroups1];

        long free = getAvailableStorage();
        int digitGroups2 = (int) (Math.log10(free) / Math.log10(1024));
        String internalStorageFree = new DecimalFormat("#,##0.#").format(
                free / Math.pow(1024, digitGroups2)) + " " + units[digitGroups2];

        // Used space is derived as total minus free, not read from the filesystem.
        long internalUsed = total - free;
        int digitGroups3 = (int) (Math.log10(internalUsed) / Math.log10(1024));
        String internalStorageUsed = new DecimalFormat("#,##0.#").format(
                internalUsed / Math.pow(1024, digitGroups3)) + " " + units[digitGroups3];
        internalDisplay.setText("Total Space: " + internalStorageTotal + "\n" + "Free Space: " +
                internalStorageFree + "\n" + "Used Space: " + internalStorageUsed + "\n");
        }

    /**
     * loadAds runs first and looks up the banner itself; the text-view lookups need setContentView
     * to have run, which is why onCreate calls this after it.
     */
    private void bindViews() {
        loadAds();
        infoDisplay = (TextView) findViewById(R.id.info_display);
        internalDisplay = (TextView) findViewById(R.id.internal_display);
        ramDisplay = (TextView) findViewById(R.id.ram_display);
        simDisplay = (TextView) findViewById(R.id.sim_display);
        battDisplay = (TextView) findViewById(R.id.batt_display);
        simDisplay1 = (TextView) findViewById(R.id.sim_display1);
    }

    /**
     * Runtime permission requests exist only from API 23; earlier versions grant manifest
     * permissions at install. The request does not block, so showSimInfo may run before the user
     * answers.
     */
    private void requestPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            permissionManager = PermissionManager.getInstance(this);
            permissionManager.setActivity(this);
            if (!permissionManager.areAllPermissionsGranted())
                permissionManager.requestMissingPermissions();
        }
    }

    //Ram Facts
    private void showRamInfo() {
        // Same base-1024 formatting as showInternalStorage: for 3,000,000,000 bytes of total
        // memory the index is 3 and the text is 3e9 / 1024^3 = 2.8 GB.
        long ramTotal = getTotalMemory();
        int digitGroups1 = (int) (Math.log10(ramTotal) / Math.log10(1024));
        String ramStorageTotal = new DecimalFormat("#,##0.#").format(
                ramTotal / Math.pow(1024, digitGroups1)) + " " + units[digitGroups1];

        long ramFree = getAvailableMemory();
        int digitGroups2 = (int) (Math.log10(ramFree) / Math.log10(1024));
        String ramStorageFree = new DecimalFormat("#,##0.#").format(
                ramFree / Math.pow(1024, digitGroups2)) + " " + units[digitGroups2];

        // Used memory is derived as total minus what the system reports as available.
        long ramUsed = ramTotal - ramFree;
        int digitGroups3 = (int) (Math.log10(ramUsed) / Math.log10(1024));
        String ramStorageUsed = new DecimalFormat("#,##0.#").format(
                ramUsed / Math.pow(1024, digitGroups3)) + " " + units[digitGroups3];
        ramDisplay.setText("Total Space: " + ramStorageTotal + "\n" + "Free Space: " +
                ramStorageFree + "\n" + "Used Space: " + ramStorageUsed + "\n");

    }

    /**
     * Measures the filesystem holding the primary external storage directory. Before API 18 the
     * block getters return int, so both are cast to long before multiplying; otherwise the product
     * would overflow int beyond 2^31 - 1 bytes.
     */
    private long getTotalStorage() {
        StatFs statFs = new StatFs(Environment
                .getExternalStorageDirectory().getPath());
        long result = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            result = statFs.getBlockSizeLong() * statFs.getBlockCountLong();
        } else {
            result = (long) statFs.getBlockSize() * (long) statFs.getBlockCount();
        }
        return result;
    }

    /**
     * Same filesystem and version split as getTotalStorage, but counts only blocks available to
     * apps, so total minus this value also includes any blocks reserved for the system.
     */
    private long getAvailableStorage() {
        StatFs statFs = new StatFs(Environment
                .getExternalStorageDirectory().getPath());
        long result = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            result = statFs.getBlockSizeLong() * statFs.getAvailableBlocksLong();
        } else {
            result = (long) statFs.getBlockSize() * (long) statFs.getAvailableBlocks();
        }
        return result;
    }

    private long getAvailableMemory() {
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        ActivityManager activityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        activityManager.getMemoryInfo(memoryInfo);
        return memoryInfo.availMem;
    }

    /**
     * Each call fills a fresh MemoryInfo from the activity service; totalMem exists from API 16.
     */
    private long getTotalMemory() {
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        ActivityManager activityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        activityManager.getMemoryInfo(memoryInfo);
        return memoryInfo.totalMem;
    }


    /**
     * Fills the two SIM views from TelephonyManager; a state outside the six cases, or an early
     * return, leaves a view's text unchanged. Any exception, including a SecurityException from
     * the identifier calls, is logged by the outer catch.
     */
    public void showSimInfo() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                final TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
                // On API 21 to 25 both states stay 0, which equals SIM_STATE_UNKNOWN, so each slot
                // shows SIM Unknown; the per-slot getSimState(int) needs API 26.
                int simState1 = 0, simState2 = 0;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    simState1 = tm.getSimState(0);
                    simState2 = tm.getSimState(1);
                }
                String imeiSIM1 = null, imeiSIM2 = null;
                // Without READ_PHONE_STATE the method returns before writing either view, so a
                // denied or not-yet-granted permission leaves both SIM views unfilled.
                if (android.support.v4.content.ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
                // getImei(int) needs API 26, and from API 29 ordinary apps are refused it.
                // Otherwise both IMEIs stay null and are concatenated as the text "null".
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // If getImei(0) throws, both stay null; if only getImei(1) throws, slot one
                    // keeps its value and slot two stays null.
                    try {
                        imeiSIM1 = tm.getImei(0);
                        imeiSIM2 = tm.getImei(1);
                    } catch (SecurityException e) {
                        e.printStackTrace();
                    }
                }
                // Slot 0 writes simDisplay and slot 1 writes simDisplay1; the cases differ only in
                // the status wording.
                switch (simState1) {
                    case TelephonyManager.SIM_STATE_ABSENT:
                        simDisplay.setText("SIM Status: No SIM" +
                                "\n" + "IMEI Number (SLOT 1):" + imeiSIM1);
                        break;
                    case TelephonyManager.SIM_STATE_NETWORK_LOCKED:
                        simDisplay.setText("SIM Status: SIM Locked" +
                                "\n" + "IMEI Number (SLOT 1):" + imeiSIM1);
                        break;
                    case TelephonyManager.SIM_STATE_PIN_REQUIRED:
                        simDisplay.setText("SIM Status: SIM PIN Required" +
                                "\n" + "IMEI Number (SLOT 1):" + imeiSIM1);
                        break;
                    case TelephonyManager.SIM_STATE_PUK_REQUIRED:
                        simDisplay.setText("SIM Status: SIM PUK Required" +
                                "\n" + "IMEI Number (SLOT 1):" + imeiSIM1);
                        break;
                    case TelephonyManager.SIM_STATE_READY:
                        simDisplay.setText("SIM Status: SIM Available" +
                                "\n" + "IMEI Number (SLOT 1):" + imeiSIM1);
                        break;
                    case TelephonyManager.SIM_STATE_UNKNOWN:
                        simDisplay.setText("SIM Status: SIM Unknown" +
                                "\n" + "IMEI Number (SLOT 1):" + imeiSIM1);
                        break;
                }
                switch (simState2) {
                    case TelephonyManager.SIM_STATE_ABSENT:
                        simDisplay1.setText("SIM Status: No SIM" +
                                "\n" + "IMEI Number (SLOT 2):" + imeiSIM2);
                        break;
                    case TelephonyManager.SIM_STATE_NETWORK_LOCKED:
                        simDisplay1.setText("SIM Status: SIM Locked" +
                                "\n" + "IMEI Number (SLOT 2):" + imeiSIM2);
                        break;
                    case TelephonyManager.SIM_STATE_PIN_REQUIRED:
                        simDisplay1.setText("SIM Status: SIM PIN Required" +
                                "\n" + "IMEI Number (SLOT 2):" + imeiSIM2);
                        break;
                    case TelephonyManager.SIM_STATE_PUK_REQUIRED:
                        simDisplay1.setText("SIM Status: SIM PUK Required" +
                                "\n" + "IMEI Number (SLOT 2):" + imeiSIM2);
                        break;
                    case TelephonyManager.SIM_STATE_READY:
                        simDisplay1.setText("SIM Status: SIM Available" +
                                "\n" + "IMEI Number (SLOT 2):" + imeiSIM2);
                        break;
                    case TelephonyManager.SIM_STATE_UNKNOWN:
                        simDisplay1.setText("SIM Status: SIM Unknown" +
                                "\n" + "IMEI Number (SLOT 2):" + imeiSIM2);
                        break;
                }
            } else {
                // Before API 21 only one SIM is read: getSimState() and getDeviceId() cover the
                // default slot, and simDisplay1 is never written. This branch has no permission
                // check, so a SecurityException goes to the outer catch.
                final TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
                int simState = tm.getSimState();
                String imeiSIM = tm.getDeviceId();
                switch (simState) {
                    case TelephonyManager.SIM_STATE_ABSENT:
                        simDisplay.setText("SIM Status: No SIM" +
                                "\n" + "IMEI Number (SLOT 1):" + imeiSIM);
                        break;
                    case TelephonyManager.SIM_STATE_NETWORK_LOCKED:
                        simDisplay.setText("SIM Status: SIM Locked" +
                                "\n" + "IMEI Number (SLOT 1):" + imeiSIM);
                        break;
                    case TelephonyManager.SIM_STATE_PIN_REQUIRED:
                        simDisplay.setText("SIM Status: SIM PIN Required" +
                                "\n" + "IMEI Number (SLOT 1):" + imeiSIM);
                        break;
                    case TelephonyManager.SIM_STATE_PUK_REQUIRED:
                        simDisplay.setText("SIM Status: SIM PUK Required" +
                                "\n" + "IMEI Number (SLOT 1):" + imeiSIM);
                        break;
                    case TelephonyManager.SIM_STATE_READY:
                        simDisplay.setText("SIM Status: SIM Available" +
                                "\n" + "IMEI Number (SLOT 1):" + imeiSIM);
                        break;
                    case TelephonyManager.SIM_STATE_UNKNOWN:
                        simDisplay.setText("SIM Status: SIM Unknown" +
                                "\n" + "IMEI Number (SLOT 1):" + imeiSIM);
                        break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Creates the interstitial and starts its first load before touching the banner, so a load is
     * already under way when back is pressed. The banner listener shows it on load and sets GONE
     * on failure, so a failed ad takes no layout space. An exception at any step is logged and
     * skips the remaining steps.
     */
    public void loadAds() {
        try {
            interstitialAd = new InterstitialAd(this);
            interstitialAd.setAdUnitId(getResources().getString(R.string.interstitial));
            requestInterstitial();
            adBanner = findViewById(R.id.infoBanner);
            com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
            adBanner.loadAd(adRequest);
            adBanner.setAdListener(new com.google.android.gms.ads.AdListener() {
                @Override
                //If the banner loads successfully
                public void onAdLoaded() {
                    adBanner.setVisibility(View.VISIBLE);
                }

                //If the banner fails to load
                @Override
                public void onAdFailedToLoad(int i) {
                    adBanner.setVisibility(View.GONE);
                }
            });
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (RuntimeException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a fresh default request each time; used for the first load, for a back press with
     * nothing loaded, and after an ad closes.
     */
    public void requestInterstitial() {
        com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder()
                .build();
        interstitialAd.loadAd(adRequest);
    }

    /**
     * Shows the interstitial only if one has finished loading, otherwise starts a new load. Either
     * way super.onBackPressed then runs, so the back action goes ahead whether or not an ad is
     * shown.
     */
    @Override
    public void onBackPressed() {
        if (interstitialAd.isLoaded())
            interstitialAd.show();
        else
            requestInterstitial();

        // The listener is replaced on every back press. When the ad closes, it starts loading
        // another interstitial.
        interstitialAd.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdClosed() {
                requestInterstitial();
            }
        } );
        super.onBackPressed();
    }

    /**
     * Order matters: the layout is set before bindViews looks up views, and the receiver is
     * registered only after battDisplay is bound because onReceive writes it. A failure while
     * binding returns at once, skipping registration and every display step.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_info);
        requestPermissions();
        try {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
            bindViews();
        } catch (IllegalStateException e) {
            e.printStackTrace();
            return;
        } catch (NullPointerException e) {
            e.printStackTrace();
            return;
        } catch (RuntimeException e) {
            e.printStackTrace();
            return;
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        // A failed registration is only logged, and onCreate goes on to fill the info views.
        try {
            registerReceiver(batteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        }
        catch (Exception ex){
            try {
                ex.printStackTrace();
            } catch (IllegalStateException e) {
                e.printStackTrace();
                return;
            } catch (NullPointerException e) {
                e.printStackTrace();
                return;
            } catch (RuntimeException e) {
                e.printStackTrace();
                return;
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
        }
        try {
            // Resolution is the default display's width by height in pixels, taken once, so a
            // later rotation is not reflected.
            DisplayMetrics displayMetrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            int height = displayMetrics.heightPixels;
            int width = displayMetrics.widthPixels;
            infoDisplay.setText("Model: " + Build.MODEL + "\n" +
                    "Brand: " + Build.BRAND.toUpperCase() + "\n" +
                    "SDK:  " +  Build.VERSION.SDK + "\n" +
                    "Version Code: " + Build.VERSION.RELEASE + "\n" +
                    "Display Resolution:" + width + "x" + height + "\n"
            );
            // These run in one try: an exception from showRamInfo skips showInternalStorage, while
            // showSimInfo catches its own exceptions and cannot stop the other two.
            showSimInfo();
            showRamInfo();
            showInternalStorage();
        }catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (RuntimeException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unregisters the battery receiver so no further broadcasts reach this activity or its views
     * after destruction.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // onCreate may have returned before registering it, so an unknown receiver is expected.
        try {
            unregisterReceiver(batteryReceiver);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }
}
