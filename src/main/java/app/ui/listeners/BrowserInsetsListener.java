/*
 * Reacts to window insets for the browser activity. It pads the tab switcher by the system window
 * insets, then registers a swipe gesture and a pull-down gesture. Both gestures share one
 * touchable strip that is one action bar high, sits just below the top inset and spans the display
 * width minus the side insets.
 */
package app.ui.listeners;

import android.graphics.RectF;
import android.view.View;

import com.telrono.indianbrowser.Activity.Browser_Activity;
import com.telrono.indianbrowser.R;

import de.mrapp.android.tabswitcher.Layout;
import de.mrapp.android.tabswitcher.PullDownGesture;
import de.mrapp.android.tabswitcher.SwipeGesture;
import de.mrapp.android.util.DisplayUtil;
import de.mrapp.android.util.ThemeUtil;
import de.mrapp.util.Condition;

public class BrowserInsetsListener implements androidx.core.view.OnApplyWindowInsetsListener {

    public final Browser_Activity host;

    public BrowserInsetsListener(Browser_Activity browser_activity) {
        host = browser_activity;
    }

    @Override
    public androidx.core.view.WindowInsetsCompat onApplyWindowInsets(View view, androidx.core.view.WindowInsetsCompat windowInsetsCompat) {
        int systemWindowInsetLeft = windowInsetsCompat.getSystemWindowInsetLeft();
        int systemWindowInsetTop = windowInsetsCompat.getSystemWindowInsetTop();
        int systemWindowInsetRight = windowInsetsCompat.getSystemWindowInsetRight();
        // All four insets become padding so the switcher's content stays clear of the system bars.
        this.host.tabSwitcher.setPadding(systemWindowInsetLeft, systemWindowInsetTop, systemWindowInsetRight, windowInsetsCompat.getSystemWindowInsetBottom());
        float top = systemWindowInsetTop;
        // On the tablet layout the strip starts below the tab container as well, e.g. a 24 px top
        // inset plus a 48 px container puts its top at 72 px.
        if (this.host.tabSwitcher.getLayout() == Layout.TABLET) {
            top += this.host.getResources().getDimensionPixelSize(R.dimen.tablet_tab_container_height);
        }
        // The right edge is the display width minus the right inset, e.g. 1080 − 0 = 1080, and the
        // bottom is the top plus the theme's actionBarSize.
        RectF rectF = new RectF(systemWindowInsetLeft, top, DisplayUtil.getDisplayWidth(this.host) - systemWindowInsetRight, top + ThemeUtil.getDimensionPixelSize(this.host, R.attr.actionBarSize));
        Condition.INSTANCE.ensureAtLeast(-1, -1, "The threshold must be at least -1");
        this.host.tabSwitcher.addDragGesture(new SwipeGesture.Builder().setTouchableArea(rectF).create());
        Condition.INSTANCE.ensureAtLeast(-1, -1, "The threshold must be at least -1");
        this.host.tabSwitcher.addDragGesture(new PullDownGesture.Builder().setTouchableArea(rectF).create());
        // The insets are handed back unchanged; this listener only reads them.
        return windowInsetsCompat;
    }

}
