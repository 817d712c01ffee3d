/*
 * Click listener that passes every click to the host tab's navigateForward(). The clicked view
 * itself is never used.
 */
package app.ui.listeners;

import android.view.View;

import com.telrono.indianbrowser.Activity.Browser_Activity;

public class BrowserActionOneListener implements View.OnClickListener {
    public final Browser_Activity.TabViewDecorator host;

    public BrowserActionOneListener(Browser_Activity.TabViewDecorator host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        host.navigateForward();
    }
}
