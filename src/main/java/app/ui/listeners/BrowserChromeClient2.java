/*
 * Drives the page progress bar, copies page titles to the activity and writes at most one history
 * row per page load. The row depends on the activity's historyRowPending flag, which
 * AdBlockWebViewClient.onPageStarted sets and onReceivedIcon clears, so only the first favicon of
 * a load counts. Saving history must also be enabled.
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

public class BrowserChromeClient2 extends WebChromeClient {
    public final Browser_Activity.TabViewDecorator host;

    public BrowserChromeClient2(Browser_Activity.TabViewDecorator host) {
        this.host = host;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        host.activity.pageProgress.setVisibility(View.VISIBLE);
        host.activity.pageProgress.setProgress(newProgress);
        // At 100 the load is done. The bar is hidden but keeps its space (INVISIBLE), the custom
        // layout leaves the layout (GONE) and the shared webView is shown.
        if (newProgress == 100) {
            host.activity.pageProgress.setVisibility(View.INVISIBLE);
            host.activity.customWebLayout.setVisibility(View.GONE);
            Browser_Activity.webView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onReceivedIcon(WebView view, Bitmap icon) {
        super.onReceivedIcon(view, icon);

        // Only the first icon after a page start creates a history entry
        if (host.activity.historyRowPending) {
            // The flag is cleared before the save check, so a load with history saving off still
            // uses up its one chance.
            host.activity.historyRowPending=false;
            String title=view.getTitle();
            String  url=view.getOriginalUrl();
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // The icon is stored as Base64 of a lossless PNG. PNG ignores the quality value, and
            // Base64.DEFAULT wraps lines.
            icon.compress(Bitmap.CompressFormat.PNG, 100, baos);
            String img = Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);
            // The date is stored as day-month-year text, with two-digit day and month and a
            // four-digit year, in the default time zone.
            SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
            Calendar cal = Calendar.getInstance();
            String strdate = sdf.format(cal.getTime());
            if (Prefrancemanager.isSaveHistoryEnabled()) {
                // A writable database is opened for this single insert and closed right after it.
                SQLiteDatabase db = host.activity.bookmarkStore.getWritableDatabase();
                ContentValues values = new ContentValues();
                values.put("history_name",title );
                values.put("history_url", url);
                values.put("history_image", img);
                values.put("history_date", strdate);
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
