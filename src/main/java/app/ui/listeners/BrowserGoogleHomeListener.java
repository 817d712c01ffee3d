/*
 * Click listener that loads the Google home page in the shared static Browser_Activity.webView.
 * The owner tab passed in is not kept.
 */
package app.ui.listeners;

import android.view.View;

import com.telrono.indianbrowser.Activity.Browser_Activity;

public class BrowserGoogleHomeListener implements View.OnClickListener {
    public BrowserGoogleHomeListener(Browser_Activity.TabViewDecorator owner) {}
    @Override
    public void onClick(View v) {
        Browser_Activity.webView.loadUrl("https://www.google.com/");
    }
}
