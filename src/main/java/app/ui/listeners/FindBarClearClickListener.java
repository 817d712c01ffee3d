package app.ui.listeners;

import android.view.View;

import com.telrono.indianbrowser.Activity.Browser_Activity;

public class FindBarClearClickListener implements View.OnClickListener {
    public final Browser_Activity.TabViewDecorator browserActivityRef;

    public FindBarClearClickListener(Browser_Activity.TabViewDecorator browserActivityRef) {
        this.browserActivityRef = browserActivityRef;
    }

    @Override
    public void onClick(View v) {
        // Does the same as FindBarCloseClickListener: hides the find bar, restores the buttons,
        // and clears the query and highlights.
        browserActivityRef.activity.searchBar.setVisibility(View.GONE);
        browserActivityRef.activity.bottomButtons.setVisibility(View.VISIBLE);
        browserActivityRef.activity.searchKeywordView.setText("");
        Browser_Activity.webView.findAllAsync("");
    }
}
