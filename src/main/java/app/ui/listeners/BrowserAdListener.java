/*
 * Native ad callback for the Browser_Activity held by the host decorator. On error it hides both
 * the placeholder and the ad container; on load it renders the ad into the activity's
 * nativeAdLayout. Rendering replaces any earlier inflated ad view and fills the ad choices slot.
 * It then sizes the media view from the screen height, binds the text fields and registers the
 * title and the call-to-action as clickable. The activity's nativeAd field must hold the same
 * object that reports the load, or nothing happens; media, click and impression callbacks do
 * nothing.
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
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.telrono.indianbrowser.Activity.Browser_Activity;
import com.telrono.indianbrowser.Activity.Splash_Activity;
import com.telrono.indianbrowser.R;

import java.util.ArrayList;

public class BrowserAdListener implements NativeAdListener {
    private final Browser_Activity.TabViewDecorator host;

    public BrowserAdListener(Browser_Activity.TabViewDecorator host) {
        this.host = host;
    }
    @Override
    public void onMediaDownloaded(Ad ad) {

    }

    @Override
    public void onError(Ad ad, AdError adError) {
        Log.e("KKKKKKK","onError ......");
        // Hiding both views means a failed load leaves neither the placeholder nor an empty ad
        // frame on screen.
        host.activity.adPlaceholder.setVisibility(View.GONE);
        host.activity.nativeAdLayout.setVisibility(View.GONE);
    }

    @Override
    public void onAdLoaded(Ad ad) {
        Log.e("KKKKKKK","onAdLoaded ......");
        NativeAd nativeAd = host.activity.nativeAd;
        // Identity comparison, not equals: a callback from an ad other than the one now stored on
        // the activity is dropped, and a null field means no ad is expected.
        if (nativeAd == null || nativeAd != ad) {
            return;
        }
        // Visibility changes after the identity check, so an ignored callback leaves both
        // containers as they are.
        host.activity.adPlaceholder.setVisibility(View.GONE);
        host.activity.nativeAdLayout.setVisibility(View.VISIBLE);

        // Detaches the ad from views registered by an earlier load before the layout is rebuilt;
        // registerViewForInteraction at the end binds it again.
        nativeAd.unregisterView();
        LayoutInflater inflater = LayoutInflater.from(host.activity);
        Browser_Activity activity = host.activity;
        // Inflated without attaching, then added explicitly in place of an earlier load's layout.
        activity.nativeAdView = (LinearLayout) inflater.inflate(R.layout.ads_native_fb_big, activity.nativeAdLayout, false);
        activity.nativeAdLayout.removeAllViews();
        activity.nativeAdLayout.addView(activity.nativeAdView);

        // The lookup goes through the bound tab's ad container, not the new adView. The container is cleared so
        // only one options view remains after repeated loads.
        LinearLayout adChoicesContainer = (LinearLayout) activity.nativeAdLayout.findViewById(R.id.ad_choices_container);
        // The options view is built against nativeAdLayout, the container that now holds the
        // freshly inflated ad view.
        AdOptionsView adOptionsView = new AdOptionsView(activity, nativeAd, activity.nativeAdLayout);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        AdIconView nativeAdIcon = activity.nativeAdView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = activity.nativeAdView.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = activity.nativeAdView.findViewById(R.id.native_ad_media);
        ViewGroup.LayoutParams layoutParams = nativeAdMedia.getLayoutParams();
        // Media height is a fifth of the screen height kept by Splash_Activity, by integer
        // division: a 1920 pixel screen gives 384, and a screenHeight of 0 gives a media view 0
        // pixels tall.
        layoutParams.height = Splash_Activity.screenHeight / 5;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        nativeAdMedia.setLayoutParams(layoutParams);
        TextView nativeAdSocialContext = activity.nativeAdView.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = activity.nativeAdView.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = activity.nativeAdView.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = activity.nativeAdView.findViewById(R.id.native_ad_call_to_action);

        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        // INVISIBLE rather than GONE keeps the button's space in the layout when the ad has no
        // call to action; its text is set either way.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

        // Only the title and the button are handed in as clickable; media and icon go through
        // their own parameters, and the body, social context and sponsored label are not
        // registered.
        ArrayList<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        nativeAd.registerViewForInteraction(activity.nativeAdView, nativeAdMedia, nativeAdIcon, clickableViews);
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }
}
