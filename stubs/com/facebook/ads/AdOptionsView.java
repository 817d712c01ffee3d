// Stand-in for the Facebook Audience Network SDK's AdOptionsView: the ad-choices mark of a native
// ad, a plain empty View.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class AdOptionsView extends View {
    public AdOptionsView(Context context, NativeAd nativeAd, NativeAdLayout nativeAdLayout) {
        super(context);
    }
}
