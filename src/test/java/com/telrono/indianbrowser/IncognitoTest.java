/*
 * Exercises Incognito_Activity end to end under Robolectric: each test opens the main browser,
 * taps its incognito button and builds the private screen from the Intent that tap started, then
 * drives it only through its own views, menu popup, tab switcher toolbar, snackbar and back key.
 * startIncognito keeps the launching browser in a field so tests can check it stays open. showPage
 * leaves the home view for a page. menu, toolbarItem, undo and pressBack each idle the main
 * Looper, so posted work finishes before the next assertion. Both activities' static webView
 * fields are compared to show the private screen loads in its own view and writes no history.
 */
package com.telrono.indianbrowser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import app.database.BookmarkStore;
import app.ui.fragment.BookmarkFragment;
import app.ui.fragment.BrowserTab;
import app.ui.fragment.HistoryFragment;

import com.google.android.material.snackbar.SnackbarContentLayout;
import com.telrono.indianbrowser.Activity.Browser_Activity;
import com.telrono.indianbrowser.Activity.Incognito_Activity;
import com.telrono.indianbrowser.Utils.Prefrancemanager;

import java.io.File;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The private screen, opened as the app opens it and driven through its own views. */
@RunWith(RobolectricTestRunner.class)
public class IncognitoTest {

    /**
     * Set by startIncognito; tests check it is not finishing when the private screen closes.
     */
    private Browser_Activity browser;

    /**
     * Runs after every test, including one whose assertion failed, so the clean-up in
     * AppTestSupport always happens.
     */
    @After
    public void forgetBackgroundChoreographers() throws Exception {
        AppTestSupport.forgetBackgroundChoreographers();
    }

