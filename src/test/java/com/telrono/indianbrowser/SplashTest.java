/*
 * Tests how the launch screen hands over to the browser in three cases. Online, an interstitial ad
 * is loaded and a progress dialog counts to 100 before the browser starts; offline, the browser
 * starts after a fixed delay; after back, nothing starts. launch starts the package's launcher
 * intent through LaunchTest, so the launcher intent must resolve to Splash_Activity. The online
 * tests mix Robolectric clock advances on the main looper with real sleeps, because the progress
 * count is stepped on a separate thread.
 */
package com.telrono.indianbrowser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.facebook.ads.InterstitialAd;
import com.telrono.indianbrowser.Activity.Browser_Activity;
import com.telrono.indianbrowser.Activity.Splash_Activity;

import app.ui.listeners.SplashProgressRunnable;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The launch screen's hand-over to the browser, online with the interstitial and offline. */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    private static Splash_Activity launch() throws Exception {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.telrono.indianbrowser");
        // The cast fails if the launcher intent resolves to anything other than Splash_Activity.
        return (Splash_Activity) LaunchTest.start(intent);
    }

    @Test
    public void onlineTheDialogRunsToHundredAndTheInterstitialHandsOverToTheBrowser() throws Exception {
        Splash_Activity splash = launch();
        // Drains the startup work so that the interstitial has loaded before it is checked.
        ShadowLooper.idleMainLooper();
        InterstitialAd ad = splash.interstitialAd;
        assertTrue(ad.isAdLoaded());

        // Six seconds of virtual time bring up the progress dialog but start no activity yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(6000));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertNull(shadowOf(splash).getNextStartedActivity());

        // SplashProgressRunnable steps on its own thread and posts to the main handler
        Intent next = null;
        // Polls up to 100 times at 50 ms intervals, draining the main looper each time, until the
        // browser intent has been posted.
        for (int i = 0; i < 100 && next == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
            next = shadowOf(splash).getNextStartedActivity();
        }
        assertNotNull(next);
        // A count of exactly 100 shows that the progress ran to its end before the hand-over.
        assertEquals(100, splash.count);
        assertFalse(dialog.isShowing());
        // After the hand-over the ad no longer reports itself as loaded.
        assertFalse(ad.isAdLoaded());
        assertEquals(Browser_Activity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    /** With the main thread busy until the count reached 100, the late checks close the dialog once. */
    @Test
    public void lateProgressChecksCloseTheDialogOnce() throws Exception {
        Splash_Activity splash = launch();
        ShadowLooper.idleMainLooper();
        // A one-element array lets the helper update a dismissal counter that the test reads
        // afterwards.
        int[] dismissed = {0};
        Dialog dialog = AppTestSupport.countingDialog(splash, dismissed);
        // run executes on the test thread here, so every post it makes waits in the main queue
        // until the drain below.
        new SplashProgressRunnable(splash, dialog).run();
        ShadowLooper.idleMainLooper();
        assertEquals(1, dismissed[0]);
    }

    @Test
    public void offlineTheBrowserStartsAfterTheDelay() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        Splash_Activity splash = launch();
        // Offline, no interstitial is created at all.
        assertNull(splash.interstitialAd);

        // starting the activity itself moves the clock a few milliseconds
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5900));
        assertNull(shadowOf(splash).getNextStartedActivity());
        // The extra 100 ms crosses the delay, so the browser intent has now been started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(Browser_Activity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void backBeforeTheDelayHandsOverToNothing() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // The online case runs first and the network is cleared only for the second pass, so one
        // test covers both startup paths.
        for (boolean online : new boolean[] {true, false}) {
            if (!online) {
                shadowOf(connectivity).setActiveNetworkInfo(null);
            }
            ActivityController<Splash_Activity> splash = Robolectric.buildActivity(Splash_Activity.class).setup();
            splash.get().onBackPressed();
            // The activity is torn down before the delay elapses, and only then do six seconds of
            // virtual time pass.
            splash.pause().stop().destroy();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(6000));
            // In both modes no dialog may have appeared and no activity may have started after
            // back.
            assertNull(ShadowDialog.getLatestDialog());
            assertNull(shadowOf(splash.get()).getNextStartedActivity());
        }
    }
}
