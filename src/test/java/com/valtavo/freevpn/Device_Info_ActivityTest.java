/*
 * Robolectric tests of the device screen, each opened by clicking the home screen's button. Each
 * test first sets the system values the screen reads (phone-state grant, SIM state and IMEI per
 * slot, memory, storage, battery) and then checks the exact texts. The three tests cover a full
 * grant, a grant whose IMEI reads are refused, and no grant at all.
 */
package com.valtavo.freevpn;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Environment;
import android.telephony.TelephonyManager;
import android.widget.TextView;

import com.StarAppEngine.vpn.freevpn.vpn2020.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowTelephonyManager;

/** The device screen, opened from the home screen. */
@RunWith(RobolectricTestRunner.class)
public class Device_Info_ActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Kept so the first test can destroy the activity and check that its battery receiver is gone.
     */
    private ActivityController<Device_Info_Activity> controller;

    private Device_Info_Activity open() {
        First_Activity home = Robolectric.buildActivity(First_Activity.class).setup().get();
        home.findViewById(R.id.btn_device_info).performClick();
        // Replays the very intent the home button started, so the screen gets exactly what the
        // click produced.
        controller = Robolectric.buildActivity(Device_Info_Activity.class, shadowOf(home).getNextStartedActivity()).setup();
        return controller.get();
    }

    private static String text(Device_Info_Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheDevicesFigures() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        ShadowTelephonyManager telephony = shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE));
        telephony.setSimState(0, TelephonyManager.SIM_STATE_READY);
        telephony.setSimState(1, TelephonyManager.SIM_STATE_ABSENT);
        telephony.setImei(0, "111");
        telephony.setImei(1, "222");
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        // Memory shows in 1024-based units with one decimal: 3,000,000,000 bytes is 2.79 GiB,
        // shown as 2.8 GB; 1,000,000,000 is 953.67 MiB, shown as 953.7 MB; and the 2,000,000,000
        // used shows as 1.9 GB.
        memory.totalMem = 3_000_000_000L;
        memory.availMem = 1_000_000_000L;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);
        // 4096-byte blocks: 64 GiB in all, 16 GiB free.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 16_777_216, 4_194_304, 4_194_304);
        // Sent sticky, so the screen's receiver gets the level and plug state as soon as it
        // registers; USB power shows as Charging...
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 42)
                .putExtra(BatteryManager.EXTRA_PLUGGED, BatteryManager.BATTERY_PLUGGED_USB));

        Device_Info_Activity screen = open();
        assertTrue(text(screen, R.id.info_display).contains("Display Resolution:"));
        assertEquals("SIM Status: SIM Available\nIMEI Number (SLOT 1):111", text(screen, R.id.sim_display));
        assertEquals("SIM Status: No SIM\nIMEI Number (SLOT 2):222", text(screen, R.id.sim_display1));
        assertEquals("Total Space: 2.8 GB\nFree Space: 953.7 MB\nUsed Space: 1.9 GB\n", text(screen, R.id.ram_display));
        // 16,777,216 blocks of 4096 bytes make 64 GiB, and 4,194,304 free blocks make 16 GiB,
        // leaving 48 GiB used; these whole values show with no decimal.
        assertEquals("Total Space: 64 GB\nFree Space: 16 GB\nUsed Space: 48 GB\n", text(screen, R.id.internal_display));
        assertEquals("Battery Level: 42%\nCharging...", text(screen, R.id.batt_display));

        screen.onBackPressed();
        assertTrue(screen.isFinishing());
        controller.destroy();
        // No receiver left for battery changes shows that the screen unregisters its receiver when
        // it is destroyed.
        assertTrue(shadowOf(app).getReceiversForIntent(new Intent(Intent.ACTION_BATTERY_CHANGED)).isEmpty());
    }

    @Test
    public void refusedImeiStillShowsBothSimStates() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        ShadowTelephonyManager telephony = shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE));
        // The telephony shadow refuses phone-state reads even though the app permission is
        // granted. The screen still shows each SIM state, with null for the IMEI.
        telephony.setReadPhoneStatePermission(false);
        telephony.setSimState(0, TelephonyManager.SIM_STATE_READY);
        telephony.setSimState(1, TelephonyManager.SIM_STATE_ABSENT);

        Device_Info_Activity screen = open();
        assertEquals("SIM Status: SIM Available\nIMEI Number (SLOT 1):null", text(screen, R.id.sim_display));
        assertEquals("SIM Status: No SIM\nIMEI Number (SLOT 2):null", text(screen, R.id.sim_display1));
    }

    @Test
    public void withoutTheGrantAsksForItAndKeepsTheSimTexts() {
        Device_Info_Activity screen = open();
        // Without the grant, the screen asks for READ_PHONE_STATE alone and shows unknown for both
        // slots.
        assertArrayEquals(new String[]{Manifest.permission.READ_PHONE_STATE},
                shadowOf(screen).getLastRequestedPermission().requestedPermissions);
        assertEquals("SIM (SLOT 1): unknown", text(screen, R.id.sim_display));
        assertEquals("SIM (SLOT 2): unknown", text(screen, R.id.sim_display1));
    }
}
