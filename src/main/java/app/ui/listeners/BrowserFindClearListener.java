package app.ui.listeners;

import android.view.View;

import com.telrono.indianbrowser.Activity.Browser_Activity;

/**
 * Closes find-in-page: hides the search bar, restores the bottom buttons and empties the query.
 */
public class BrowserFindClearListener implements View.OnClickListener {
    public final Browser_Activity.TabViewDecorator owner;

    public BrowserFindClearListener(Browser_Activity.TabViewDecorator owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.activity.searchBar.setVisibility(View.GONE);
        owner.activity.bottomButtons.setVisibility(View.VISIBLE);
        owner.activity.searchKeywordView.setText("");
        Browser_Activity.webView.findAllAsync("");
    }
}
