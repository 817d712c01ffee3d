/*
 * Reloads the current page of the browser's shared static WebView on click; the constructor's
 * decorator is not stored.
 */
package app.ui.listeners;

import android.view.View;

import com.telrono.indianbrowser.Activity.Browser_Activity;

public class ReloadClickListener implements View.OnClickListener {

    public ReloadClickListener(Browser_Activity.TabViewDecorator decorator) {
    }

    @Override
    public void onClick(View view) {
        Browser_Activity.webView.reload();
    }
}
