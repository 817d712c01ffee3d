/*
 * Loads the LinkedIn India home page in the incognito activity's static WebView on click; the
 * decorator passed in is ignored.
 */
package app.ui.listeners;

import android.view.View;

import com.telrono.indianbrowser.Activity.Incognito_Activity;

public class LinkedinClickListener implements View.OnClickListener {

    public LinkedinClickListener(Incognito_Activity.TabViewDecorator decorator) {
    }

    @Override
    public void onClick(View view) {
        Incognito_Activity.webView.loadUrl("https://in.linkedin.com/");
    }
}
