/*
 * Native ad callback for the download screen: on error it hides both ad containers, and on load it
 * fills a freshly inflated layout with the ad's text and media, then registers it for clicks.
 * State lives on the activity: nativeAd is the ad being awaited and adView the layout currently
 * shown. The media, click and impression callbacks do nothing.
 */
package app.ui.listeners;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAdListener;
import com.telrono.indianbrowser.Activity.Download_Activity;
import com.telrono.indianbrowser.Activity.Splash_Activity;
import com.telrono.indianbrowser.R;

import java.util.ArrayList;

public class NativeAdListener2 implements NativeAdListener {


    /**
     * Owning activity whose ad fields and containers are read and written by the callbacks.
     */
    private final Download_Activity activity;

    public NativeAdListener2(Download_Activity activity) {
        this.activity = activity;
    }

    public void onMediaDownloaded(Ad ad) {


    }

    public void onError(Ad ad, AdError adError) {
        Log.e("KKKKKKK", "onError ......");
        // Hiding both containers leaves no empty placeholder on screen when the ad fails to load.
        activity.adContainer.setVisibility(View.GONE);
        activity.nativeAdContainer.setVisibility(View.GONE);
    }

    /**
     * The ad container is shown after the identity check, so a stale callback switches no
     * containers.
     */
    public void onAdLoaded(Ad ad) {
        Log.e("KKKKKKK", "onAdLoaded ......");

        // Returns when the activity holds no ad or holds a different one, e.g. a callback from an
        // earlier request that has since been replaced.
        if (activity.nativeAd == null || activity.nativeAd != ad) {
            return;
        }
        activity.adContainer.setVisibility(View.GONE);
        activity.nativeAdContainer.setVisibility(View.VISIBLE);
        // Detaches the ad from any views registered by an earlier load before the new layout is
        // bound at the end.
        activity.nativeAd.unregisterView();
        // Inflate with attachToRoot false, then add explicitly in place of an earlier load's layout.
        activity.adView = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.ads_native_fb_big, activity.nativeAdContainer, false);
        activity.nativeAdContainer.removeAllViews();
        activity.nativeAdContainer.addView(activity.adView);
        // Searched across the whole activity layout, not just adView; old options views are
        // removed so the new one sits alone at index 0.
        LinearLayout adChoicesContainer = (LinearLayout) activity.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(activity, activity.nativeAd, activity.nativeAdContainer);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);
        AdIconView nativeAdIcon = (AdIconView) activity.adView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = (TextView) activity.adView.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = (MediaView) activity.adView.findViewById(R.id.native_ad_media);
        ViewGroup.LayoutParams layoutParams = nativeAdMedia.getLayoutParams();
        // A fifth of the screen height, e.g. 1920 px gives 384 px.
        layoutParams.height = Splash_Activity.screenHeight / 5;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        nativeAdMedia.setLayoutParams(layoutParams);
        TextView nativeAdSocialContext = (TextView) activity.adView.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = (TextView) activity.adView.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = (TextView) activity.adView.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = (Button) activity.adView.findViewById(R.id.native_ad_call_to_action);
        nativeAdTitle.setText(activity.nativeAd.getAdvertiserName());
        nativeAdBody.setText(activity.nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(activity.nativeAd.getAdSocialContext());
        // With no call to action the button turns INVISIBLE, which keeps its layout space, rather
        // than GONE.
        nativeAdCallToAction.setVisibility(activity.nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(activity.nativeAd.getAdCallToAction());
        sponsoredLabel.setText(activity.nativeAd.getSponsoredTranslation());
        // Only the title and the call-to-action button are listed as clickable; the media and icon
        // views are passed to the registration separately.
        ArrayList<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        activity.nativeAd.registerViewForInteraction(activity.adView, nativeAdMedia, nativeAdIcon, clickableViews);
    }


    public void onAdClicked(Ad ad) {

    }

    public void onLoggingImpression(Ad ad) {

    }


}
