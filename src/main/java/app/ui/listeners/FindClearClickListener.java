/*
 * Closes the find-in-page bar: it hides the search bar, shows the bottom buttons again, empties
 * the keyword field and runs an empty search on the browser's shared WebView.
 */
package app.ui.listeners;

import android.view.View;

import com.telrono.indianbrowser.Activity.Browser_Activity;

public class FindClearClickListener implements View.OnClickListener {
    public final Browser_Activity.TabViewDecorator host;

    public FindClearClickListener(Browser_Activity.TabViewDecorator tabViewDecorator) {
        this.host = tabViewDecorator;
    }

    @Override
    public void onClick(View view) {
        host.activity.searchBar.setVisibility(View.GONE);
        host.activity.bottomButtons.setVisibility(View.VISIBLE);
        host.activity.searchKeywordView.setText("");
        Browser_Activity.webView.findAllAsync("");
    }
}
