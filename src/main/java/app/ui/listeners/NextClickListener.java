/*
 * Click handler that passes each click to the tab decorator's forward navigation.
 */
package app.ui.listeners;

import android.view.View;

import com.telrono.indianbrowser.Activity.Browser_Activity.TabViewDecorator;

public class NextClickListener implements View.OnClickListener {
    public final TabViewDecorator host;

    public NextClickListener(TabViewDecorator host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        host.navigateForward();
    }
}
