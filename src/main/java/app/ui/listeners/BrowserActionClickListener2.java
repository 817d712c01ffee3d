/*
 * Click handler that moves the browser tab's page forward by passing every click to the host
 * decorator's navigateForward method.
 */
package app.ui.listeners;

import android.view.View;

import com.telrono.indianbrowser.Activity.Browser_Activity;

public class BrowserActionClickListener2 implements View.OnClickListener {
    public final Browser_Activity.TabViewDecorator host;

    public BrowserActionClickListener2(Browser_Activity.TabViewDecorator host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        host.navigateForward();
    }
}
