/*
 * Adds a new tab at the front of the incognito activity's tab switcher on click, using the button
 * reveal animation.
 */
package app.ui.listeners;

import android.view.View;

import com.telrono.indianbrowser.Activity.Incognito_Activity;

public class IncognitoAddTabClickListener implements View.OnClickListener {
    public final Incognito_Activity host;

    public IncognitoAddTabClickListener(Incognito_Activity incognito_activity) {
        host = incognito_activity;
    }

    @Override
    public void onClick(View view) {
        // Read before the add, so createTab gets the count from before the new tab is inserted.
        int count = host.tabSwitcher.getCount();
        host.tabSwitcher.addTab(host.createTab(count), 0, host.createButtonRevealAnimation());
    }
}
