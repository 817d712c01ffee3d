/*
 * Click listener that loads the Amazon India home page in the shared static
 * Incognito_Activity.webView. The owner tab is not kept.
 */
package app.ui.listeners;

import android.view.View;

import com.telrono.indianbrowser.Activity.Incognito_Activity;

public class IncognitoAmazonListener implements View.OnClickListener {
    public IncognitoAmazonListener(Incognito_Activity.TabViewDecorator owner) {}
    @Override
    public void onClick(View v) {
        Incognito_Activity.webView.loadUrl("https://www.amazon.in/");
    }
}
