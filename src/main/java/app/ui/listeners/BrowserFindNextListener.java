/*
 * Click listener that jumps forward to the next match of the current in-page search on the shared
 * static webView. The owner passed in is not kept.
 */
package app.ui.listeners;

import android.view.View;

import com.telrono.indianbrowser.Activity.Browser_Activity;

public class BrowserFindNextListener implements View.OnClickListener {
    public BrowserFindNextListener(Browser_Activity.TabViewDecorator owner) {}
    @Override public void onClick(View v) {
        Browser_Activity.webView.findNext(true);
    }
}
