/*
 * Steps back to the previous find-in-page match on the browser's shared WebView; the constructor
 * argument goes unused.
 */
package app.ui.listeners;

import android.view.View;

import com.telrono.indianbrowser.Activity.Browser_Activity;

public class FindPreviousMenuClickListener implements View.OnClickListener {

    public FindPreviousMenuClickListener(Browser_Activity.TabViewDecorator decorator) {}

    @Override
    public void onClick(View view) {
        Browser_Activity.webView.findNext(false);
    }
}
