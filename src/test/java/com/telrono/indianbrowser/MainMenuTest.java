/*
 * Drives Browser_Activity's main menu popup one item at a time and checks each action's visible
 * effect: tab count, reload, started activities, fragments, clipboard, share Intent, home-page
 * choice and stepping back and forward. pick opens the popup, taps an item, idles the Looper and
 * asserts the popup closed, so every item must dismiss the menu. showPage loads the google
 * shortcut and reports full progress, moving the browser from its home view to a page. Four menu
 * listener classes are swapped onto the menu button in turn to check that Home in each leaves
 * cookies, caching and form saving on.
 */
package com.telrono.indianbrowser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.telrono.indianbrowser.Activity.Browser_Activity;
import com.telrono.indianbrowser.Activity.Download_Activity;
import com.telrono.indianbrowser.Activity.Incognito_Activity;
import com.telrono.indianbrowser.Activity.first_Setting_Activity;
import com.telrono.indianbrowser.Utils.Prefrancemanager;

import app.database.BookmarkStore;
import app.ui.fragment.BookmarkFragment;
import app.ui.fragment.HistoryFragment;
import app.ui.listeners.BrowserMenuClickListener;
import app.ui.listeners.MenuClickListener;
import app.ui.listeners.PopupMenuClickListener;
import app.ui.listeners.PopupMenuListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {

    /** Opens the main menu popup and taps one of its items. */
    private static void pick(Browser_Activity activity, int item) {
        AppTestSupport.click(activity, R.id.web_menu);
        Dialog popup = ShadowDialog.getLatestDialog();
        assertTrue(popup.isShowing());
        popup.findViewById(item).performClick();
        ShadowLooper.idleMainLooper();
        // Every item must close the popup; one that left it open would fail each test that picks
        // it.
        assertFalse(popup.isShowing());
    }

    /** Loads the google shortcut and lets the engine report the page as loaded. */
    private static WebView showPage(Browser_Activity activity) {
        AppTestSupport.click(activity, R.id.google);
        WebView webView = Browser_Activity.webView;
        // The shadow WebView loads nothing, so full progress is reported through the chrome
        // client.
        shadowOf(webView).getWebChromeClient().onProgressChanged(webView, 100);
        return webView;
    }

    private static Class<?> started(Browser_Activity activity) throws Exception {
        // Takes the next Intent off the started-activity queue, so calls in a row see launches in
        // order; with nothing queued, the call fails.
        return Class.forName(shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    private static Object shownFragment(Browser_Activity activity) {
        // Pending transactions are run first, since the menu's fragment commit may not have
        // applied yet.
        activity.getSupportFragmentManager().executePendingTransactions();
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_load);
    }

    @Test
    public void itemsAddATabReloadAndOpenTheirScreens() throws Exception {
        Browser_Activity activity = AppTestSupport.startBrowser();

        pick(activity, R.id.new_tab);
        assertEquals("New Tab Add Successfully", ShadowToast.getTextOfLatestToast());
        assertEquals(2, activity.tabSwitcher.getCount());
        // The switcher button's count reads 2 after the new tab.
        assertEquals("2", AppTestSupport.count(activity.tabSwitcherButton));

        pick(activity, R.id.Refresh);
        assertEquals(1, shadowOf(Browser_Activity.webView).getReloadInvocations());

        // These three items only start another activity, read one after another from the queue.
        pick(activity, R.id.private_tab);
        assertSame(Incognito_Activity.class, started(activity));
        pick(activity, R.id.download);
        assertSame(Download_Activity.class, started(activity));
        pick(activity, R.id.setting);
        assertSame(first_Setting_Activity.class, started(activity));

        pick(activity, R.id.bookmarks);
        assertTrue(shownFragment(activity) instanceof BookmarkFragment);
        pick(activity, R.id.history);
        assertTrue(shownFragment(activity) instanceof HistoryFragment);
    }

    @Test
    public void findCopyAndShareActOnlyWhileAPageShows() {
        Browser_Activity activity = AppTestSupport.startBrowser();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // Clears launches queued at startup, so the null check below sees only what share might
        // start.
        shadowOf(activity).clearNextStartedActivities();

        // On the home view copy, share and find do nothing beyond closing the popup: no clip, no
        // Intent, no find dialog.
        pick(activity, R.id.copy);
        pick(activity, R.id.share);
        assertFalse(clipboard.hasPrimaryClip());
        assertNull(shadowOf(activity).getNextStartedActivity());
        pick(activity, R.id.find);
        // The latest dialog is still the closed menu popup, so no find dialog opened.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        WebView webView = showPage(activity);
        pick(activity, R.id.copy);
        assertEquals("https://www.google.com/", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        pick(activity, R.id.share);
        Intent send = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // Share puts the page title in EXTRA_SUBJECT and the URL in EXTRA_TEXT.
        assertEquals(webView.getTitle(), send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("https://www.google.com/", send.getStringExtra(Intent.EXTRA_TEXT));

        pick(activity, R.id.find);
        Dialog find = ShadowDialog.getLatestDialog();
        assertTrue(find.isShowing());
        assertNotNull(find.findViewById(R.id.search_text));
    }

    @Test
    public void homeShowsTheHomeViewOfTheHomePageSetting() {
        Browser_Activity activity = AppTestSupport.startBrowser();
        View home = activity.findViewById(R.id.custom_web);

        // With the default home_page setting, home shows the home view and hides the page.
        WebView webView = showPage(activity);
        pick(activity, R.id.web_home);
        assertEquals(View.VISIBLE, home.getVisibility());
        assertEquals(View.GONE, webView.getVisibility());

        // "Blank" hides both the home view and the page.
        Prefrancemanager.editor.putString("home_page", "Blank").commit();
        pick(activity, R.id.web_home);
        assertEquals(View.GONE, home.getVisibility());
        assertEquals(View.GONE, webView.getVisibility());

        // "Webpage" loads its fixed URL in the WebView and shows it.
        Prefrancemanager.editor.putString("home_page", "Webpage").commit();
        pick(activity, R.id.web_home);
        assertEquals("https://www.google.co.in/", AppTestSupport.loadedUrl(webView));
        assertEquals(View.VISIBLE, webView.getVisibility());

        // "Bookmarks" opens the bookmark fragment in fragment_load.
        Prefrancemanager.editor.putString("home_page", "Bookmarks").commit();
        pick(activity, R.id.web_home);
        assertTrue(shownFragment(activity) instanceof BookmarkFragment);
    }

    /** Home, in the browser's menu and in each user-agent branch's, keeps cookies, caching and form saving on. */
    @Test
    public void homeLeavesCookiesCachingAndFormSavingOn() {
        Browser_Activity activity = AppTestSupport.startBrowser();
        Browser_Activity.TabViewDecorator decorator = activity.tabDecorator;
        // All four listeners are built from the same decorator, switcher and activity, so only
        // their own Home handling differs.
        View.OnClickListener[] menus = {new PopupMenuListener(decorator, activity.tabSwitcher, activity),
                new PopupMenuClickListener(decorator, activity.tabSwitcher, activity),
                new BrowserMenuClickListener(decorator, activity.tabSwitcher, activity),
                new MenuClickListener(decorator, activity.tabSwitcher, activity)};
        for (View.OnClickListener menu : menus) {
            // Each round puts one listener on the menu button and loads a page first, so Home acts
            // on a page every time.
            activity.webMenuButton.setOnClickListener(menu);
            showPage(activity);
            pick(activity, R.id.web_home);
            // CookieManager is a shared instance, so each round reads the setting the latest Home
            // left.
            assertTrue(CookieManager.getInstance().acceptCookie());
            assertEquals(WebSettings.LOAD_DEFAULT, Browser_Activity.webView.getSettings().getCacheMode());
            assertTrue(Browser_Activity.webView.getSettings().getSaveFormData());
        }
    }

    @Test
    public void previousAndNextStepThroughHistoryAndTheHomeView() {
        Browser_Activity activity = AppTestSupport.startBrowser();
        View home = activity.findViewById(R.id.custom_web);
        WebView webView = showPage(activity);

        // With no page history, previous shows the home view instead of going back.
        pick(activity, R.id.web_previous);
        assertEquals(View.VISIBLE, home.getVisibility());
        assertEquals(View.GONE, webView.getVisibility());

        // Next returns from the home view to the page.
        pick(activity, R.id.web_next);
        assertEquals(View.GONE, home.getVisibility());
        assertEquals(View.VISIBLE, webView.getVisibility());

        shadowOf(webView).setCanGoBack(true);
        // With page history, previous calls goBack once.
        pick(activity, R.id.web_previous);
        assertEquals(1, shadowOf(webView).getGoBackInvocations());
    }

    @Test
    public void bookmarkStarShowsWhetherThePageIsSaved() {
        Browser_Activity activity = AppTestSupport.startBrowser();
        showPage(activity);

        AppTestSupport.click(activity, R.id.web_menu);
        // The star is iv_unbookmark when no bookmark row has the page URL.
        assertEquals(R.drawable.iv_unbookmark, starOf(ShadowDialog.getLatestDialog()));

        ContentValues row = new ContentValues();
        row.put("bookmark_name", "Google");
        row.put("bookmark_url", "https://www.google.com/");
        // A row is written straight into the Bookmark table; the star changing on the next menu
        // open shows the state is read each time the popup opens.
        new BookmarkStore(activity).getWritableDatabase().insert("Bookmark", null, row);
        AppTestSupport.click(activity, R.id.web_menu);
        assertEquals(R.drawable.iv_bookmark, starOf(ShadowDialog.getLatestDialog()));
    }

    private static int starOf(Dialog popup) {
        ImageView star = popup.findViewById(R.id.bookmark_image);
        // getCreatedFromResId gives the resource id that the star's drawable was built from.
        return shadowOf(star.getDrawable()).getCreatedFromResId();
    }
}
