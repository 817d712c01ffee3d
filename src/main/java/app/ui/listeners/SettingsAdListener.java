/*
 * Fills the settings screen's native ad slot when the ad held in activity.nativeAd loads, and
 * hides the slot if loading fails. On load it hides adContainer, shows nativeAdLayout and inflates
 * ads_native_fb_big into it. It then adds the ad options view, sizes the media view from the
 * screen height and copies the ad's text fields into the layout. Finally it registers the title
 * and call-to-action as the clickable views; the media, click and impression callbacks do nothing.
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
import com.telrono.indianbrowser.Activity.Splash_Activity;
import com.telrono.indianbrowser.Activity.first_Setting_Activity;
import com.telrono.indianbrowser.R;

import java.util.ArrayList;
import java.util.List;

public class SettingsAdListener implements NativeAdListener {
    public final first_Setting_Activity activity;

    public SettingsAdListener(first_Setting_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onMediaDownloaded(Ad ad) {
    }

    @Override
    public void onAdLoaded(Ad ad) {
        Log.e("KKKKKKK", "onAdLoaded ......");
        // Callbacks for any ad other than the one stored on the activity, or for any ad when none
        // is stored, are ignored.
        if (activity.nativeAd == null || activity.nativeAd != ad) {
            return;
        }
        // These visibility switches run after the identity check, so a stale ad's callback
        // changes neither container.
        activity.adContainer.setVisibility(View.GONE);
        activity.nativeAdLayout.setVisibility(View.VISIBLE);
        // Unregisters views left from any earlier registration before the new layout is registered
        // at the end.
        activity.nativeAd.unregisterView();
        // Inflated without attaching so it can be added explicitly, in place of an earlier load's.
        activity.adLayout = (LinearLayout) LayoutInflater.from(activity)
                .inflate(R.layout.ads_native_fb_big, activity.nativeAdLayout, false);
        activity.nativeAdLayout.removeAllViews();
        activity.nativeAdLayout.addView(activity.adLayout);
        // Searched through the whole activity hierarchy; adLayout is already attached at this
        // point, so a container inside it can be found.
        LinearLayout adChoicesContainer = activity.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(activity, activity.nativeAd, activity.nativeAdLayout);
        // Emptied first so that repeated loads don't stack several options views.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);
        AdIconView nativeAdIcon = activity.adLayout.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = activity.adLayout.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = activity.adLayout.findViewById(R.id.native_ad_media);
        ViewGroup.LayoutParams params = nativeAdMedia.getLayoutParams();
        // For example, a screenHeight of 1920 gives a media height of 1920 / 5 = 384 pixels, with
        // the width filling the parent.
        params.height = Splash_Activity.screenHeight / 5;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        nativeAdMedia.setLayoutParams(params);
        TextView nativeAdSocialContext = activity.adLayout.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = activity.adLayout.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = activity.adLayout.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = activity.adLayout.findViewById(R.id.native_ad_call_to_action);
        nativeAdTitle.setText(activity.nativeAd.getAdvertiserName());
        nativeAdBody.setText(activity.nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(activity.nativeAd.getAdSocialContext());
        // INVISIBLE keeps the button's space in the layout, and its text is set in either case.
        nativeAdCallToAction.setVisibility(activity.nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(activity.nativeAd.getAdCallToAction());
        sponsoredLabel.setText(activity.nativeAd.getSponsoredTranslation());
        List<View> clickableViews = new ArrayList<>();
        // Only the title and call-to-action respond to clicks; the media and icon views are passed
        // to registerViewForInteraction separately.
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        activity.nativeAd.registerViewForInteraction(
                activity.adLayout,
                nativeAdMedia,
                nativeAdIcon,
                clickableViews
        );
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        Log.e("KKKKKKK", "onError ......");
        // Hides both containers for any failing ad, whereas onAdLoaded first checks which ad it
        // received.
        activity.adContainer.setVisibility(View.GONE);
        activity.nativeAdLayout.setVisibility(View.GONE);
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
