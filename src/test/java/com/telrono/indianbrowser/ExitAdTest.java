/*
 * Covers back on the browser's home page. With a loaded interstitial, back shows a dialog whose
 * count is stepped by ProgressUpdater from another thread, and at 100 the dialog closes, the ad is
 * used and Thankyou starts. Without a loaded ad, Thankyou starts at once with no dialog. Each test
 * first drains the activities already started, so the next getNextStartedActivity sees only what
 * back started.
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
import android.net.NetworkInfo;

import com.google.android.gms.ads.InterstitialAd;
import com.telrono.indianbrowser.Activity.Browser_Activity;
import com.telrono.indianbrowser.Activity.Thankyou;

import app.ui.listeners.ProgressUpdater;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** Leaving the browser from its home page: the Google interstitial, then Thankyou. */
@RunWith(RobolectricTestRunner.class)
public class ExitAdTest {

    @Test
    public void backOnTheHomePageShowsTheInterstitialThenThankyou() throws Exception {
        Browser_Activity browser = AppTestSupport.startBrowser();
        InterstitialAd ad = browser.interstitialAd;
        // Under this test setup the ad has finished loading by the time the start returns.
        assertTrue(ad.isLoaded());
        // the storage permission request made at start
        while (shadowOf(browser).getNextStartedActivity() != null) {
        }

        browser.onBackPressed();
        ShadowLooper.idleMainLooper();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Nothing starts while the dialog counts.
        assertNull(shadowOf(browser).getNextStartedActivity());

        // ProgressUpdater steps on its own thread and posts to the main handler
        Intent next = null;
        // Polls for at most 100 rounds of 50 ms, about five seconds, idling the main looper each
        // round so the posted steps run.
        for (int i = 0; i < 100 && next == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
            next = shadowOf(browser).getNextStartedActivity();
        }
        assertNotNull(next);
        assertEquals(100, browser.adDialogProgress);
        assertFalse(dialog.isShowing());
        // Once the ad has been shown, it no longer reports as loaded.
        assertFalse(ad.isLoaded());
        assertEquals(Thankyou.class.getName(), next.getComponent().getClassName());
        assertTrue(browser.isFinishing());
    }

    /** With the main thread busy until the count reached 100, the late checks close the dialog once. */
    @Test
    public void lateProgressChecksCloseTheDialogOnce() {
        Browser_Activity browser = AppTestSupport.startBrowser();
        // A one-element array lets the dialog's dismiss callback increase a count the test can
        // read.
        int[] dismissed = {0};
        Dialog dialog = AppTestSupport.countingDialog(browser, dismissed);
        // run() executes on the test's main thread, so every step it posts waits in the queue
        // until the idle below runs them all with the count already at 100.
        new ProgressUpdater(browser, dialog).run();
        ShadowLooper.idleMainLooper();
        assertEquals(1, dismissed[0]);
    }

    @Test
    public void withoutALoadedInterstitialThankyouStartsAtOnce() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // The active network is saved so it can be put back after the offline start.
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        // started offline, so no interstitial was requested; the network is back by the exit
        shadowOf(connectivity).setActiveNetworkInfo(null);
        Browser_Activity browser = AppTestSupport.startBrowser();
        // The network is back, but no ad was requested at start, so back has no loaded ad to show.
        shadowOf(connectivity).setActiveNetworkInfo(network);
        while (shadowOf(browser).getNextStartedActivity() != null) {
        }

        browser.onBackPressed();
        // Thankyou is already started without idling the looper, so it starts during the back
        // press itself.
        Intent next = shadowOf(browser).getNextStartedActivity();
        assertEquals(Thankyou.class.getName(), next.getComponent().getClassName());
        assertTrue(browser.isFinishing());
        assertNull(ShadowDialog.getLatestDialog());
    }
}
