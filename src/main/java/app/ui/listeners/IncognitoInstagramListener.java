/*
 * Click listener that loads Instagram, with the hl=en query parameter, in the shared static
 * Incognito_Activity.webView. The owner tab is not kept.
 */
package app.ui.listeners;

import android.view.View;

import com.telrono.indianbrowser.Activity.Incognito_Activity;

public class IncognitoInstagramListener implements View.OnClickListener {
    public IncognitoInstagramListener(Incognito_Activity.TabViewDecorator owner) {}
    @Override
    public void onClick(View v) {
        Incognito_Activity.webView.loadUrl("https://www.instagram.com/?hl=en");
    }
}
