/*
 * Click handler that forwards every click to the held tab decorator's navigateBack and does
 * nothing else.
 */
package app.ui.listeners;

import android.view.View;

import com.telrono.indianbrowser.Activity.Browser_Activity;

public class BrowserMenuListener implements View.OnClickListener {
    private final Browser_Activity.TabViewDecorator host;

    public BrowserMenuListener(Browser_Activity.TabViewDecorator host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
            host.navigateBack();
       
    }
}
