/*
 * Loads the Facebook home page in the shared static browser WebView on tap; the constructor
 * argument is ignored.
 */
package app.ui.listeners;

import android.view.View;

import com.telrono.indianbrowser.Activity.Browser_Activity;

public class FacebookLinkClickListener implements View.OnClickListener {
    public FacebookLinkClickListener(Browser_Activity.TabViewDecorator browserActivityRef) {
    }

    @Override
    public void onClick(View view) {
        Browser_Activity.webView.loadUrl("https://www.facebook.com/");
    }
}
