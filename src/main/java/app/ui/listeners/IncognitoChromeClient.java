/*
 * Feeds page events from an Incognito_Activity tab into that activity's UI. Progress drives the
 * shared progress bar and, at 100, hides it together with the bottom buttons and shows the static
 * incognito WebView; received titles become the activity title.
 */
package app.ui.listeners;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.telrono.indianbrowser.Activity.Incognito_Activity;

public class IncognitoChromeClient extends WebChromeClient {
    public final Incognito_Activity.TabViewDecorator host;

    public IncognitoChromeClient(Incognito_Activity.TabViewDecorator controller) {
        this.host = controller;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        host.activity.pageProgress.setVisibility(View.VISIBLE);
        host.activity.pageProgress.setProgress(newProgress);
        if (newProgress == 100) {
            host.activity.pageProgress.setVisibility(View.GONE);
            host.activity.bottomButtons.setVisibility(View.GONE);
            Incognito_Activity.webView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onReceivedIcon(WebView view, Bitmap icon) {
        super.onReceivedIcon(view, icon);
        // Only lowers the iconPending flag; the icon itself is neither stored nor shown, and no
        // history row is written.
        if (host.activity.iconPending) {
            host.activity.iconPending = false;
        }
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        host.activity.setTitle(title);
    }
}
