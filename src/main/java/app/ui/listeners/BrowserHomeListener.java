/*
 * Click handler that loads the Google home page into the browser activity's static web view; its
 * constructor argument is ignored.
 */
package app.ui.listeners;

import android.view.View;

import com.telrono.indianbrowser.Activity.Browser_Activity;

public class BrowserHomeListener implements View.OnClickListener {
    public BrowserHomeListener(Browser_Activity.TabViewDecorator actions) {
    }

    public void onClick(View v) {
        Browser_Activity.webView.loadUrl("https://www.google.com/");
    }

}
