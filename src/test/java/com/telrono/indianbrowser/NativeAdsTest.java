/*
 * Checks that three screens show a native ad when a network is present and hide its containers
 * when none is: the browser home page, the first settings screen and the downloads screen. Screens
 * other than the browser are launched through start, which drains the main looper so posted ad
 * callbacks have run before any check. assertBound is the shared check: the container is visible,
 * holds exactly one child, and that child shows the ad's advertiser name in native_ad_title. The
 * offline test clears the active network on the Robolectric connectivity shadow before any screen
 * starts, so every launch in that test sees no network.
 */
package com.telrono.indianbrowser;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telrono.indianbrowser.Activity.Browser_Activity;
import com.telrono.indianbrowser.Activity.Download_Activity;
import com.telrono.indianbrowser.Activity.first_Setting_Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The native ad stand-in on the home page, the settings hub and downloads. */
@RunWith(RobolectricTestRunner.class)
public class NativeAdsTest {

    /**
     * Launches the given activity class with an explicit intent through LaunchTest.start. It then
     * drains the main looper, so work the activity posted during startup has run before the caller
     * inspects it.
     */
    private static Activity start(Class<? extends Activity> type) throws Exception {
        Activity activity = LaunchTest.start(new Intent(RuntimeEnvironment.getApplication(), type));
        ShadowLooper.idleMainLooper();
        return activity;
    }

    @Test
    public void onlineTheAdIsBoundIntoEachScreensContainer() throws Exception {
        Browser_Activity browser = AppTestSupport.startBrowser();
        // The expected title is read from the ad object itself rather than a constant, so the
        // check holds whatever advertiser name the ad reports.
        assertBound(browser.nativeAdLayout, browser.nativeAd.getAdvertiserName());
        first_Setting_Activity settings = (first_Setting_Activity) start(first_Setting_Activity.class);
        assertBound(settings.nativeAdLayout, settings.nativeAd.getAdvertiserName());
        Download_Activity downloads = (Download_Activity) start(Download_Activity.class);
        assertBound(downloads.nativeAdContainer, downloads.nativeAd.getAdvertiserName());

        // A second load of each screen's ad binds it in place of the first.
        browser.nativeAd.loadAd();
        settings.nativeAd.loadAd();
        downloads.nativeAd.loadAd();
        // One drain serves all three reloads, so each screen's reload callback has run before the
        // checks below.
        ShadowLooper.idleMainLooper();
        // A child count of exactly one shows that the new ad replaced the old view rather than
        // being added next to it.
        assertBound(browser.nativeAdLayout, browser.nativeAd.getAdvertiserName());
        assertBound(settings.nativeAdLayout, settings.nativeAd.getAdvertiserName());
        assertBound(downloads.nativeAdContainer, downloads.nativeAd.getAdvertiserName());
    }

    @Test
    public void offlineTheAdContainersAreHidden() throws Exception {
        // A null active network makes the app see no connection. It is set before the first screen
        // starts because visibility is checked right after each launch.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Browser_Activity browser = AppTestSupport.startBrowser();
        // On the browser the container checked is the view with id add, while the other two
        // screens are checked through lytTempBig and native_ad_container.
        assertEquals(View.GONE, browser.findViewById(R.id.add).getVisibility());
        // The raw Class array is unchecked, but every element is an Activity subclass, so the loop
        // variable's bounded type holds.
        for (Class<? extends Activity> type : new Class[] {first_Setting_Activity.class, Download_Activity.class}) {
            Activity activity = start(type);
            assertEquals(View.GONE, activity.findViewById(R.id.lytTempBig).getVisibility());
            assertEquals(View.GONE, activity.findViewById(R.id.native_ad_container).getVisibility());
        }
    }

    /**
     * If the container has no native_ad_title view, findViewById returns null and the check fails
     * with a NullPointerException rather than an assertion message.
     */
    private static void assertBound(ViewGroup container, String title) {
        assertEquals(View.VISIBLE, container.getVisibility());
        assertEquals(1, container.getChildCount());
        TextView titleView = container.findViewById(R.id.native_ad_title);
        assertEquals(title, titleView.getText().toString());
    }
}
