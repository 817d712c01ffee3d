/*
 * Runs the settings hub, a list of text rows routed through the shared onClick. Depending on the
 * row, a click opens another settings screen, shares the app or opens its store page. onCreate
 * binds the rows and sizes a spacer from the screen height that Splash_Activity stored. When a
 * network is up, it shows the ad container and requests a native ad whose callbacks go to
 * SettingsAdListener. Offline, the container is hidden.
 */
package com.telrono.indianbrowser.Activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import app.text.format.TextHelper;

import app.res.compat.BaseCompatActivity;

import app.ui.listeners.SettingsBackListener;
import app.ui.listeners.SettingsAdListener;

import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.telrono.indianbrowser.R;

public class first_Setting_Activity extends BaseCompatActivity implements View.OnClickListener {
    public TextView rateText;
    public Toolbar toolbar;
    public FrameLayout adContainer;
    public NativeAdLayout nativeAdLayout;
    public LinearLayout adLayout;
    public NativeAd nativeAd;
    public TextView aboutText;
    public Space space;

    public TextView adBlockText;

    public TextView advanceText;

    public TextView bookmarkText;

    public TextView displayText;

    public TextView generalText;

    public TextView privacyText;

    public TextView shareAppText;

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.Rate:

                try {
                    // The market: scheme is handled only by an installed store app. Without one,
                    // startActivity throws ActivityNotFoundException, and the click ends in a
                    // toast rather than a crash.
                    first_Setting_Activity.this.startActivity(new Intent("android.intent.action.VIEW",
                            Uri.parse("market://details?id=" + getPackageName())));
                } catch (ActivityNotFoundException anfe) {
                    Toast.makeText(this, " unable to find market app", Toast.LENGTH_LONG).show();
                    break;
                }
                break;
            case R.id.about:
                // The navigation cases return at once and finish nothing, so back comes to this
                // list again.
                startActivity(new Intent(this, First_About_Activity.class));
                return;
            case R.id.advance:
                startActivity(new Intent(this, OtherAdvance_Activity.class));
                return;
            case R.id.bookmark:
                startActivity(new Intent(this, Bookmark_Acrivity.class));
                return;
            case R.id.display:
                startActivity(new Intent(this, Display_Activity.class));
                return;
            case R.id.general:
                startActivity(new Intent(this, SettingGeneral_Activity.class));
                return;
            case R.id.privacy:
                startActivity(new Intent(this, Privacy_Activity.class));
                return;
            case R.id.shareapp:
                // A plain-text ACTION_SEND lets any sharing app receive the message, not only the
                // one app picked by the sender. The package name is appended to the text.
                Intent shareIntent = new Intent();
                shareIntent.setAction("android.intent.action.SEND");
                shareIntent.putExtra("android.intent.extra.TEXT", TextHelper.newBuilder("Hey " +
                        "check out my app at: https://play.google.com/store/apps/details?id=").append(getPackageName()).toString());
                shareIntent.setType("text/plain");
                startActivity(shareIntent);

                return;
        }
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        this.toolbar = (Toolbar) findViewById(R.id.setting_tool);
        this.toolbar.setTitle("Settings");
        this.toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.iv_back));
        this.adBlockText = (TextView) findViewById(R.id.ad_block);
        this.generalText = (TextView) findViewById(R.id.general);
        this.bookmarkText = (TextView) findViewById(R.id.bookmark);
        this.displayText = (TextView) findViewById(R.id.display);
        this.privacyText = (TextView) findViewById(R.id.privacy);
        this.advanceText = (TextView) findViewById(R.id.advance);
        this.aboutText = (TextView) findViewById(R.id.about);
        this.shareAppText = (TextView) findViewById(R.id.shareapp);
        this.rateText = (TextView) findViewById(R.id.Rate);
        this.toolbar.setNavigationOnClickListener(new SettingsBackListener(this));
        // Each row uses this activity as its click listener. Adding a row therefore needs both a
        // setOnClickListener call and a matching id case in onClick.
        this.adBlockText.setOnClickListener(this);
        this.generalText.setOnClickListener(this);
        this.bookmarkText.setOnClickListener(this);
        this.displayText.setOnClickListener(this);
        this.privacyText.setOnClickListener(this);
        this.advanceText.setOnClickListener(this);
        this.aboutText.setOnClickListener(this);
        this.shareAppText.setOnClickListener(this);
        this.rateText.setOnClickListener(this);

        this.adContainer = (FrameLayout) findViewById(R.id.lytTempBig);
        this.space = (Space) findViewById(R.id.space);
        ViewGroup.LayoutParams params = space.getLayoutParams();
        // Integer division: a screenHeight of 1920 gives a 384 px spacer, and 1922 still gives
        // 384. If Splash_Activity has not run its onCreate in this process, screenHeight is 0 and
        // the spacer gets zero height.
        params.height = Splash_Activity.screenHeight / 5;
        Log.e("KKKKK", TextHelper.
                newBuilder("mheight.bbbbbb..").append(Splash_Activity.screenHeight).toString());
        Log.e("KKKKK", "m params.height  .." + params.height);

        // MATCH_PARENT makes the spacer as wide as its parent. The params are set back on the view
        // on the next line so the new size takes effect.
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        space.setLayoutParams(params);
        // Same test as Splash_Activity.isNetworkAvailable: any exception leaves the info null, and
        // that counts as offline.
        boolean isInternetAvail = false;
        NetworkInfo networkInfo = null;
        try {
            networkInfo = ((ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (networkInfo != null && networkInfo.isConnectedOrConnecting()) {
            isInternetAvail = true;
        }
        if (isInternetAvail) {
            this.adContainer.setVisibility(View.VISIBLE);
            this.nativeAdLayout = (NativeAdLayout) findViewById(R.id.native_ad_container);
            // Held in a field, so the ad object stays referenced for as long as this activity
            // does.
            this.nativeAd = new NativeAd(this, getResources().getString(R.string.fb_native));
            this.nativeAd.loadAd();
            this.nativeAd.setAdListener(new SettingsAdListener(this));
            // Returning here keeps the container visible; only the offline path reaches the GONE
            // below.
            return;
        }
        this.adContainer.setVisibility(View.GONE);
    }


}
