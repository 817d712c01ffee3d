/*
 * Shared helpers that drive the app under Robolectric the way a user would, then read back what
 * the shadows recorded. Most of them end by idling the main Looper, so work posted by start-up or
 * by a click has run before the test asserts. The tab count is read by drawing the button's
 * drawable onto a canvas that collects text instead of pixels. forgetBackgroundChoreographers
 * edits Robolectric's private choreographer set by reflection.
 */
package com.telrono.indianbrowser;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Looper;
import android.view.Choreographer;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;

import com.telrono.indianbrowser.Activity.Browser_Activity;

import java.lang.reflect.Field;
import java.util.Set;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedChoreographer;

/** Small helpers the tests share: start the browser as the launcher hands it over, click, read the page. */
public class AppTestSupport {

    /** Starts Browser_Activity as Splash_Activity starts it, and runs what it posted. */
    public static Browser_Activity startBrowser() {
        // setup drives create, start, post-create, resume and visible, so the activity is on
        // screen when it is returned.
        Browser_Activity activity = Robolectric.buildActivity(Browser_Activity.class).setup().get();
        // Robolectric runs the main Looper paused, so work posted during start-up waits until
        // idled. Without this step, views updated by posted runnables would still show their first
        // state.
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /** Clicks the view with this id in the activity's window, as a user's tap does. */
    public static void click(Activity activity, int id) {
        // findViewById returns null for an id that is not in the current layout, and the next line
        // then throws a NullPointerException.
        View view = activity.findViewById(id);
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Shows a dialog that counts in dismissed[0] how often it is dismissed. */
    public static Dialog countingDialog(Context context, int[] dismissed) {
        // The one-element array lets the anonymous subclass raise a count the caller can still
        // read. Every call counts, including a repeat dismiss of a dialog that is already closed,
        // because the count goes up before super runs.
        Dialog dialog = new Dialog(context) {
            @Override
            public void dismiss() {
                dismissed[0]++;
                super.dismiss();
            }
        };
        dialog.show();
        return dialog;
    }

    /** The URL the given WebView was last asked to load. */
    public static String loadedUrl(WebView webView) {
        // Reads the shadow's record of the last loadUrl call; Robolectric records the URL without
        // fetching anything.
        return shadowOf(webView).getLastLoadedUrl();
    }

    /** The count a tab switcher button draws. */
    public static String count(ImageButton button) {
        StringBuilder text = new StringBuilder();
        // The 100 by 100 bitmap only gives the canvas something to draw on. drawText is
        // overridden, so the result is every string the drawable draws, joined in order with
        // nothing in between.
        button.getDrawable().draw(new Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String drawn, float x, float y, Paint paint) {
                text.append(drawn);
            }
        });
        return text.toString();
    }

    /**
     * Drops the Choreographers of Loopers other than the main one. The tab switcher draws its tab previews on pool
     * threads, each of which prepares a Looper that it never loops; Robolectric's reset after a test would wait on
     * those Loopers for ever.
     */
    public static void forgetBackgroundChoreographers() throws Exception {
        // A null owner reads the static field of ShadowPausedChoreographer.
        Set<?> choreographers = (Set<?>) field(null, ShadowPausedChoreographer.class, "activeChoreographers");
        // Removal happens while holding the set's own lock, so no other thread changes the set
        // during the removeIf pass.
        synchronized (choreographers) {
            choreographers.removeIf(each -> {
                try {
                    // Only the choreographer whose Looper is the main Looper itself, compared by
                    // identity, survives.
                    return field(each, Choreographer.class, "mLooper") != Looper.getMainLooper();
                } catch (Exception e) {
                    // removeIf's predicate cannot throw checked exceptions, so a reflection
                    // failure is rethrown unchecked and ends the call.
                    throw new IllegalStateException(e);
                }
            });
        }
    }

    /**
     * getDeclaredField finds fields declared on exactly this class, private ones included, but not
     * inherited ones; setAccessible lifts the access check.
     */
    private static Object field(Object owner, Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }
}
