package app.ui.listeners;

import android.view.View;

import com.telrono.indianbrowser.Activity.Browser_Activity.TabViewDecorator;

/**
 * Delegates back navigation to the tab decorator. It does not touch the bookmark icon.
 */
public class PreviousClickListener implements View.OnClickListener {
    public final TabViewDecorator controller;

    public PreviousClickListener(TabViewDecorator controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View v) {
        controller.navigateBack();
    }
}
