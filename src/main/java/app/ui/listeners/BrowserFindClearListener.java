/*
 * Closes in-page search. It hides the search bar, brings back the bottom buttons, empties the
 * keyword field and runs a find for the empty string on the shared webView, replacing the previous
 * search's matches.
 */
package app.ui.listeners;

import android.view.View;

import com.telrono.indianbrowser.Activity.Browser_Activity;

public class BrowserFindClearListener implements View.OnClickListener {
    public final Browser_Activity.TabViewDecorator host;

    public BrowserFindClearListener(Browser_Activity.TabViewDecorator host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        host.activity.searchBar.setVisibility(View.GONE);
        host.activity.bottomButtons.setVisibility(View.VISIBLE);
        host.activity.searchKeywordView.setText("");
        Browser_Activity.webView.findAllAsync("");
    }
}
