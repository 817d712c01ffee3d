/*
 * Click handler that passes each click to the tab decorator to start voice search; the decorator
 * is its only state.
 */
package app.ui.listeners;

import android.view.View;

import com.telrono.indianbrowser.Activity.Browser_Activity.TabViewDecorator;

public class BrowserActionListener implements View.OnClickListener {
    public final TabViewDecorator host;

    public BrowserActionListener(TabViewDecorator host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        host.startVoiceSearch();
    }
}
