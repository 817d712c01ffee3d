/*
 * Checks what the back key does from the browser's home screen, and how the activity answers the
 * storage permission result. The exit tests start offline, set clear-on-exit preferences, and seed
 * history, a database row and a cookie. They then open a page through a shortcut and press back
 * repeatedly. The first press returns to a home view; depending on home_page, the next either
 * clears data and moves on to Thankyou, or asks in an AlertDialog. The permission tests call
 * onRequestPermissionsResult directly with chosen grant arrays, and toggle the shadow package
 * manager's rationale flag to reach each dialog branch.
 */
package com.telrono.indianbrowser;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.provider.Settings;
import android.webkit.CookieManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.telrono.indianbrowser.Activity.Browser_Activity;
import com.telrono.indianbrowser.Activity.Thankyou;
import com.telrono.indianbrowser.Utils.Prefrancemanager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

/** Leaving the browser with the back key, and the storage permission dialogs. */
@RunWith(RobolectricTestRunner.class)
public class BrowserExitTest {

    /**
     * Listed in the order the activity requests them, since assertArrayEquals compares the order
     * too.
     */
    private static final String[] STORAGE = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    /** Starts the browser with no network, so no interstitial is loaded and the exit goes to Thankyou. */
    private static Browser_Activity startOffline() {
        Application app = RuntimeEnvironment.getApplication();
        // A null active network makes the device look offline to the activity.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        return AppTestSupport.startBrowser();
    }

