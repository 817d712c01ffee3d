/*
 * Click handler that loads one fixed URL into the WebView held statically by Browser_Activity; the
 * decorator argument is not kept.
 */
package app.ui.listeners;

import android.view.View;

import com.telrono.indianbrowser.Activity.Browser_Activity;

public class InstagramShortcutListener implements View.OnClickListener {


    public InstagramShortcutListener(Browser_Activity.TabViewDecorator tabViewDecorator) {

    }

    @Override
    public void onClick(View view) {
        Browser_Activity.webView.loadUrl("https://www.instagram.com/?hl=en");
    }
}
