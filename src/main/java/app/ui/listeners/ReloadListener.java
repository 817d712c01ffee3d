/*
 * Click handler that reloads the current page in the WebView held statically by Browser_Activity;
 * the decorator argument is not kept.
 */
package app.ui.listeners;

import android.view.View;

import com.telrono.indianbrowser.Activity.Browser_Activity;

public class ReloadListener implements View.OnClickListener {


    public ReloadListener(Browser_Activity.TabViewDecorator tabViewDecorator) {

    }

    @Override
    public void onClick(View view) {
        Browser_Activity.webView.reload();
    }
}
