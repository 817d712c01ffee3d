/*
 * Click handler that loads one fixed web address into the incognito activity's shared static
 * WebView. The decorator passed to the constructor is not stored.
 */
package app.ui.listeners;

import android.view.View;

import com.telrono.indianbrowser.Activity.Incognito_Activity;
import com.telrono.indianbrowser.Activity.Incognito_Activity.TabViewDecorator;

public class SpotifyLinkListener implements View.OnClickListener {
    public SpotifyLinkListener(TabViewDecorator decorator) {
    }

    @Override
    public void onClick(View v) {
        Incognito_Activity.webView.loadUrl("https://www.spotify.com/");
    }
}
