/*
 * Tests the browser's tab switcher: showing and hiding it, adding tabs in three ways, removing one
 * with undo, clearing all with undo, and checking that each tab loads pages into its own WebView.
 * The helpers drive the switcher's own toolbar: menu picks a menu item by id, switcherButton finds
 * the counter button there, and find walks a view tree for the first match. Tab kinds are told
 * apart by the integer each tab stores in its parameters under Browser_Activity.viewTypeKey. Every
 * action is followed by draining the main looper, and after each test background choreographers
 * are forgotten through AppTestSupport.
 */
package com.telrono.indianbrowser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import app.ui.listeners.NewTabListener2;

import com.telrono.indianbrowser.Activity.Browser_Activity;

import de.mrapp.android.tabswitcher.Tab;
import de.mrapp.android.tabswitcher.TabSwitcher;

import java.util.function.Predicate;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class TabsTest {

    @After
    public void forgetBackgroundChoreographers() throws Exception {
        // An @After method runs after every test, including one that fails.
        AppTestSupport.forgetBackgroundChoreographers();
    }

    /** The first view under root that matches, depth first. */
    private static View find(View root, Predicate<View> test) {
        // The root is tested first, so a matching root is returned without visiting its children.
        // Children are searched in index order, and the first hit ends the search.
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
        // Returns null when nothing matches, and a caller that dereferences the result then fails
        // with a NullPointerException.
        return null;
    }

    /** Picks an item of the switcher's toolbar menu, as a tap on it does. */
    private static void menu(Browser_Activity activity, int id) {
        activity.tabSwitcher.getToolbars()[0].getMenu().performIdentifierAction(id, 0);
        ShadowLooper.idleMainLooper();
    }

    /** The tab switcher button in the switcher's own toolbar. */
    private static ImageButton switcherButton(Browser_Activity activity) {
        // The counter button is the action view of the toggle menu item, not a plain menu icon.
        return (ImageButton) activity.tabSwitcher.getToolbars()[0].getMenu()
                .findItem(R.id.toggle_tab_switcher_menu_item).getActionView();
    }

    private static String tabButtonText(Browser_Activity activity) {
        return AppTestSupport.count(activity.tabSwitcherButton);
    }

    private static int viewType(Tab tab) {
        // Reads the integer stored under viewTypeKey in the tab's parameters. The tests expect 1,
        // 2 and 0 for the three ways of adding a tab.
        return tab.getParameters().getInt(Browser_Activity.viewTypeKey);
    }

    private static String snackbarText(Browser_Activity activity) {
        // Reads the snackbar's built-in message view through its Material library id.
        return ((TextView) activity.snackbar.getView().findViewById(com.google.android.material.R.id.snackbar_text))
                .getText().toString();
    }

    private static void undo(Browser_Activity activity) {
        // Clicks the snackbar's action button, which undoes the last removal.
        activity.snackbar.getView().findViewById(com.google.android.material.R.id.snackbar_action).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void switcherButtonShowsAndHidesTheSwitcherRetitlingTheTab() {
        Browser_Activity activity = AppTestSupport.startBrowser();
        TabSwitcher switcher = activity.tabSwitcher;
        assertEquals("New Tab", switcher.getSelectedTab().getTitle().toString());

        AppTestSupport.click(activity, R.id.tab_switcher_button);
        assertTrue(switcher.isSwitcherShown());
        // Opening the switcher retitles a tab that has no page loaded as Private Search.
        assertEquals("Private Search", switcher.getSelectedTab().getTitle().toString());
        assertEquals("1", AppTestSupport.count(switcherButton(activity)));

        switcherButton(activity).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(switcher.isSwitcherShown());

        AppTestSupport.click(activity, R.id.google);
        WebView webView = Browser_Activity.webView;
        // Driving the WebChromeClient to 100% progress means the tab takes the page title once the
        // switcher opens.
        shadowOf(webView).getWebChromeClient().onProgressChanged(webView, 100);
        AppTestSupport.click(activity, R.id.tab_switcher_button);
        assertTrue(switcher.isSwitcherShown());
        assertEquals(webView.getTitle(), switcher.getSelectedTab().getTitle().toString());
    }

    @Test
    public void backHidesTheSwitcherAndWithNoTabsAddsOne() {
        Browser_Activity activity = AppTestSupport.startBrowser();
        TabSwitcher switcher = activity.tabSwitcher;
        AppTestSupport.click(activity, R.id.tab_switcher_button);

        // With the switcher shown, back only hides it and does not finish the activity.
        activity.onBackPressed();
        ShadowLooper.idleMainLooper();
        assertFalse(switcher.isSwitcherShown());
        assertFalse(activity.isFinishing());

        AppTestSupport.click(activity, R.id.tab_switcher_button);
        menu(activity, R.id.clear_tabs_menu_item);
        assertEquals(0, switcher.getCount());
        // With zero tabs, back adds a fresh New Tab instead of leaving.
        activity.onBackPressed();
        ShadowLooper.idleMainLooper();
        assertEquals(1, switcher.getCount());
        assertEquals("New Tab", switcher.getTab(0).getTitle().toString());
    }

    @Test
    public void toolbarPlusMenuAddItemAndAddButtonEachAddATab() {
        Browser_Activity activity = AppTestSupport.startBrowser();
        TabSwitcher switcher = activity.tabSwitcher;
        assertEquals("1", tabButtonText(activity));
        AppTestSupport.click(activity, R.id.tab_switcher_button);

        // The first ImageButton in the toolbar's tree is the plus button. Its new tab has view
        // type 1 and is inserted at index 0.
        find(switcher.getToolbars()[0], v -> v instanceof ImageButton).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(2, switcher.getCount());
        assertEquals(1, viewType(switcher.getTab(0)));

        AppTestSupport.click(activity, R.id.tab_switcher_button);
        // The add menu item creates a tab of view type 2, also at the front.
        menu(activity, R.id.add_tab_menu_item);
        assertEquals(3, switcher.getCount());
        assertEquals(2, viewType(switcher.getTab(0)));

        // The library shows its add button only in a tablet layout, which this version never picks:
        // the listener is called as that button calls it.
        new NewTabListener2(activity).onAddTab(switcher);
        ShadowLooper.idleMainLooper();
        AppTestSupport.click(activity, R.id.tab_switcher_button);
        assertEquals(4, switcher.getCount());
        // The listener's tab has view type 0. Every new tab is inserted at index 0, so the front
        // tab is always the newest.
        assertEquals(0, viewType(switcher.getTab(0)));
        assertEquals("4", AppTestSupport.count(switcherButton(activity)));

        activity.onBackPressed();
        ShadowLooper.idleMainLooper();
        // After the switcher hides, the browser's own tab button shows the same count of four.
        assertEquals("4", tabButtonText(activity));
    }

    @Test
    public void removeShowsUndoThatRestoresTheTabAtItsIndexUntilTheSwitcherHides() {
        Browser_Activity activity = AppTestSupport.startBrowser();
        TabSwitcher switcher = activity.tabSwitcher;
        AppTestSupport.click(activity, R.id.tab_switcher_button);
        menu(activity, R.id.add_tab_menu_item);
        AppTestSupport.click(activity, R.id.tab_switcher_button);
        // The selected tab and its index are recorded so that undo can be checked for the same
        // object at the same place.
        Tab removed = switcher.getSelectedTab();
        int index = switcher.getSelectedTabIndex();

        menu(activity, R.id.remove_tab_menu_item);
        assertEquals(1, switcher.getCount());
        // The snackbar names the removed tab by its title.
        assertEquals("Removed Private Search", snackbarText(activity));
        assertTrue(activity.snackbar.isShown());

        undo(activity);
        assertEquals(2, switcher.getCount());
        // assertSame shows that undo reinserts the very same Tab object at its old index.
        assertSame(removed, switcher.getTab(index));

        menu(activity, R.id.remove_tab_menu_item);
        // Hiding the switcher drops the pending undo, so the snackbar is neither shown nor queued.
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
        AppTestSupport.click(activity, R.id.tab_switcher_button);
        menu(activity, R.id.add_tab_menu_item);
        AppTestSupport.click(activity, R.id.tab_switcher_button);
        Tab first = switcher.getTab(0), second = switcher.getTab(1), third = switcher.getTab(2);

        // One clear removes all three tabs and shows a single snackbar.
        menu(activity, R.id.clear_tabs_menu_item);
        assertEquals(0, switcher.getCount());
        assertEquals("Removed all tabs", snackbarText(activity));

        undo(activity);
        assertEquals(3, switcher.getCount());
        // One undo restores all three tabs in their original order.
        assertSame(first, switcher.getTab(0));
        assertSame(second, switcher.getTab(1));
        assertSame(third, switcher.getTab(2));
    }

    @Test
    public void aNewTabsPageLoadsIntoThatTabsWebView() {
        Browser_Activity activity = AppTestSupport.startBrowser();
        WebView first = Browser_Activity.webView;
        AppTestSupport.click(activity, R.id.tab_switcher_button);
        menu(activity, R.id.add_tab_menu_item);
        // Adding a tab replaces the static webView field with the new tab's WebView.
        WebView second = Browser_Activity.webView;
        assertNotSame(first, second);

        AppTestSupport.click(activity, R.id.google);
        // The Google shortcut loads only into the new tab's WebView, and the first WebView still
        // has no URL.
        assertNotNull(AppTestSupport.loadedUrl(second));
        assertNull(AppTestSupport.loadedUrl(first));
    }
}
