package com.telrono.indianbrowser;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;

import com.telrono.indianbrowser.Activity.Browser_Activity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

/** Small helpers the tests share: start the browser as the launcher hands it over, click, read the page. */
public class AppTestSupport {

    /** Starts Browser_Activity as Splash_Activity starts it, and runs what it posted. */
    public static Browser_Activity startBrowser() {
        Browser_Activity activity = Robolectric.buildActivity(Browser_Activity.class).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /** Clicks the view with this id in the activity's window, as a user's tap does. */
    public static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The URL the given WebView was last asked to load. */
    public static String loadedUrl(WebView webView) {
        return shadowOf(webView).getLastLoadedUrl();
    }
}
