/*
 * Click listener that loads the Google home page in the shared static Incognito_Activity.webView.
 * The owner tab passed in is not kept.
 */
package app.ui.listeners;

import android.view.View;

import com.telrono.indianbrowser.Activity.Incognito_Activity;

public class IncognitoGoogleHomeListener implements View.OnClickListener {
    public IncognitoGoogleHomeListener(Incognito_Activity.TabViewDecorator owner) {}
    @Override
    public void onClick(View v) {
        Incognito_Activity.webView.loadUrl("https://www.google.com/");
    }
}