    /** Opens the private screen from the home's incognito button, building it from the started Intent. */
    private Incognito_Activity startIncognito() throws Exception {
        browser = AppTestSupport.startBrowser();
        AppTestSupport.click(browser, R.id.new_incognito);
        // The Intent comes from the browser's started-activity queue, so the private screen is
        // built with exactly the component and extras the button set.
        Incognito_Activity activity = (Incognito_Activity) LaunchTest.start(shadowOf(browser).getNextStartedActivity());
        // Lets work posted during setup finish before tests count tabs or check views.
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /** Loads a page from a home shortcut; the WebView then reports it fully loaded. */
    private static void showPage(Incognito_Activity activity) {
        // li_amazon is the page whose URL the copy and share tests expect.
        AppTestSupport.click(activity, R.id.li_amazon);
        WebView webView = Incognito_Activity.webView;
        // The shadow WebView fetches nothing, so the end of the load is reported by hand through
        // the chrome client.
        shadowOf(webView).getWebChromeClient().onProgressChanged(webView, 100);
    }

    /** Opens the menu popup and taps one of its items, which must be on show. */
    private static void menu(Incognito_Activity activity, int id) {
        AppTestSupport.click(activity, R.id.web_menu);
        View item = ShadowDialog.getLatestDialog().findViewById(id);
        // Fails the test if the popup hides the item in the current state, such as web_next on the
        // home view, rather than clicking a hidden view.
        assertTrue(item.isShown());
        item.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Taps an item of the tab switcher's toolbar menu. */
    private static void toolbarItem(Incognito_Activity activity, int id) {
        // The toolbar is on show only while the switcher is open, so callers open it first;
        // performIdentifierAction runs the item's handler as a tap would.
        Toolbar toolbar = activity.tabSwitcher.getToolbars()[0];
        assertTrue(toolbar.isShown());
        toolbar.getMenu().performIdentifierAction(id, 0);
        ShadowLooper.idleMainLooper();
    }

    private static void undo(Incognito_Activity activity) {
        ViewGroup bar = (ViewGroup) activity.snackbar.getView();
        ((SnackbarContentLayout) bar.getChildAt(0)).getActionView().performClick();
        ShadowLooper.idleMainLooper();
    }

    private static void pressBack(Activity activity) {
        // A down and an up are sent, as the system does for one press of back.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        ShadowLooper.idleMainLooper();
    }

    private static Fragment shownFragment(Incognito_Activity activity) {
        // Null when nothing is in fragment_load, which the tests read as nothing overlaid on the
        // page.
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_load);
    }

    /** Types into the address entry that the search box opens, and goes. */
    private static void enterAddress(Incognito_Activity activity, String text) {
        AppTestSupport.click(activity, R.id.search_text);
        BrowserTab tab = (BrowserTab) shownFragment(activity);
        // The address entry opens as a BrowserTab whose mode is 1, the same value the bookmark and
        // history fragments carry when opened here.
        assertEquals(1, tab.mode);
        ((EditText) tab.rootView.findViewById(R.id.search_edit)).setText(text);
        // The text is submitted with the search_go button rather than an editor action.
        tab.rootView.findViewById(R.id.search_go).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static void assertFinishedWithFade(Activity activity) {
        // Finishing alone is not enough: the pending transition read from the shadow must be the
        // fadein and fadeout pair.
        assertTrue(activity.isFinishing());
        assertEquals(R.anim.fadein, shadowOf(activity).getPendingTransitionEnterAnimationResourceId());
        assertEquals(R.anim.fadeout, shadowOf(activity).getPendingTransitionExitAnimationResourceId());
    }

    @Test
    public void opensFromHomeButtonAndMainMenuWithItsOwnTabAndHome() throws Exception {
        Incognito_Activity activity = startIncognito();
        assertEquals(1, activity.tabSwitcher.getCount());
        assertEquals(View.VISIBLE, activity.homeView.getVisibility());
        assertEquals(View.GONE, Incognito_Activity.webView.getVisibility());
        // assertNotSame shows the two activities' static webView fields hold different views.
        assertNotSame(Browser_Activity.webView, Incognito_Activity.webView);

        AppTestSupport.click(browser, R.id.web_menu);
        // A second route in: the main browser's private_tab menu item also starts
        // Incognito_Activity, checked only by the started Intent's class.
        ShadowDialog.getLatestDialog().findViewById(R.id.private_tab).performClick();
        Intent started = shadowOf(browser).getNextStartedActivity();
        assertEquals(Incognito_Activity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void tabsAddRemoveWithUndoAndClear() throws Exception {
        Incognito_Activity activity = startIncognito();
        // The switcher is opened first because toolbarItem checks its toolbar is on show.
        AppTestSupport.click(activity, R.id.tab_switcher_button);
        assertTrue(activity.tabSwitcher.isSwitcherShown());
        toolbarItem(activity, R.id.add_tab_menu_item);
        assertEquals(2, activity.tabSwitcher.getCount());
        // The switcher toolbar's "+" adds one too.
        AppTestSupport.click(activity, R.id.tab_switcher_button);
        Toolbar toolbar = activity.tabSwitcher.getToolbars()[0];
        // The "+" is found by type rather than id; the count going from 2 to 3 shows one tab was
        // added.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        ShadowLooper.idleMainLooper();
        assertEquals(3, activity.tabSwitcher.getCount());

        AppTestSupport.click(activity, R.id.tab_switcher_button);
        // Remove takes the count from 3 to 2 and shows the snackbar that undo acts on.
        toolbarItem(activity, R.id.remove_tab_menu_item);
        assertEquals(2, activity.tabSwitcher.getCount());
        assertTrue(activity.snackbar.isShown());
        undo(activity);
        assertEquals(3, activity.tabSwitcher.getCount());

        // The switcher is still open after undo, so toolbarItem's isShown check passes without
        // reopening it.
        toolbarItem(activity, R.id.clear_tabs_menu_item);
        assertEquals(0, activity.tabSwitcher.getCount());
        // One undo brings back all three cleared tabs, not only the last one.
        undo(activity);
        assertEquals(3, activity.tabSwitcher.getCount());
    }

    @Test
    public void homeShortcutsAndAddressEntryLoadInItsOwnWebView() throws Exception {
        Incognito_Activity activity = startIncognito();
        // ids and urls are parallel arrays: shortcut i must load urls[i], and two pairs of
        // shortcuts share a URL.
        int[] ids = {R.id.google, R.id.li_twitter, R.id.li_linkdin, R.id.li_google, R.id.li_amazon,
                R.id.li_insta, R.id.li_spotify, R.id.facebook, R.id.youtube, R.id.instagram};
        String[] urls = {"https://www.google.com/", "https://www.twitter.com/", "https://in.linkedin.com/",
                "https://www.google.com/", "https://www.amazon.in/", "https://www.instagram.com/?hl=en",
                "https://www.spotify.com/", "https://www.facebook.com/", "https://www.youtube.com/",
                "https://www.instagram.com/?hl=en"};
        for (int i = 0; i < ids.length; i++) {
            AppTestSupport.click(activity, ids[i]);
            assertEquals(urls[i], AppTestSupport.loadedUrl(Incognito_Activity.webView));
        }
        // The main browser's WebView was never loaded, so loadedUrl gives null for it.
        assertNull(AppTestSupport.loadedUrl(Browser_Activity.webView));

        // A plain word, not a URL, becomes a search with q=cats; the entry closes, leaving
        // fragment_load empty, and the home view hides.
        enterAddress(activity, "cats");
        assertEquals("https://www.google.com/search?q=cats", AppTestSupport.loadedUrl(Incognito_Activity.webView));
        assertEquals(View.GONE, activity.homeView.getVisibility());
        assertNull(shownFragment(activity));

        // The address line reopens the entry on the page shown.
        AppTestSupport.click(activity, R.id.search_link);
        BrowserTab tab = (BrowserTab) shownFragment(activity);
        assertEquals(Incognito_Activity.webView.getUrl(), ((EditText) tab.rootView.findViewById(R.id.search_edit)).getText().toString());
    }

    @Test
    public void menuNewTabRefreshBookmarksAndHistory() throws Exception {
        Incognito_Activity activity = startIncognito();
        // new_tab raises the count from 1 to 2 and shows its toast; Refresh later calls reload
        // exactly once.
        menu(activity, R.id.new_tab);
        assertEquals("New Tab Add Successfully", ShadowToast.getTextOfLatestToast());
        assertEquals(2, activity.tabSwitcher.getCount());
        showPage(activity);
        menu(activity, R.id.Refresh);
        assertEquals(1, shadowOf(Incognito_Activity.webView).getReloadInvocations());
        menu(activity, R.id.bookmarks);
        // Bookmarks and history open inside fragment_load with mode 1.
        assertEquals(1, ((BookmarkFragment) shownFragment(activity)).mode);
        menu(activity, R.id.history);
        assertEquals(1, ((HistoryFragment) shownFragment(activity)).mode);
        // The private menu offers no downloads or settings.
        assertFalse(ShadowDialog.getLatestDialog().findViewById(R.id.download).isShown());
        assertFalse(ShadowDialog.getLatestDialog().findViewById(R.id.setting).isShown());
    }

    @Test
    public void menuFindShowsTheFindBarAndRefusesAnEmptyKeyword() throws Exception {
        Incognito_Activity activity = startIncognito();
        menu(activity, R.id.find);
        // Kept to check that the menu itself closed, since no find dialog opened.
        Dialog menuDialog = ShadowDialog.getLatestDialog();
        // On the home view there is no page to search: the item only closes the menu.
        assertFalse(menuDialog.isShowing());
        showPage(activity);
        menu(activity, R.id.find);
        Dialog find = ShadowDialog.getLatestDialog();
        EditText keyword = find.findViewById(R.id.search_text);
        // A keyword of only spaces counts as empty: the toast shows and the dialog stays open.
        keyword.setText("  ");
        find.findViewById(R.id.search).performClick();
        assertEquals("Enter search keyword!", ShadowToast.getTextOfLatestToast());
        assertTrue(find.isShowing());
        keyword.setText("deal");
        find.findViewById(R.id.search).performClick();
        // A real keyword closes the dialog, swaps the bottom buttons for the find bar and shows
        // the keyword in it.
        assertFalse(find.isShowing());
        assertEquals(View.VISIBLE, activity.searchBar.getVisibility());
        assertEquals(View.GONE, activity.bottomButtons.getVisibility());
        assertEquals("deal", activity.searchKeywordView.getText().toString());
        // Up and down only have to run without error here; closing clears the keyword and brings
        // the bottom buttons back.
        AppTestSupport.click(activity, R.id.search_up);
        AppTestSupport.click(activity, R.id.search_down);
        AppTestSupport.click(activity, R.id.search_close);
        assertEquals(View.GONE, activity.searchBar.getVisibility());
        assertEquals(View.VISIBLE, activity.bottomButtons.getVisibility());
        assertEquals("", activity.searchKeywordView.getText().toString());
    }

    @Test
    public void menuCopyAndShareThePage() throws Exception {
        Incognito_Activity activity = startIncognito();
        showPage(activity);
        menu(activity, R.id.copy);
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard holds the li_amazon URL that showPage loaded.
        assertEquals("https://www.amazon.in/", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Link copied", ShadowToast.getTextOfLatestToast());
        menu(activity, R.id.share);
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // Share starts an ACTION_SEND Intent carrying the page URL as EXTRA_TEXT.
        assertEquals("https://www.amazon.in/", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void menuHomeNextAndPreviousFollowTheHomePage() throws Exception {
        Incognito_Activity activity = startIncognito();
        WebView webView = Incognito_Activity.webView;
        showPage(activity);
        // With the default home_page setting, home shows the home view and clears the WebView's
        // history.
        menu(activity, R.id.web_home);
        assertEquals(View.VISIBLE, activity.homeView.getVisibility());
        assertEquals(View.GONE, webView.getVisibility());
        assertTrue(shadowOf(webView).wasClearHistoryCalled());
        // On the home view the menu hides its back and forward row.
        AppTestSupport.click(activity, R.id.web_menu);
        assertFalse(ShadowDialog.getLatestDialog().findViewById(R.id.web_next).isShown());

        // With "Blank", back with no page history hides the page without showing the home view.
        Prefrancemanager.editor.putString("home_page", "Blank").commit();
        showPage(activity);
        shadowOf(webView).setCanGoBack(true);
        menu(activity, R.id.web_previous);
        // With page history, previous calls goBack once and changes no views.
        assertEquals(1, shadowOf(webView).getGoBackInvocations());
        shadowOf(webView).setCanGoBack(false);
        menu(activity, R.id.web_previous);
        assertEquals(View.GONE, webView.getVisibility());
        assertEquals(View.GONE, activity.homeView.getVisibility());
        // Forward brings back the page that back hid.
        menu(activity, R.id.web_next);
        // Forward shows the page again and puts its URL back in the url view.
        assertEquals(View.VISIBLE, webView.getVisibility());
        assertEquals(webView.getUrl(), activity.urlView.getText().toString());
        // The first previous returns to the blank state without finishing; the second, with
        // nothing left, finishes with the fade.
        menu(activity, R.id.web_previous);
        assertFalse(activity.isFinishing());
        menu(activity, R.id.web_previous);
        assertFinishedWithFade(activity);
    }

    @Test
    public void downloadsEnqueueIntoTheSetFolder() throws Exception {
        Incognito_Activity activity = startIncognito();
        Prefrancemanager.editor.putString("download_path", "/storage/emulated/0/Download/Indian Browser/").commit();
        // Two downloads are started: a data: URL, then an https URL; only the https one ends up
        // queued.
        shadowOf(Incognito_Activity.webView).getDownloadListener()
                .onDownloadStart("data:application/pdf;base64,JVBERi0=", "agent", null, "application/pdf", 10);
        shadowOf(Incognito_Activity.webView).getDownloadListener()
                .onDownloadStart("https://example.com/files/report.pdf", "agent", null, "application/pdf", 10);
        DownloadManager manager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        Cursor download = manager.query(new DownloadManager.Query());
        assertEquals(1, download.getCount());
        download.moveToFirst();
        assertEquals("https://example.com/files/report.pdf", download.getString(download.getColumnIndex(DownloadManager.COLUMN_URI)));
        File folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        // The local path is the public Downloads folder, then the subfolder that download_path
        // names under Download, then report.pdf from the URL's last segment.
        assertEquals(new File(folder, "Indian Browser/report.pdf").getPath(),
                Uri.parse(download.getString(download.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI))).getPath());
    }

    @Test
    public void closeButtonFinishesWithTheFade() throws Exception {
        Incognito_Activity activity = startIncognito();
        // On the private screen the same new_incognito button closes it with the fade, while the
        // browser behind it stays open.
        AppTestSupport.click(activity, R.id.new_incognito);
        assertFinishedWithFade(activity);
        assertFalse(browser.isFinishing());
    }

    @Test
    public void writesNoHistoryRowsAndNoTypedHistory() throws Exception {
        Incognito_Activity activity = startIncognito();
        // Saving is on, so the empty history below comes from the private screen and not from the
        // setting.
        assertTrue(Prefrancemanager.isSaveHistoryEnabled());
        enterAddress(activity, "https://example.com/");
        WebView webView = Incognito_Activity.webView;
        // The start, title, progress and finish callbacks are replayed by hand.
        shadowOf(webView).getWebViewClient().onPageStarted(webView, "https://example.com/", null);
        shadowOf(webView).getWebChromeClient().onReceivedTitle(webView, "Example");
        shadowOf(webView).getWebChromeClient().onProgressChanged(webView, 100);
        shadowOf(webView).getWebViewClient().onPageFinished(webView, "https://example.com/");
        assertEquals("https://example.com/", AppTestSupport.loadedUrl(webView));
        // A fresh BookmarkStore reads the stored rows, and Prefrancemanager.getHistory holds
        // entered history; both stay empty.
        assertTrue(new BookmarkStore(activity).getHistory().isEmpty());
        assertEquals("", Prefrancemanager.getHistory());
    }

    @Test
    public void backKeyStepsBackThenEndsInTheMainBrowser() throws Exception {
        Incognito_Activity activity = startIncognito();
        showPage(activity);
        // With no page history, the first back returns to the home view without finishing.
        pressBack(activity);
        assertEquals(View.VISIBLE, activity.homeView.getVisibility());
        assertEquals(View.GONE, Incognito_Activity.webView.getVisibility());
        assertFalse(activity.isFinishing());
        // Back on the home view finishes with the fade and leaves the browser open.
        pressBack(activity);
        assertFinishedWithFade(activity);
        assertFalse(browser.isFinishing());
    }

    @Test
    public void backKeyClosesWhatIsOpenFirst() throws Exception {
        Incognito_Activity activity = startIncognito();
        WebView webView = Incognito_Activity.webView;
        showPage(activity);
        // Page history comes before the home view.
        shadowOf(webView).setCanGoBack(true);
        // canGoBack true makes back call goBack once instead of showing the home view.
        pressBack(activity);
        assertEquals(1, shadowOf(webView).getGoBackInvocations());
        // The find bar before page history.
        menu(activity, R.id.find);
        Dialog find = ShadowDialog.getLatestDialog();
        ((EditText) find.findViewById(R.id.search_text)).setText("deal");
        find.findViewById(R.id.search).performClick();
        // Back closes the find bar; goBack still counted once shows that back did only that.
        pressBack(activity);
        assertEquals(View.GONE, activity.searchBar.getVisibility());
        assertEquals(1, shadowOf(webView).getGoBackInvocations());
        // An open fragment before the find bar.
        menu(activity, R.id.bookmarks);
        // Back removes the bookmark fragment from fragment_load before anything else.
        pressBack(activity);
        assertNull(shownFragment(activity));
        // The switcher before the fragment; with no tabs left, back opens a new one.
        AppTestSupport.click(activity, R.id.tab_switcher_button);
        // Back closes an open switcher.
        pressBack(activity);
        assertFalse(activity.tabSwitcher.isSwitcherShown());
        AppTestSupport.click(activity, R.id.tab_switcher_button);
        toolbarItem(activity, R.id.clear_tabs_menu_item);
        // After clear, back with no tabs adds one tab, taking the count to 1, and the activity
        // keeps running.
        pressBack(activity);
        assertEquals(1, activity.tabSwitcher.getCount());
        assertFalse(activity.isFinishing());
    }
}
