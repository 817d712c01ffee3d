/*
 * Web view callbacks update shared activity state. Progress moves pageProgress, a finished load
 * swaps customWebLayout out for the static web view, and page titles become the activity title. A
 * history row is built from the view's title, its original URL, the icon as Base64 PNG and the
 * current date. The row is inserted into the History table through bookmarkStore's writable
 * database only when Prefrancemanager reports history saving is enabled.
 */
package app.ui.listeners;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.util.Base64;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.telrono.indianbrowser.Activity.Browser_Activity;
import com.telrono.indianbrowser.Utils.Prefrancemanager;

import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Drives the page progress bar and activity title. It also writes one history row when an icon
 * arrives after historyRowPending was set.
 */
public class BrowserChromeClient3 extends WebChromeClient {
    public final Browser_Activity.TabViewDecorator host;

    public BrowserChromeClient3(Browser_Activity.TabViewDecorator host) {
        this.host = host;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        // Set visible on every update, so the bar reappears when a new load starts after an
        // earlier one finished.
        host.activity.pageProgress.setVisibility(View.VISIBLE);
        host.activity.pageProgress.setProgress(newProgress);
        // At 100 the bar turns INVISIBLE, which keeps its layout space, and customWebLayout gives
        // way to the web view; the menu listeners test that GONE state before acting on a page.
        if (newProgress == 100) {
            host.activity.pageProgress.setVisibility(View.INVISIBLE);
            host.activity.customWebLayout.setVisibility(View.GONE);
            Browser_Activity.webView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onReceivedIcon(WebView view, Bitmap icon) {
        super.onReceivedIcon(view, icon);
        // The flag is cleared before the preference check, so with history saving disabled the
        // pending row is still consumed and never written.
        if (host.activity.historyRowPending) {
            host.activity.historyRowPending = false;
            String title = view.getTitle();
            String url = view.getOriginalUrl();
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            // PNG is lossless and ignores the quality value of 100; the Base64 text of these bytes
            // goes into history_image.
            icon.compress(Bitmap.CompressFormat.PNG, 100, stream);
            String iconStr = Base64.encodeToString(stream.toByteArray(), Base64.DEFAULT);
            // Day-month-year joined by hyphens, using the default locale and time zone.
            String date = new SimpleDateFormat("dd-MM-yyyy").format(Calendar.getInstance().getTime());
            if (Prefrancemanager.isSaveHistoryEnabled()) {
                SQLiteDatabase db = host.activity.bookmarkStore.getWritableDatabase();
                ContentValues values = new ContentValues();
                values.put("history_name", title);
                values.put("history_url", url);
                values.put("history_image", iconStr);
                values.put("history_date", date);
                db.insert("History", null, values);
                // The database is closed right after the single insert.
                db.close();
            }
        }
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        host.activity.setTitle(title);
    }
}
