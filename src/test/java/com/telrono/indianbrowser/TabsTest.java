package com.telrono.indianbrowser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.telrono.indianbrowser.Activity.Browser_Activity;

import d.a.a.a.u;
import de.mrapp.android.tabswitcher.TabSwitcher;

import java.util.function.Predicate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class TabsTest {

    /** The first view under root that matches, depth first. */
    private static View find(View root, Predicate<View> test) {
        if (test.test(root)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), test);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Picks an item of the switcher's toolbar menu, as a tap on it does. */
    private static void menu(Browser_Activity activity, int id) {
        activity.tabSwitcher.getToolbars()[0].getMenu().performIdentifierAction(id, 0);
        ShadowLooper.idleMainLooper();
    }

    /** The tab switcher button in the switcher's own toolbar. */
    private static TextView switcherButton(Browser_Activity activity) {
        return (TextView) activity.tabSwitcher.getToolbars()[0].getMenu()
                .findItem(R.id.toggle_tab_switcher_menu_item).getActionView();
    }

    private static String tabButtonText(Browser_Activity activity) {
        return ((TextView) activity.findViewById(R.id.tab_switcher_button)).getText().toString();
    }

    private static int viewType(u tab) {
        return tab.r.getInt(Browser_Activity.viewTypeKey);
    }

    private static String snackbarText(Browser_Activity activity) {
        return ((TextView) activity.snackbar.getView().findViewById(com.google.android.material.R.id.snackbar_text))
                .getText().toString();
    }

    private static void undo(Browser_Activity activity) {
        activity.snackbar.getView().findViewById(com.google.android.material.R.id.snackbar_action).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void switcherButtonShowsAndHidesTheSwitcherRetitlingTheTab() {
        Browser_Activity activity = AppTestSupport.startBrowser();
        TabSwitcher switcher = activity.tabSwitcher;
        assertEquals("New Tab", switcher.getSelectedTab().b.toString());

        AppTestSupport.click(activity, R.id.tab_switcher_button);
        assertTrue(switcher.w());
        assertEquals("Private Search", switcher.getSelectedTab().b.toString());
        assertEquals("1", switcherButton(activity).getText().toString());

        switcherButton(activity).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(switcher.w());

        AppTestSupport.click(activity, R.id.google);
        WebView webView = Browser_Activity.webView;
        shadowOf(webView).getWebChromeClient().onProgressChanged(webView, 100);
        AppTestSupport.click(activity, R.id.tab_switcher_button);
        assertTrue(switcher.w());
        assertEquals(webView.getTitle(), switcher.getSelectedTab().b.toString());
    }

    @Test
    public void backHidesTheSwitcherAndWithNoTabsAddsOne() {
        Browser_Activity activity = AppTestSupport.startBrowser();
        TabSwitcher switcher = activity.tabSwitcher;
        AppTestSupport.click(activity, R.id.tab_switcher_button);

        activity.onBackPressed();
        ShadowLooper.idleMainLooper();
        assertFalse(switcher.w());
        assertFalse(activity.isFinishing());

        AppTestSupport.click(activity, R.id.tab_switcher_button);
        menu(activity, R.id.clear_tabs_menu_item);
        assertEquals(0, switcher.getCount());
        activity.onBackPressed();
        ShadowLooper.idleMainLooper();
        assertEquals(1, switcher.getCount());
        assertEquals("New Tab", switcher.o(0).b.toString());
    }

    @Test
    public void toolbarPlusMenuAddItemAndAddButtonEachAddATab() {
        Browser_Activity activity = AppTestSupport.startBrowser();
        TabSwitcher switcher = activity.tabSwitcher;
        assertEquals("1", tabButtonText(activity));
        AppTestSupport.click(activity, R.id.tab_switcher_button);

        find(switcher.getToolbars()[0], v -> v instanceof ImageButton).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(2, switcher.getCount());
        assertEquals(1, viewType(switcher.o(0)));

        menu(activity, R.id.add_tab_menu_item);
        assertEquals(3, switcher.getCount());
        assertEquals(2, viewType(switcher.o(0)));

        find(switcher, v -> v instanceof Button && "+".contentEquals(((Button) v).getText())).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(4, switcher.getCount());
        assertEquals(0, viewType(switcher.o(0)));
        assertEquals("4", switcherButton(activity).getText().toString());

        activity.onBackPressed();
        ShadowLooper.idleMainLooper();
        assertEquals("4", tabButtonText(activity));
    }

    @Test
    public void removeShowsUndoThatRestoresTheTabAtItsIndexUntilTheSwitcherHides() {
        Browser_Activity activity = AppTestSupport.startBrowser();
        TabSwitcher switcher = activity.tabSwitcher;
        AppTestSupport.click(activity, R.id.tab_switcher_button);
        menu(activity, R.id.add_tab_menu_item);
        u removed = switcher.getSelectedTab();
        assertSame(removed, switcher.o(1));

        menu(activity, R.id.remove_tab_menu_item);
        assertEquals(1, switcher.getCount());
        assertEquals("Removed Private Search", snackbarText(activity));
        assertTrue(activity.snackbar.isShown());

        undo(activity);
        assertEquals(2, switcher.getCount());
        assertSame(removed, switcher.o(1));

        menu(activity, R.id.remove_tab_menu_item);
        switcherButton(activity).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(activity.snackbar.isShownOrQueued());
    }

    @Test
    public void clearAllHasOneUndoThatRestoresEveryTab() {
        Browser_Activity activity = AppTestSupport.startBrowser();
        TabSwitcher switcher = activity.tabSwitcher;
        AppTestSupport.click(activity, R.id.tab_switcher_button);
        menu(activity, R.id.add_tab_menu_item);
        menu(activity, R.id.add_tab_menu_item);
        u first = switcher.o(0), second = switcher.o(1), third = switcher.o(2);

        menu(activity, R.id.clear_tabs_menu_item);
        assertEquals(0, switcher.getCount());
        assertEquals("Removed all tabs", snackbarText(activity));

        undo(activity);
        assertEquals(3, switcher.getCount());
        assertSame(first, switcher.o(0));
        assertSame(second, switcher.o(1));
        assertSame(third, switcher.o(2));
    }
}
