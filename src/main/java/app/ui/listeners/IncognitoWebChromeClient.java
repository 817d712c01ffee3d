/*
 * Reflects incognito page loading in the activity. Each progress update shows the progress bar
 * with the current percentage, and at 100 it hides the bar and the bottom buttons and reveals the
 * shared WebView. It also clears the activity's pending-icon flag when a page icon arrives, and
 * sets the activity title to each page title.
 */
package app.ui.listeners;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.telrono.indianbrowser.Activity.Incognito_Activity;

public class IncognitoWebChromeClient extends WebChromeClient {
    public final Incognito_Activity.TabViewDecorator host;

    public IncognitoWebChromeClient(Incognito_Activity.TabViewDecorator decorator) {
        host = decorator;
    }

    @Override
    public void onProgressChanged(WebView webView, int newProgress) {
        super.onProgressChanged(webView, newProgress);
        // Making the bar visible on every update brings it back when a new load starts after an
        // earlier one reached 100.
        host.activity.pageProgress.setVisibility(View.VISIBLE);
        host.activity.pageProgress.setProgress(newProgress);
        // Only exactly 100 ends the load; e.g. 99 keeps the bar on screen.
        if (newProgress == 100) {
            host.activity.pageProgress.setVisibility(View.GONE);
            host.activity.bottomButtons.setVisibility(View.GONE);
            Incognito_Activity.webView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onReceivedIcon(WebView webView, Bitmap bitmap) {
        super.onReceivedIcon(webView, bitmap);
        if (host.activity.iconPending) {
            host.activity.iconPending = false;
        }
    }

    @Override
    public void onReceivedTitle(WebView webView, String title) {
        super.onReceivedTitle(webView, title);
        host.activity.setTitle(title);
    }

}
