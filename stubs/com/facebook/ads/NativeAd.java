// Stand-in for the Facebook Audience Network SDK's NativeAd: a load succeeds at once, onAdLoaded
// is posted to the main Looper (also when the listener is set after loadAd), and the text getters
// give placeholder text.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.List;

public class NativeAd implements Ad {
    private NativeAdListener listener;
    private boolean loaded;
    private boolean loadReported;

    public NativeAd(Context context, String placementId) {
    }

    public void loadAd() {
        loaded = true;
        loadReported = false;
        reportLoaded();
    }

    public void setAdListener(NativeAdListener listener) {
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
                    listener.onAdLoaded(NativeAd.this);
                }
            }
        });
    }

    public String getAdvertiserName() {
        return "Ad title";
    }

    public String getAdBodyText() {
        return "Ad text";
    }

    public String getAdSocialContext() {
        return "Advertiser";
    }

    public String getAdCallToAction() {
        return "Open";
    }

    public String getSponsoredTranslation() {
        return "Sponsored";
    }

    public boolean hasCallToAction() {
        return true;
    }

    /**
     * The body is empty. The SDK's method registers the views for click and impression tracking,
     * so here tapping them does nothing and onAdClicked and onLoggingImpression are never called.
     */
    public void registerViewForInteraction(View view, MediaView mediaView, AdIconView adIconView, List<View> views) {
    }

    public void unregisterView() {
    }
}
