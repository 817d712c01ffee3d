/*
 * On tap, moves the shared incognito WebView's find result with findNext(false); the constructor
 * argument is not kept.
 */
package app.ui.listeners;

import android.view.View;

import com.telrono.indianbrowser.Activity.Incognito_Activity;

public class IncognitoFindNextClickListener implements View.OnClickListener {
    public IncognitoFindNextClickListener(Incognito_Activity.TabViewDecorator activityRef) {
    }

    @Override
    public void onClick(View v) {
        Incognito_Activity.webView.findNext(false);
    }
}
