/*
 * Clears the incognito screen's find bar. It hides the bar and shows the bottom buttons again,
 * then empties the keyword field and runs an empty findAllAsync on the shared incognito WebView to
 * remove highlights.
 */
package app.ui.listeners;

import android.view.View;

import com.telrono.indianbrowser.Activity.Incognito_Activity;

public class IncognitoFindBarClearClickListener implements View.OnClickListener {
    public final Incognito_Activity.TabViewDecorator host;

    public IncognitoFindBarClearClickListener(Incognito_Activity.TabViewDecorator host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        host.activity.searchBar.setVisibility(View.GONE);
        host.activity.bottomButtons.setVisibility(View.VISIBLE);
        host.activity.searchKeywordView.setText("");
        Incognito_Activity.webView.findAllAsync("");
    }
}
