/*
 * Boots the app the way the launcher does and saves a screenshot of where it lands. launch starts
 * a local news feed server, points the app's news_base_url preference at it, and stops the server
 * in a finally block. launchAndRender starts the package's launch Intent, then follows each
 * started Intent until Browser_Activity shows, waits for the news list's adapter, and draws the
 * decor view to target/screen.png. The test checks that the home view, its shortcuts and at least
 * one news row are visible.
 */
package com.telrono.indianbrowser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.newsserver.NewsServer;

import com.telrono.indianbrowser.Activity.Browser_Activity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/** Starts the app as Android does: the manifest's launcher activity, then whatever it hands over to. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
// A common phone's screen, tall enough for the home page's news below its shortcuts and ad.
@Config(qualifiers = "w360dp-h800dp")
public class LaunchTest {

    /** Starts the activity an intent names, as the system would. */
    public static Activity start(Intent intent) throws Exception {
        // The class named by the Intent's component is loaded and built with that same Intent, so
        // the activity sees its real extras.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup drives the activity through create, start and resume before it is returned.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Launches the app, renders the screen that shows to target/screen.png and returns it. */
    public static Activity launch() throws Exception {
        // The app's news server can't be had here: its stand-in serves the feed on a free port, and
        // the app's own "news_base_url" setting points at it.
        NewsServer server = NewsServer.start(0, new File("stubs/news-articles.json"));
        // Written to the app's default preferences before any activity starts, so the first news
        // request already goes to the local server.
        RuntimeEnvironment.getApplication().getSharedPreferences("com.telrono.indianbrowser_preferences", Context.MODE_PRIVATE)
                .edit().putString("news_base_url", server.getBaseUrl()).commit();
        // The finally stops the server even when launching or rendering throws.
        try {
            return launchAndRender();
        } finally {
            server.stop();
        }
    }

    private static Activity launchAndRender() throws Exception {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.telrono.indianbrowser");
        Activity activity = start(intent);
        System.out.println("Launched " + activity.getClass().getSimpleName());
        // 200 rounds give the main Looper up to 20 s of scheduled time and sleep up to 10 s in
        // all, while a launcher screen hands over; each new Intent is built as the next activity.
        for (int i = 0; i < 200 && !(activity instanceof Browser_Activity); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                activity = start(next);
                System.out.println("Handed over to " + activity.getClass().getSimpleName());
            }
        }
        // The home feed comes over loopback on OkHttp's threads; its callback is posted to the main Looper.
        for (int i = 0; i < 100 && activity instanceof Browser_Activity
                && ((Browser_Activity) activity).newsList.getAdapter() == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        ShadowLooper.idleMainLooper();
        View root = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size, fixed by the w360dp-h800dp qualifiers;
        // native graphics mode makes draw produce real pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // FileOutputStream does not create directories, so the target folder must already exist.
        try (FileOutputStream out = new FileOutputStream(new File("target", "screen.png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Showing " + activity.getClass().getSimpleName() + " (target/screen.png)");
        return activity;
    }

    @Test
    public void launchReachesBrowserHome() throws Exception {
        Activity activity = launch();
        assertTrue(activity instanceof Browser_Activity);
        // custom_web is the home view; a non-empty news list shows the feed arrived from the local
        // server.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.custom_web).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.google).getVisibility());
        assertTrue(((RecyclerView) activity.findViewById(R.id.rv_news_items)).getChildCount() > 0);
    }
}
