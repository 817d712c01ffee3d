/*
 * Replays page loads through Robolectric's WebView shadow and checks the history rows that the
 * activity's bookmarkStore keeps, along with the history list reached from the main menu. visit
 * drives one load: it arranges the load callbacks, forces the home view so a shortcut can be
 * tapped, taps it, then delivers a page icon. rows reads the store directly, while openHistory and
 * texts read only what the RecyclerView has laid out. Each test builds on the rows that its own
 * earlier visits wrote.
 */
package com.telrono.indianbrowser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.util.Base64;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telrono.indianbrowser.Activity.Browser_Activity;
import com.telrono.indianbrowser.Utils.Prefrancemanager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.model.HistoryItem;

/** History rows written by page loads, and the history list. */
@RunWith(RobolectricTestRunner.class)
public class HistoryTest {

    /**
     * Taps a home shortcut; the WebView reports the page start, progress and title, then the
     * page's icon, as it does on a real load.
     */
    static void visit(Browser_Activity activity, int shortcut) {
        WebView webView = Browser_Activity.webView;
        shadowOf(webView).performSuccessfulPageLoadClientCallbacks();
        activity.customWebLayout.setVisibility(View.VISIBLE); // back on the home view, with its shortcuts
        AppTestSupport.click(activity, shortcut);
        // The icon comes after the tap, as on a real load; the row's image is later decoded as
        // PNG, and a second icon for the same page start adds no row.
        shadowOf(webView).getWebChromeClient().onReceivedIcon(webView, Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888));
    }

    /**
     * Reads the store rather than the list, so rows are counted even when no history screen is
     * open.
     */
    static ArrayList<HistoryItem> rows(Browser_Activity activity) {
        return activity.bookmarkStore.getHistory();
    }

    /**
     * Goes through the main menu's History item as a user would and returns the list that screen
     * shows.
     */
    static RecyclerView openHistory(Browser_Activity activity) {
        BookmarksTest.tap(BookmarksTest.openMenu(activity), R.id.history);
        return BookmarksTest.list(activity, R.id.recycler_history);
    }

    /** The text of each row: a header's URL, or an entry's title and date. */
    static List<String> texts(RecyclerView list) {
        List<String> texts = new ArrayList<>();
        // Only laid-out children are read, so the result covers the rows on screen, not the whole
        // adapter.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView header = row.findViewById(R.id.history_header);
            // A row counts as a header when it has a history_header view; otherwise it is an
            // entry, read as its title, a space and its date.
            texts.add(header != null ? header.getText().toString()
                    : ((TextView) row.findViewById(R.id.history_title)).getText() + " " + ((TextView) row.findViewById(R.id.history_date)).getText());
        }
        return texts;
    }

    @Test
    public void pageLoadWritesOneHistoryRow() {
        Browser_Activity activity = AppTestSupport.startBrowser();
        visit(activity, R.id.google);

        ArrayList<HistoryItem> rows = rows(activity);
        assertEquals(1, rows.size());
        assertEquals("https://www.google.com/", rows.get(0).url);
        assertEquals(Browser_Activity.webView.getTitle(), rows.get(0).name);
        // The date is stored as day-month-year text for the day of the load.
        assertEquals(new SimpleDateFormat("dd-MM-yyyy").format(new Date()), rows.get(0).date);
        // The icon is stored Base64-encoded; its first two bytes match the start of the PNG file
        // signature, showing the bitmap was compressed to PNG.
        byte[] png = Base64.decode(rows.get(0).image, Base64.DEFAULT);
        assertEquals((byte) 0x89, png[0]);
        assertEquals('P', png[1]);
    }

    @Test
    public void oneRowPerPageStartAndNoneWithSavingOff() {
        Browser_Activity activity = AppTestSupport.startBrowser();
        WebView webView = Browser_Activity.webView;
        // Saving is turned off through the shared preference editor before the load, so this visit
        // writes nothing.
        Prefrancemanager.editor.putBoolean("save_history", false).commit();
        visit(activity, R.id.google);
        assertEquals(0, rows(activity).size());

        Prefrancemanager.editor.putBoolean("save_history", true).commit();
        visit(activity, R.id.li_twitter);
        // A second icon for the same page start adds nothing.
        shadowOf(webView).getWebChromeClient().onReceivedIcon(webView, Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        // Only the li_twitter visit counts: the extra 8x8 icon arrived without a new page start.
        assertEquals(1, rows(activity).size());
        visit(activity, R.id.google);
        assertEquals(2, rows(activity).size());
    }

    @Test
    public void historyListGroupsOpensDeletesAndClears() {
        Browser_Activity activity = AppTestSupport.startBrowser();
        visit(activity, R.id.google);
        visit(activity, R.id.li_twitter);
        visit(activity, R.id.google);
        String google = "https://www.google.com/";
        // Index 1 is the li_twitter visit whether the store lists rows oldest or newest first,
        // because that visit sits between the two google visits.
        String twitter = rows(activity).get(1).url;
        String today = new SimpleDateFormat("dd-MM-yyyy").format(new Date());

        // Newest first, each URL a header over its visits.
        RecyclerView list = openHistory(activity);
        // Three visits give five rows: the google header over its two visits, then the li_twitter
        // header over its one, google first because it was loaded last.
        assertEquals(List.of(google, google + " " + today, google + " " + today, twitter, twitter + " " + today), texts(list));

        // A row opens its URL in the browser and closes the list.
        list.getChildAt(4).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(twitter, AppTestSupport.loadedUrl(Browser_Activity.webView));
        // An empty fragment_load container shows the history list was closed.
        assertNull(activity.getSupportFragmentManager().findFragmentById(R.id.fragment_load));

        // Deleting one row removes only it, and its header goes with its last visit.
        list = openHistory(activity);
        // Deleting the only li_twitter visit also drops its header, leaving three rows on screen
        // and two in the store.
        list.getChildAt(4).findViewById(R.id.history_delete).performClick();
        assertEquals(2, rows(activity).size());
        assertEquals(List.of(google, google + " " + today, google + " " + today), texts(BookmarksTest.list(activity, R.id.recycler_history)));

        // Clear empties the store, shows the toast, shows the empty-state view and hides the clear
        // button itself.
        activity.findViewById(R.id.clear_history).performClick();
        assertEquals("Delete Successfully", ShadowToast.getTextOfLatestToast());
        assertEquals(0, rows(activity).size());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.no_history).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.clear_history).getVisibility());
    }
}