    private static AlertDialog latestAlert() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static String message(AlertDialog dialog) {
        // AlertDialog has no getter for its message, so the text is read from the platform's
        // message TextView.
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    private static void press(AlertDialog dialog, int which) {
        // getButton returns null until the dialog is shown, so only a dialog that is already
        // showing can be pressed.
        dialog.getButton(which).performClick();
        // The button handlers may post work such as finishing or starting an activity; idling runs
        // it before the asserts.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void backKeyGoesHomeThenClearsAndStartsThankyou() throws Exception {
        Browser_Activity activity = startOffline();
        // commit writes synchronously, so the activity sees these values at the next back press.
        // history holds a JSON array of URLs.
        Prefrancemanager.editor.putBoolean("cache_exit", true).putBoolean("cookie_exit", true)
                .putBoolean("history_exit", true).putString("history", "[\"https://a.example/\"]").commit();
        ContentValues row = new ContentValues();
        row.put("history_url", "https://a.example/");
        // A History row in the database, kept apart from the history preference, so both stores
        // can be checked as cleared.
        activity.bookmarkStore.getWritableDatabase().insert("History", null, row);
        CookieManager.getInstance().setCookie("https://a.example/", "k=v");
        shadowOf(Browser_Activity.webView).performSuccessfulPageLoadClientCallbacks();
        AppTestSupport.click(activity, R.id.youtube);

        activity.onBackPressed();
        // The first back only leaves the page for the custom home layout; nothing is cleared yet.
        assertTrue(activity.customWebLayout.isShown());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        ShadowWebView web = shadowOf(Browser_Activity.webView);
        // With every clear-on-exit box set, the history preference becomes the empty string.
        assertEquals("", Prefrancemanager.getHistory());
        assertTrue(web.wasClearCacheCalled() && web.wasClearFormDataCalled() && web.wasClearHistoryCalled());
        assertFalse(CookieManager.getInstance().hasCookies());
        // History rows in the database are removed too.
        assertTrue(activity.bookmarkStore.getHistory().isEmpty());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(Thankyou.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        // The recorded Intent names Thankyou, and starting it really creates that activity.
        assertTrue(LaunchTest.start(next) instanceof Thankyou);
    }

    @Test
    public void backKeyAtBlankHomeAsksBeforeClosing() {
        Browser_Activity activity = startOffline();
        Prefrancemanager.editor.putString("home_page", "Blank").putBoolean("cache_exit", true)
                .putBoolean("cookie_exit", true).putString("history", "[\"https://a.example/\"]").commit();
        CookieManager.getInstance().setCookie("https://a.example/", "k=v");
        shadowOf(Browser_Activity.webView).performSuccessfulPageLoadClientCallbacks();
        AppTestSupport.click(activity, R.id.youtube);
        activity.onBackPressed();
        // With Blank as home, the first back shows neither the WebView nor the custom home layout.
        assertFalse(Browser_Activity.webView.isShown() || activity.customWebLayout.isShown());
        // No dialog yet; the question only comes with the second press.
        assertNull(ShadowDialog.getLatestDialog());

        activity.onBackPressed();
        AlertDialog ask = latestAlert();
        assertEquals("Are you sure you want to close this browser?", message(ask));
        press(ask, DialogInterface.BUTTON_NEGATIVE);
        assertFalse(ask.isShowing());
        assertFalse(activity.isFinishing());
        // No keeps what the clear-on-exit boxes would clear.
        assertEquals("[\"https://a.example/\"]", Prefrancemanager.getHistory());
        assertTrue(CookieManager.getInstance().hasCookies());

        // A new press opens a new dialog. Yes closes the browser and runs the clear-on-exit steps
        // that No skipped.
        activity.onBackPressed();
        press(latestAlert(), DialogInterface.BUTTON_POSITIVE);
        assertTrue(activity.isFinishing());
        assertEquals("", Prefrancemanager.getHistory());
        assertFalse(CookieManager.getInstance().hasCookies());
    }

    @Test
    public void backKeyWithWebpageHomeReshowsThePageThenAsks() {
        Browser_Activity activity = startOffline();
        // Blank at first so the first back reaches the blank view; the preference is switched to
        // Webpage before the next press.
        Prefrancemanager.editor.putString("home_page", "Blank").putBoolean("cache_exit", true).commit();
        shadowOf(Browser_Activity.webView).performSuccessfulPageLoadClientCallbacks();
        AppTestSupport.click(activity, R.id.youtube);
        activity.onBackPressed();
        // history is set to an empty array so the later check can show it was left alone.
        Prefrancemanager.editor.putString("home_page", "Webpage").putString("history", "[]").commit();

        // The blank view gives way to the page, and nothing is opened over it.
        activity.onBackPressed();
        ShadowLooper.idleMainLooper();
        assertTrue(Browser_Activity.webView.isShown());
        assertNull(activity.getSupportFragmentManager().findFragmentById(R.id.fragment_load));

        activity.onBackPressed();
        press(latestAlert(), DialogInterface.BUTTON_NEGATIVE);
        // cache_exit is on, but No still leaves the history preference as it was.
        assertEquals("[]", Prefrancemanager.getHistory());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void storagePermissionDialogs() {
        Browser_Activity activity = AppTestSupport.startBrowser();
        ShadowActivity shadow = shadowOf(activity);
        ShadowActivity.PermissionsRequest first = shadow.getLastRequestedPermission();
        // Started without the permissions, the activity requests both of them with code 1.
        assertEquals(1, first.requestCode);
        assertArrayEquals(STORAGE, first.requestedPermissions);

        // Denied while the system may still ask: the retry dialog asks again.
        int[] denied = {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED};
        PackageManager pm = activity.getPackageManager();
        // The rationale flag is what sends the denial to the retry dialog rather than to the
        // settings dialog.
        shadowOf(pm).setShouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE, true);
        activity.onRequestPermissionsResult(1, STORAGE, denied);
        AlertDialog retry = latestAlert();
        assertEquals("Give permission to access storage audio file", message(retry));
        press(retry, DialogInterface.BUTTON_POSITIVE);
        // A new PermissionsRequest object shows that the retry button asked the system again.
        assertNotSame(first, shadow.getLastRequestedPermission());

        // Denied for good: the other dialog opens this app's settings page, or Cancel closes.
        shadowOf(pm).setShouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE, false);
        activity.onRequestPermissionsResult(1, STORAGE, denied);
        press(latestAlert(), DialogInterface.BUTTON_POSITIVE);
        Intent settings = shadow.getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // The settings Intent carries a package: URI with this app's name, so the system opens
        // this app's own page.
        assertEquals(Uri.parse("package:com.telrono.indianbrowser"), settings.getData());
        // Going to settings leaves the browser open.
        assertFalse(activity.isFinishing());
        activity.onRequestPermissionsResult(1, STORAGE, denied);
        press(latestAlert(), DialogInterface.BUTTON_NEGATIVE);
        // Cancel in that dialog finishes the activity.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void storagePermissionGranted() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        Browser_Activity activity = AppTestSupport.startBrowser();
        // With the permissions already granted, start-up requests nothing.
        assertNull(shadowOf(activity).getLastRequestedPermission());

        // Only the first result is granted, yet the success toast still shows, so a denied second
        // entry does not stop it.
        activity.onRequestPermissionsResult(1, STORAGE,
                new int[] {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        assertEquals("Permission granted successfully", ShadowToast.getTextOfLatestToast());
    }
}
