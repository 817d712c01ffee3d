// Stand-in for the Google Mobile Ads SDK's InterstitialAd: loadAd succeeds at once and onAdLoaded
// is posted to the main Looper (also when the listener is set after loadAd); show() reports
// onAdOpened, then onAdClosed, posted to the main Looper.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
    private AdListener listener;
    private boolean loaded;
    private boolean loadReported;

    public InterstitialAd(Context context) {
    }

    /**
     * The id is ignored here. The SDK needs an ad unit id to be set before loadAd is called.
     */
    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest request) {
        loaded = true;
        loadReported = false;
        reportLoaded();
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
        if (loaded && !loadReported) {
            reportLoaded();
        }
    }

    private void reportLoaded() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null && !loadReported) {
                    loadReported = true;
                    listener.onAdLoaded();
                }
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * Nothing is shown on screen. onAdClosed follows onAdOpened at once, while the SDK closes the
     * ad only when the user dismisses it.
     */
    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAdOpened();
                }
            }
        });
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAdClosed();
                }
            }
        });
    }
}
