/*
 * Shows the incognito activity's native ad once it loads, and hides the whole ad area when loading
 * fails. On load it checks that the ad is the activity's current nativeAd, then replaces the
 * container's content with a freshly inflated ad layout. Next it adds the ad-choices view, sizes
 * the media view, binds the advertiser, body, social-context, sponsored and call-to-action fields,
 * and registers the layout for interaction. The click, impression and media-download callbacks do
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
import com.telrono.indianbrowser.Activity.Incognito_Activity;
import com.telrono.indianbrowser.Activity.Splash_Activity;
import com.telrono.indianbrowser.R;

import java.util.ArrayList;

public class IncognitoNativeAdListener implements NativeAdListener {
    public final Incognito_Activity.TabViewDecorator host;

    public IncognitoNativeAdListener(Incognito_Activity.TabViewDecorator host) {
        this.host = host;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        Log.e("KKKKKKK", "onAdLoaded ......");
        NativeAd nativeAd = host.activity.nativeAd;
        // Ignores callbacks when the activity holds no ad or holds a different one, so a stale
        // load cannot overwrite the views.
        if (nativeAd == null || nativeAd != ad) {
            return;
        }
        // The spinner hides and the container shows only for the activity's current ad.
        host.activity.adPlaceholder.setVisibility(View.GONE);
        host.activity.adContainer.setVisibility(View.VISIBLE);
        // Unregistering detaches the ad from views registered on an earlier load before it is
        // bound to the new layout.
        nativeAd.unregisterView();
        // Inflated unattached so addView below controls when it joins the container, in place
        // of an earlier load's layout.
        host.activity.nativeAdView = (LinearLayout) LayoutInflater.from(host.activity).inflate(R.layout.ads_native_fb_big, host.activity.adContainer, false);
        // Emptying the container first means it holds only the new layout, so repeated loads do
        // not stack layouts.
        host.activity.adContainer.removeAllViews();
        host.activity.adContainer.addView(host.activity.nativeAdView);
        // Looked up in the container, which at this point contains only the new layout.
        LinearLayout adChoicesContainer = (LinearLayout) host.activity.adContainer.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(host.activity, nativeAd, host.activity.adContainer);
        // The choices container is cleared before the options view goes in at index 0, so a reload
        // leaves one options view.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);
        AdIconView adIconView = host.activity.nativeAdView.findViewById(R.id.native_ad_icon);
        TextView titleView = host.activity.nativeAdView.findViewById(R.id.native_ad_title);
        MediaView mediaView = host.activity.nativeAdView.findViewById(R.id.native_ad_media);
        // The existing params object is changed and set back so the new size takes effect.
        ViewGroup.LayoutParams layoutParams = mediaView.getLayoutParams();
        // The media view is a fifth of the screen height, e.g. 1920 px gives 384 px, and fills the
        // width.
        layoutParams.height = Splash_Activity.screenHeight / 5;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        mediaView.setLayoutParams(layoutParams);
        TextView socialContextView = host.activity.nativeAdView.findViewById(R.id.native_ad_social_context);
        TextView bodyView = host.activity.nativeAdView.findViewById(R.id.native_ad_body);
        TextView sponsoredLabelView = host.activity.nativeAdView.findViewById(R.id.native_ad_sponsored_label);
        Button button = host.activity.nativeAdView.findViewById(R.id.native_ad_call_to_action);
        titleView.setText(nativeAd.getAdvertiserName());
        bodyView.setText(nativeAd.getAdBodyText());
        socialContextView.setText(nativeAd.getAdSocialContext());
        // Without a call to action the button becomes INVISIBLE rather than GONE, so it still
        // takes its space in the layout.
        button.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        button.setText(nativeAd.getAdCallToAction());
        sponsoredLabelView.setText(nativeAd.getSponsoredTranslation());
        // Only the title and button are passed as clickable; the media and icon views go to
        // registerViewForInteraction as separate arguments.
        ArrayList<View> clickableViews = new ArrayList<>();
        clickableViews.add(titleView);
        clickableViews.add(button);
        nativeAd.registerViewForInteraction(host.activity.nativeAdView, mediaView, adIconView, clickableViews);
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        Log.e("KKKKKKK", "onError ......");
        // Hiding both views on failure removes the placeholder too, so nothing of the ad area
        // remains on screen.
        host.activity.adPlaceholder.setVisibility(View.GONE);
        host.activity.adContainer.setVisibility(View.GONE);
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }

    @Override
    public void onMediaDownloaded(Ad ad) {

    }
}
