/*
 * Loads the Twitter home page into the static Browser_Activity web view; the decorator given to
 * the constructor is discarded.
 */
package app.ui.listeners;

import android.view.View;

import com.telrono.indianbrowser.Activity.Browser_Activity;

public class TwitterClickListener implements View.OnClickListener {
    public TwitterClickListener(Browser_Activity.TabViewDecorator browserActivityTabViewDecorator) {}

    @Override
    public void onClick(View v) {
        Browser_Activity.webView.loadUrl("https://www.twitter.com/");
    }
}
