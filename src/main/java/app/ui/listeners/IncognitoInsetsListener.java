/*
 * Handles window insets for the incognito activity. It pads the tab switcher by the system window
 * insets and adds swipe and pull-down drag gestures to it. Both gestures are limited to one strip
 * that is an action bar high, starts below the top inset and runs from the left inset to the
 * display width minus the right inset.
 */
package app.ui.listeners;

import android.graphics.RectF;
import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.telrono.indianbrowser.Activity.Incognito_Activity;
import com.telrono.indianbrowser.R;

import de.mrapp.android.tabswitcher.Layout;
import de.mrapp.android.tabswitcher.PullDownGesture;
import de.mrapp.android.tabswitcher.SwipeGesture;
import de.mrapp.android.util.DisplayUtil;
import de.mrapp.android.util.ThemeUtil;
import de.mrapp.util.Condition;

public class IncognitoInsetsListener implements OnApplyWindowInsetsListener {
    public final Incognito_Activity host;

    public IncognitoInsetsListener(Incognito_Activity host) {
        this.host = host;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        int systemWindowInsetLeft = windowInsetsCompat.getSystemWindowInsetLeft();
        int systemWindowInsetTop = windowInsetsCompat.getSystemWindowInsetTop();
        int systemWindowInsetRight = windowInsetsCompat.getSystemWindowInsetRight();
        // Padding by all four insets keeps the switcher's tabs out from under the system bars.
        host.tabSwitcher.setPadding(systemWindowInsetLeft, systemWindowInsetTop, systemWindowInsetRight, windowInsetsCompat.getSystemWindowInsetBottom());
        float top = systemWindowInsetTop;
        // The tablet layout pushes the strip below its tab container, e.g. a 24 px inset with a 48
        // px container gives a top of 72 px.
        if (host.tabSwitcher.getLayout() == Layout.TABLET) {
            top += host.getResources().getDimensionPixelSize(R.dimen.tablet_tab_container_height);
        }
        // The strip's height equals the theme's actionBarSize, e.g. a top of 24 and a height of 56
        // gives a bottom of 80.
        RectF rectF = new RectF(systemWindowInsetLeft, top, DisplayUtil.getDisplayWidth(host) - systemWindowInsetRight, top + ThemeUtil.getDimensionPixelSize(host, R.attr.actionBarSize));
        Condition.INSTANCE.ensureAtLeast(-1, -1, "The threshold must be at least -1");
        host.tabSwitcher.addDragGesture(new SwipeGesture.Builder().setTouchableArea(rectF).create());
        Condition.INSTANCE.ensureAtLeast(-1, -1, "The threshold must be at least -1");
        host.tabSwitcher.addDragGesture(new PullDownGesture.Builder().setTouchableArea(rectF).create());
        // The insets are returned as received; nothing here consumes them.
        return windowInsetsCompat;
    }
}
