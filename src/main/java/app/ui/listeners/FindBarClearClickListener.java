/*
 * Closes the in-page find bar and restores the bottom buttons. It then empties the keyword field
 * and clears match highlights by searching the shared WebView for an empty string.
 */
package app.ui.listeners;

import android.view.View;

import com.telrono.indianbrowser.Activity.Browser_Activity;

public class FindBarClearClickListener implements View.OnClickListener {
    public final Browser_Activity.TabViewDecorator host;

    public FindBarClearClickListener(Browser_Activity.TabViewDecorator host) {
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
