/*
 * Reloads the page in the shared browser webView on a click; the decorator passed to the
 * constructor is not kept.
 */
package app.ui.listeners;

import android.view.View;

import com.telrono.indianbrowser.Activity.Browser_Activity;

public class ReloadListener2 implements View.OnClickListener {

    public ReloadListener2(Browser_Activity.TabViewDecorator browserActions) {
        // No initialization needed
    }

    @Override
    public void onClick(View view) {
        Browser_Activity.webView.reload();
    }
}
