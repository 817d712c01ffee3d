/*
 * Feeds WebView page events for a Browser_Activity tab back into the host activity's UI and
 * history store. Progress updates drive the shared progress bar and, on completion, swap the start
 * layout for the static shared WebView. Received titles become the activity title. The first icon
 * after the activity raises its historyRowPending flag writes one History row with the page title,
 * original URL, Base64 favicon and day-month-year date, but only when history saving is enabled.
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

public class BrowserChromeClient4 extends WebChromeClient {
    public final Browser_Activity.TabViewDecorator host;

    public BrowserChromeClient4(Browser_Activity.TabViewDecorator host) {
        this.host = host;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        // Shown on every update, so a page that starts loading again makes the bar reappear after
        // an earlier finish hid it.
        host.activity.pageProgress.setVisibility(View.VISIBLE);
        host.activity.pageProgress.setProgress(newProgress);
        if (newProgress == 100) {
            // INVISIBLE keeps the bar's layout space, so the page does not shift when the bar
            // hides.
            host.activity.pageProgress.setVisibility(View.INVISIBLE);
            host.activity.customWebLayout.setVisibility(View.GONE);
            Browser_Activity.webView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onReceivedIcon(WebView view, Bitmap icon) {
        super.onReceivedIcon(view, icon);
        if (host.activity.historyRowPending) {
            // Cleared before anything is written, so later icon callbacks for the same load add no
            // second row, and the flag is used up even when history saving is off.
            host.activity.historyRowPending = false;
            String favicon_str;
            String title = view.getTitle();
            String url = view.getOriginalUrl();
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            icon.compress(Bitmap.CompressFormat.PNG, 100, stream);
            byte[] imageBytes = stream.toByteArray();
            favicon_str = Base64.encodeToString(imageBytes, Base64.DEFAULT);
            String historyDate = new SimpleDateFormat("dd-MM-yyyy").format(Calendar.getInstance().getTime());
            if (Prefrancemanager.isSaveHistoryEnabled()) {
                SQLiteDatabase database = host.activity.bookmarkStore.getWritableDatabase();
                ContentValues values = new ContentValues();
                values.put("history_name", title);
                values.put("history_url", url);
                values.put("history_image", favicon_str);
                values.put("history_date", historyDate);
                database.insert("History", null, values);
                database.close();
            }
        }
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        host.activity.setTitle(title);
    }
}
