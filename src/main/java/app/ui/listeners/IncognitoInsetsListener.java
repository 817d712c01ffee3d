package app.ui.listeners;

import android.graphics.RectF;
import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.telrono.indianbrowser.Activity.Incognito_Activity;
import com.telrono.indianbrowser.R;

import de.mrapp.android.tabswitcher.TabSwitcher;

/**
 * Incognito counterpart of the browser insets handling, laying out this activity's tab switcher.
 */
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
        // Padding uses all four inset values, including the bottom one read here.
        host.tabSwitcher.setPadding(systemWindowInsetLeft, systemWindowInsetTop, systemWindowInsetRight, windowInsetsCompat.getSystemWindowInsetBottom());
        // Example: a top inset of 24 px plus a 48 px tablet container gives a top of 72 px.
        float f2 = 0.0f + ((float) systemWindowInsetTop);
        if (host.tabSwitcher.getLayout() == d.a.a.a.e_2.TABLET) {
            f2 += (float) host.getResources().getDimensionPixelSize(R.dimen.tablet_tab_container_height);
        }
        // Both calls below receive this same rectangle; the insets are returned as received.
        RectF rectF = new RectF((float) systemWindowInsetLeft, f2, (float) (b.r.u.V(host) - systemWindowInsetRight), f2 + ((float) b.r.u.U(host, R.attr.actionBarSize)));
        TabSwitcher tabSwitcher = host.tabSwitcher;
        d.a.b.b_2.a(-1, -1, "The threshold must be at least -1");
        tabSwitcher.h(new d.a.a.a.t(-1, rectF, -1L, null));
        TabSwitcher tabSwitcher2 = host.tabSwitcher;
        d.a.b.b_2.a(-1, -1, "The threshold must be at least -1");
        tabSwitcher2.h(new d.a.a.a.h_2(-1, rectF, null));
        return windowInsetsCompat;
    }
}
