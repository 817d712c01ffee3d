package app.ui.listeners;

import android.graphics.RectF;
import android.view.View;

import com.telrono.indianbrowser.Activity.Browser_Activity;
import com.telrono.indianbrowser.R;

import de.mrapp.android.tabswitcher.TabSwitcher;

/**
 * Lays out the browser's tab switcher around the window insets it receives.
 */
public class BrowserInsetsListener implements androidx.core.view.OnApplyWindowInsetsListener {

    public final Browser_Activity host;

    public BrowserInsetsListener(Browser_Activity browser_activity) {
        host = browser_activity;
    }

    @Override
    public androidx.core.view.WindowInsetsCompat onApplyWindowInsets(View view, androidx.core.view.WindowInsetsCompat windowInsetsCompat) {
        // The three inset values are read once and reused for both the padding and the rectangle
        // below.
        int systemWindowInsetLeft = windowInsetsCompat.getSystemWindowInsetLeft();
        int systemWindowInsetTop = windowInsetsCompat.getSystemWindowInsetTop();
        int systemWindowInsetRight = windowInsetsCompat.getSystemWindowInsetRight();
        this.host.tabSwitcher.setPadding(systemWindowInsetLeft, systemWindowInsetTop, systemWindowInsetRight, windowInsetsCompat.getSystemWindowInsetBottom());
        // Example: a top inset of 24 px plus a 48 px tablet container puts the rectangle's top at
        // 72 px.
        float f2 = 0.0f + ((float) systemWindowInsetTop);
        if (this.host.tabSwitcher.getLayout() == d.a.a.a.e_2.TABLET) {
            f2 += (float) this.host.getResources().getDimensionPixelSize(R.dimen.tablet_tab_container_height);
        }
        // The same rectangle is passed to both calls below.
        RectF rectF = new RectF((float) systemWindowInsetLeft, f2, (float) (b.r.u.V(this.host) - systemWindowInsetRight), f2 + ((float) b.r.u.U(this.host, R.attr.actionBarSize)));
        TabSwitcher tabSwitcher = this.host.tabSwitcher;
        d.a.b.b_2.a(-1, -1, "The threshold must be at least -1");
        tabSwitcher.h(new d.a.a.a.t(-1, rectF, -1L, null));
        TabSwitcher tabSwitcher2 = this.host.tabSwitcher;
        d.a.b.b_2.a(-1, -1, "The threshold must be at least -1");
        tabSwitcher2.h(new d.a.a.a.h_2(-1, rectF, null));
        // The insets are returned as received.
        return windowInsetsCompat;
    }

}
