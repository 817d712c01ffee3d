/*
 * Click handler that reloads the page in the WebView held statically by Incognito_Activity; the
 * decorator argument is not kept.
 */
package app.ui.listeners;

import android.view.View;

import com.telrono.indianbrowser.Activity.Incognito_Activity;

public class IncognitoReloadListener implements View.OnClickListener {

    public IncognitoReloadListener(Incognito_Activity.TabViewDecorator decorator) {

    }

    @Override
    public void onClick(View view) {

        Incognito_Activity.webView.reload();
    }
}
