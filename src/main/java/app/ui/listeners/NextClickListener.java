package app.ui.listeners;

import android.view.View;

import com.telrono.indianbrowser.Activity.Browser_Activity.TabViewDecorator;

/**
 * Delegates forward navigation to the tab decorator.
 */
public class NextClickListener implements View.OnClickListener {
    public final TabViewDecorator controller;

    public NextClickListener(TabViewDecorator controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View v) {
        controller.navigateForward();
    }
}
