/*
 * Loads the Instagram home page in the browser's shared static WebView on click; the constructor
 * argument is not kept.
 */
package app.ui.listeners;

import android.view.View;

import com.telrono.indianbrowser.Activity.Browser_Activity;

public class InstagramClickListener implements View.OnClickListener {

    public InstagramClickListener(Browser_Activity.TabViewDecorator decorator) {
    }

    @Override
    public void onClick(View view) {
        Browser_Activity.webView.loadUrl("https://www.instagram.com/?hl=en");
    }
}
