/*
 * Hides the find bar and brings back the bottom buttons, then blanks the keyword and runs an empty
 * findAllAsync so earlier match highlights disappear.
 */
package app.ui.listeners;

import android.view.View;

import com.telrono.indianbrowser.Activity.Browser_Activity;

public class FindBarCloseClickListener implements View.OnClickListener {
    public final Browser_Activity.TabViewDecorator host;

    public FindBarCloseClickListener(Browser_Activity.TabViewDecorator host) {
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
