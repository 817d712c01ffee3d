/*
 * Loads the Google home page into the incognito activity's static web view; the decorator passed
 * to the constructor is not kept.
 */
package app.ui.listeners;

import android.view.View;

import com.telrono.indianbrowser.Activity.Incognito_Activity;

public class GoogleClickListener implements View.OnClickListener {
    public GoogleClickListener(Incognito_Activity.TabViewDecorator decorator) {}

    @Override
    public void onClick(View v) {
        Incognito_Activity.webView.loadUrl("https://www.google.com/");
    }
}
