/*
 * Shows a full-screen splash and starts loading an interstitial at once. After a five-second delay
 * it either shows that ad or moves on to First_Activity. When the ad is shown, a close listener
 * set in the same step opens First_Activity and finishes the splash. If the screen is destroyed
 * first, onDestroy drops the pending delayed step.
 */
package com.valtavo.freevpn.activity;

import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;

import com.StarAppEngine.vpn.freevpn.vpn2020.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.valtavo.freevpn.First_Activity;

public class SplashScreen extends AppCompatActivity {

    InterstitialAd interstitialAd;
    /**
     * Created while the activity is built on the main thread, so it uses that thread's looper. It
     * owns the delayed step.
     */
    Handler handler = new Handler();

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Asks for a 32-bit RGBA window surface.
        getWindow().setFormat(PixelFormat.RGBA_8888);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.splash_screen);
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.interstitial));
        interstitialAd.loadAd(new AdRequest.Builder().build());

        // These empty callbacks do nothing. The delayed step replaces this listener with one that
        // acts on close.
        interstitialAd.setAdListener(new AdListener() {
            public void onAdClicked() {
            }

            public void onAdOpened() {
            }

            public void onAdLeftApplication() {
            }

            public void onAdFailedToLoad(int i) {
            }

            public void onAdLoaded() {
            }

            public void onAdClosed() {
            }
        });

        handler.postDelayed(new Runnable() {
            public void run() {
                // After 5 s: if an interstitial is loaded, it shows and navigation waits for it to close.
                // Otherwise First_Activity opens immediately. Either path finishes the splash.
                if (SplashScreen.this.interstitialAd.isLoaded()) {
                    SplashScreen.this.interstitialAd.show();
                } else {
                    SplashScreen.this.startActivity(new Intent(SplashScreen.this, First_Activity.class));
                    SplashScreen.this.finish();
                }

                SplashScreen.this.interstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        super.onAdClosed();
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
        // Passing null removes every pending callback and message, so the delayed step cannot open
        // First_Activity after the splash is gone.
        handler.removeCallbacksAndMessages(null);
    }
}
