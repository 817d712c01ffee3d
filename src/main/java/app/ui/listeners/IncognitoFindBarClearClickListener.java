package app.ui.listeners;

import android.view.View;

import com.telrono.indianbrowser.Activity.Incognito_Activity;

public class IncognitoFindBarClearClickListener implements View.OnClickListener {
    public final Incognito_Activity.TabViewDecorator incognitoActivityRef;

    public IncognitoFindBarClearClickListener(Incognito_Activity.TabViewDecorator incognitoActivityRef) {
        this.incognitoActivityRef = incognitoActivityRef;
    }

    @Override
    public void onClick(View v) {
        // Incognito counterpart of the find-bar close: hides the bar, restores the buttons, and an
        // empty query clears highlights.
        incognitoActivityRef.activity.searchBar.setVisibility(View.GONE);
        incognitoActivityRef.activity.bottomButtons.setVisibility(View.VISIBLE);
        incognitoActivityRef.activity.searchKeywordView.setText("");
        Incognito_Activity.webView.findAllAsync("");
    }
}
