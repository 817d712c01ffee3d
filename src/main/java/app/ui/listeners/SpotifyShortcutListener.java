/*
 * Click handler that loads one fixed URL into the WebView held statically by Browser_Activity,
 * ignoring the decorator it receives.
 */
package app.ui.listeners;

import android.view.View;

import com.telrono.indianbrowser.Activity.Browser_Activity;

public class SpotifyShortcutListener implements View.OnClickListener {

    public SpotifyShortcutListener(Browser_Activity.TabViewDecorator decorator) {}

    @Override
    public void onClick(View v) {
        Browser_Activity.webView.loadUrl("https://www.spotify.com/");
    }
}
