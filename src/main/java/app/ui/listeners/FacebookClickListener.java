/*
 * Click handler that loads the Facebook home page into Incognito_Activity's static webView; the
 * decorator passed to the constructor is not stored.
 */
package app.ui.listeners;

import static com.telrono.indianbrowser.Activity.Incognito_Activity.webView;

import android.view.View;

import com.telrono.indianbrowser.Activity.Incognito_Activity;

public class FacebookClickListener implements View.OnClickListener {

    public FacebookClickListener(Incognito_Activity.TabViewDecorator decorator) {

    }

    @Override
    public void onClick(View view) {
        // Uses the statically imported shared webView, so the page opens in whichever WebView that
        // field refers to when the click arrives.
        webView.loadUrl("https://www.facebook.com/");
    }
}
