// Stand-in for the Facebook Audience Network SDK's AdOptionsView: the ad-choices mark of a native
// ad, a plain empty View.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class AdOptionsView extends View {
    public AdOptionsView(Context context, NativeAd nativeAd, NativeAdLayout nativeAdLayout) {
        // The nativeAd and nativeAdLayout arguments are ignored here. The SDK's view uses them to
        // show the ad-choices icon and its menu.
        super(context);
    }

    /**
     * A small mark, as the SDK's is; a plain View would fill all the room its parent offers.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = Math.round(20 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }
}
