/*
 * Runs the launch screen. It records the screen height and app name in static fields for later
 * screens, and starts loading a full-screen ad when a network is up. After a fixed delay it either
 * shows a progress dialog or moves on to Browser_Activity. The delayed runnable reads the ad state
 * that loadInterstitialAd sets up. The ad listener's dismiss callback is the other path to
 * Browser_Activity.
 */
package com.telrono.indianbrowser.Activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import app.ui.listeners.BaseActivity;
import app.ui.listeners.SplashProgressRunnable;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.telrono.indianbrowser.R;

public class Splash_Activity extends BaseActivity {

    /**
     * Static, so other activities can read these without a reference to this one. They hold values
     * only after this onCreate has run in the current process. Until then screenHeight stays 0,
     * and appName stays null.
     */
    public static String appName;
    public static int screenHeight;
    public Handler handler;
    public RelativeLayout bottomLayout;
    public ProgressBar progressBar;
    public int count;
    public InterstitialAd interstitialAd;
    public InterstitialAdListener interstitialAdListener;

    public Splash_Activity() {
        // A no-argument Handler binds to the looper of the thread that builds the activity, which
        // is the main thread. The delayed runnable therefore runs where dialogs and views may be
        // touched.
        this.handler = new Handler();
    }

    /**
     * Any exception while reading the connectivity service leaves the info null, so the answer is
     * false instead of a throw. A connection still being set up already counts as available.
     */
    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo activeNetworkInfo = null;
        try {
            activeNetworkInfo = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        screenHeight = metrics.heightPixels;
        appName = Splash_Activity.this.getString(R.string.app_name);
        this.bottomLayout = (RelativeLayout) findViewById(R.id.rl_bottom);
        // Offline, no ad is requested and interstitialAd stays null, which the delayed check
        // treats as having no ad.
        if (isNetworkAvailable(Splash_Activity.this)) {
            loadInterstitialAd();
        }

        // After 6000 ms the ad must be non-null and loaded, and the network still up. Every other
        // outcome starts Browser_Activity and finishes this screen, so back does not return here.
        // Posted on this screen's handler, so onDestroy can drop it.
        this.handler.postDelayed(new Runnable() {
            public void run() {
                if (Splash_Activity.isNetworkAvailable(Splash_Activity.this)) {
                    if (Splash_Activity.this.interstitialAd != null && Splash_Activity.this.interstitialAd.isAdLoaded()) {
                        if (Splash_Activity.isNetworkAvailable(Splash_Activity.this)) {
                            final Dialog dialog = new Dialog(Splash_Activity.this);
                            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            // Not cancelable, so back cannot close the dialog while it is shown.
                            dialog.setCancelable(false);
                            dialog.setContentView(R.layout.ads_dailog);
                            Splash_Activity.this.progressBar = (ProgressBar) dialog.findViewById(R.id.ProgressBar);
                            if (Splash_Activity.this.interstitialAd.isAdLoaded()) {
                                Log.e("BBBBBBBB", "Loadeis .... ");
                                dialog.show();
                                dialog.setCancelable(false);
                                // The runnable is given this activity and the dialog. Returning
                                // here skips the hand-over below, and onInterstitialDismissed
                                // makes that hand-over once the ad is closed.
                                new Thread(new SplashProgressRunnable(Splash_Activity.this, dialog)).start();
                                return;
                            }
                            Splash_Activity.this.startActivity(new Intent(Splash_Activity.this, Browser_Activity.class));
                            Splash_Activity.this.finish();
                            return;
                        }
                        Splash_Activity.this.startActivity(new Intent(Splash_Activity.this, Browser_Activity.class));
                        Splash_Activity.this.finish();
                        return;
                    }
                    Splash_Activity.this.startActivity(new Intent(Splash_Activity.this, Browser_Activity.class));
                    Splash_Activity.this.finish();
                    return;
                }
                Splash_Activity.this.startActivity(new Intent(Splash_Activity.this, Browser_Activity.class));
                Splash_Activity.this.finish();
            }
        }, 6000);
    }

    public void onDestroy() {
        super.onDestroy();
        // A screen left before the delay ends hands over to nothing.
        this.handler.removeCallbacksAndMessages(null);
    }

    public void loadInterstitialAd() {
        // Each call builds a new ad object and replaces the field, so the delayed check only ever
        // sees the latest request.
        this.interstitialAd = new InterstitialAd(this, getResources().getString(R.string.fb_intrestial));
        this.interstitialAdListener = new InterstitialAdListener() {
            public void onInterstitialDisplayed(Ad ad) {
            }

            public void onInterstitialDismissed(Ad ad) {
                // A fresh ad is requested before leaving. Then Browser_Activity starts, and finish
                // removes this screen from the back stack.
                Splash_Activity.this.loadInterstitialAd();
                Log.e("on", ".........onInterstitialDismissed.............");
                Splash_Activity.this.startActivity(new Intent(Splash_Activity.this, Browser_Activity.class));
                Splash_Activity.this.finish();
            }

            // This callback only logs. The ad never reports loaded, so the delayed check falls
            // through to Browser_Activity.
            public void onError(Ad ad, AdError adError) {
                Log.e("BBB", "FB eror...  ");
            }

            public void onAdLoaded(Ad ad) {
                Log.e("BBB", "-");
            }

            public void onAdClicked(Ad ad) {
            }

            public void onLoggingImpression(Ad ad) {
            }
        };
        // Loading completes later through the listener. At the 6000 ms check the ad may therefore
        // exist but not yet be loaded, and that case also leads straight to Browser_Activity.
        this.interstitialAd.loadAd(this.interstitialAd.buildLoadAdConfig().withAdListener(this.interstitialAdListener).build());
    }
}
