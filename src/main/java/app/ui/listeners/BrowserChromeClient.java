/*
 * Feeds page-loading events from the browser WebView back into the browser activity. Progress
 * updates drive the page progress bar and, at 100, swap the custom layout for the shared static
 * WebView. A received favicon writes one History row, but only while historyRowPending is set; the
 * web view clients set that flag on each page start. A received title becomes the activity title.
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

public class BrowserChromeClient extends WebChromeClient {
    public final Browser_Activity.TabViewDecorator host;

    public BrowserChromeClient(Browser_Activity.TabViewDecorator host) {
        this.host = host;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        // The bar is shown on every update, so it reappears when a new load begins after an
        // earlier one finished.
        host.activity.pageProgress.setVisibility(View.VISIBLE);
        host.activity.pageProgress.setProgress(newProgress);
        // Only a finished load hides the bar and brings the shared WebView forward; any value
        // under 100 leaves the layout as it is.
        if (newProgress == 100) {
            host.activity.pageProgress.setVisibility(View.INVISIBLE);
            host.activity.customWebLayout.setVisibility(View.GONE);
            Browser_Activity.webView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onReceivedIcon(WebView view, Bitmap icon) {
        super.onReceivedIcon(view, icon);
        // The flag is cleared before the insert, so later icons for the same page add no second
        // row until the next page start sets it again.
        if (host.activity.historyRowPending) {
            host.activity.historyRowPending = false;
            final String title = view.getTitle();
            String url = view.getOriginalUrl();
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            // PNG is lossless, so the quality argument has no effect; the bytes are then
            // Base64-encoded so the icon fits a text column.
            icon.compress(Bitmap.CompressFormat.PNG, 100, bos);
            byte[] bitmapData = bos.toByteArray();
            final String encodedImage = Base64.encodeToString(bitmapData, Base64.DEFAULT);
            // Stored as a two-digit day, a two-digit month and a four-digit year, joined by
            // hyphens.
            final String historyDate =
                    new SimpleDateFormat("dd-MM-yyyy").format(Calendar.getInstance().getTime());
            // When saving history is off, the flag has still been consumed, so nothing is stored
            // for this page.
            if (Prefrancemanager.isSaveHistoryEnabled()) {
                SQLiteDatabase db =
                        host.activity.bookmarkStore.getWritableDatabase();
                ContentValues values = new ContentValues();
                values.put("history_name", title);
                values.put("history_url", url);
                values.put("history_image", encodedImage);
                values.put("history_date", historyDate);
                db.insert("History", null, values);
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
