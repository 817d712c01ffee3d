/*
 * Loads the YouTube home page into the browser's shared static WebView on click; the decorator
 * passed in goes unused.
 */
package app.ui.listeners;

import android.view.View;

import com.telrono.indianbrowser.Activity.Browser_Activity;

public class YoutubeClickListener implements View.OnClickListener {

    public YoutubeClickListener(Browser_Activity.TabViewDecorator decorator) {
    }

    @Override
    public void onClick(View view) {
        Browser_Activity.webView.loadUrl("https://www.youtube.com/");
    }
}
