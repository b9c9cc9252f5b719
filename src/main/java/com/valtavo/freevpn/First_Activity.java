/*
 * Home screen that binds two buttons, each starting another screen with an explicit intent. It
 * never finishes itself, so Back from either screen returns here.
 */
package com.valtavo.freevpn;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.StarAppEngine.vpn.freevpn.vpn2020.R;
import com.valtavo.freevpn.activity.MainActivity;

/**
 * The home screen: opens the VPN screen and the device screen.
 */
public class First_Activity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first);
        findViewById(R.id.btn_vpn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the VPN screen, whose buttons hand on to the actions UI_Manager_Class
                // declares.
                startActivity(new Intent(First_Activity.this, MainActivity.class));
            }
        });
        findViewById(R.id.btn_device_info).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The device screen asks for READ_PHONE_STATE itself when that permission is not
                // yet granted.
                startActivity(new Intent(First_Activity.this, Device_Info_Activity.class));
            }
        });
    }
}
