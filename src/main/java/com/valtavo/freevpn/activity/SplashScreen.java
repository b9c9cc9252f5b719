package com.valtavo.freevpn.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;

import com.StarAppEngine.vpn.freevpn.vpn2020.R;
import com.google.android.gms.ads.a_2;
import com.google.android.gms.ads.g;
import com.valtavo.freevpn.First_Activity;

public class SplashScreen extends AppCompatActivity {

    g interstitialAd;
    Handler handler = new Handler();

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        Window window = getWindow();
        // 1 is PixelFormat.RGBA_8888, giving the splash window a 32-bit surface.
        window.setFormat(1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 1024 is WindowManager.LayoutParams.FLAG_FULLSCREEN, which hides the status bar on the
        // splash.
        getWindow().setFlags(1024, 1024);
        setContentView(R.layout.splash_screen);
        interstitialAd = new g(this);
        interstitialAd.a(getResources().getString(R.string.interstitial));
        // The interstitial request starts at once, giving it the full 5000 ms delay to finish.
        interstitialAd.a(new com.google.android.gms.ads.c_2.a_2().a());

        interstitialAd.a(new a_2() {
            public void H() {
            }

            public void c() {
            }

            public void e() {
            }

            public void a(int i) {
            }

            public void d() {
            }

            public void a() {
            }
        });

        handler.postDelayed(new Runnable() {
            public void run() {
                // After 5 s: if b() is true, c() runs and navigation waits for the listener's a().
                // Otherwise First_Activity opens immediately. Either path finishes the splash.
                if (SplashScreen.this.interstitialAd.b()) {
                    SplashScreen.this.interstitialAd.c();
                } else {
                    SplashScreen.this.startActivity(new Intent(SplashScreen.this, First_Activity.class));
                    SplashScreen.this.finish();
                }

                SplashScreen.this.interstitialAd.a(new a_2() {
                    @Override
                    public void a() {
                        super.a();
                        SplashScreen.this.startActivity(new Intent(SplashScreen.this, First_Activity.class));
                        SplashScreen.this.finish();
                    }
                });
            }
        }, 5000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
    }
}
