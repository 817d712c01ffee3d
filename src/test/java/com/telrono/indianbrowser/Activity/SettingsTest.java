/*
 * Drives the settings screens end to end under Robolectric. Each test starts a browser, walks to a
 * screen through the browser menu and the settings hub, and taps rows or dialog buttons. It then
 * checks both the stored Prefrancemanager value and its effect on Browser_Activity's static
 * WebView or window. Started activities do not run by themselves, so each hop takes the next
 * started intent from the shadow and launches it with LaunchTest.start. Several tests start a
 * second browser to show that stored values are applied again at startup.
 */
package com.telrono.indianbrowser.Activity;

import static com.telrono.indianbrowser.AppTestSupport.click;
import static com.telrono.indianbrowser.AppTestSupport.loadedUrl;
import static com.telrono.indianbrowser.AppTestSupport.startBrowser;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager.LayoutParams;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.telrono.indianbrowser.LaunchTest;
import com.telrono.indianbrowser.R;
import com.telrono.indianbrowser.Utils.Prefrancemanager;

import app.ui.utils.AppConstants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The settings hub and its screens, each reached from the browser's menu as the user reaches it. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * This is the first browser, kept so tests can reach its database, views and back handling
     * after other screens have opened.
     */
    private Browser_Activity browser;

    @Before
    public void startBrowserFirst() {
        // Running before every test means each test starts with a browser whose onCreate has
        // already run Prefrancemanager.init, so the getters work.
        browser = startBrowser();
    }

    /** Opens the screen behind the hub row with this id, reaching the hub by the browser menu's Setting item. */
    private Activity open(int row) throws Exception {
        // Every call opens a fresh hub, so the hub's started-activity queue holds only the intent
        // from this row's tap.
        Activity hub = openHub();
        click(hub, row);
        return LaunchTest.start(shadowOf(hub).getNextStartedActivity());
    }

    private Activity openHub() throws Exception {
        // Clearing earlier intents ensures the next started activity is the hub from this menu
        // tap, not one left over from an earlier open.
        shadowOf(browser).clearNextStartedActivities();
        click(browser, R.id.web_menu);
        // The menu shows as a dialog, so its Setting item is looked up in the latest dialog.
        clickIn(ShadowDialog.getLatestDialog(), R.id.setting);
        return LaunchTest.start(shadowOf(browser).getNextStartedActivity());
    }

    private static void clickIn(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        // Idling lets anything the click posted to the main thread run before the caller checks
        // the result.
        ShadowLooper.idleMainLooper();
    }

    /** Taps a settings row, then (unless 0) a radio button of the dialog it opens, then OK. */
    private static void pick(Activity screen, int row, int button) {
        click(screen, row);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A zero button taps only OK, which tests that confirming without a new pick keeps the
        // stored value.
        if (button != 0) {
            clickIn(dialog, button);
        }
        clickIn(dialog, R.id.ok);
    }

    /** The radio button that the dialog behind this row opens with. */
    private static int checkedIn(Activity screen, int row) {
        click(screen, row);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The checked id shows which option the dialog preselected from the stored value.
        int checked = ((RadioGroup) dialog.findViewById(R.id.radio_group)).getCheckedRadioButtonId();
        // Dismissing without OK stores nothing, so the caller's state is unchanged.
        dialog.dismiss();
        return checked;
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static boolean checked(Activity screen, int id) {
        return ((CheckBox) screen.findViewById(id)).isChecked();
    }

    /** Taps the toolbar's back arrow. */
    private static void backArrow(Activity screen, int toolbar) {
        ViewGroup bar = screen.findViewById(toolbar);
        // Every ImageButton child of the toolbar is tapped, so the navigation arrow is found by
        // its type rather than an id.
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (bar.getChildAt(i) instanceof ImageButton) {
                bar.getChildAt(i).performClick();
            }
        }
        ShadowLooper.idleMainLooper();
    }

    /** Taps a privacy row and answers its question with the given button. */
    private static void answer(Activity privacy, int row, int button) {
        click(privacy, row);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // AlertDialog exposes its standard buttons by DialogInterface constant, so a positive or
        // negative answer can be chosen.
        dialog.getButton(button).performClick();
        ShadowLooper.idleMainLooper();
    }

    // hub

    @Test
    public void hubRowsOpenTheirScreensAndBackArrowCloses() throws Exception {
        Activity hub = openHub();
        // The two arrays run in parallel: the row at each index must open the class at the same
        // index.
        int[] rows = {R.id.general, R.id.bookmark, R.id.display, R.id.privacy, R.id.advance, R.id.about};
        Class<?>[] screens = {SettingGeneral_Activity.class, Bookmark_Acrivity.class, Display_Activity.class,
                Privacy_Activity.class, OtherAdvance_Activity.class, First_About_Activity.class};
        for (int i = 0; i < rows.length; i++) {
            click(hub, rows[i]);
            // Each tap starts one activity, so this takes exactly that row's intent off the hub's
            // queue.
            Activity screen = LaunchTest.start(shadowOf(hub).getNextStartedActivity());
            assertEquals(screens[i], screen.getClass());
        }
        // The arrow finishes the hub, which shows as isFinishing.
        backArrow(hub, R.id.setting_tool);
        assertTrue(hub.isFinishing());
    }

    @Test
    public void shareAppSendsTextWithPackageName() throws Exception {
        Activity hub = openHub();
        click(hub, R.id.shareapp);
        Intent sent = shadowOf(hub).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("text/plain", sent.getType());
        assertEquals("Hey check out my app at: https://play.google.com/store/apps/details?id=com.telrono.indianbrowser",
                sent.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void rateOpensMarketOrToastsWithoutOne() throws Exception {
        Activity hub = openHub();
        // With activity checking on, an intent that nothing resolves throws as it would on a
        // device, so the first tap takes the screen's no-market branch and shows its toast.
        shadowOf(hub.getApplication()).checkActivities(true);
        click(hub, R.id.Rate);
        // The toast text begins with a space, and the assertion keeps it.
        assertEquals(" unable to find market app", ShadowToast.getTextOfLatestToast());

        Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.telrono.indianbrowser"));
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "market";
        info.activityInfo.name = "Market";
        // Registering a resolver for the market intent lets the second tap start it, and its data
        // must match the intent built above.
        shadowOf(hub.getPackageManager()).addResolveInfoForIntent(market, info);
        click(hub, R.id.Rate);
        assertEquals(market.getData(), shadowOf(hub).getNextStartedActivity().getData());
    }

    // general

    @Test
    public void searchEngineDialogStoresPickAndBrowserSearchesWithIt() throws Exception {
        Activity general = open(R.id.general);
        // Google is preselected because the stored search engine defaults to Google.
        assertEquals(R.id.r_google, checkedIn(general, R.id.search_engine));
        pick(general, R.id.search_engine, R.id.r_bing);
        assertEquals("Bing", Prefrancemanager.getSearchEngine());
        // The row's summary label changes at once, without reopening the screen.
        assertEquals("Bing", text(general, R.id.search_engine_select));
        assertEquals(R.id.r_bing, checkedIn(general, R.id.search_engine));

        // The search runs in the first browser, which shows the pick reaches an already running
        // browser and not only new ones.
        click(browser, R.id.search_text);
        ((TextView) browser.findViewById(R.id.search_edit)).setText("cats");
        click(browser, R.id.search_go);
        // With Bing stored, the typed text cats becomes that engine's search URL with cats as the
        // q parameter.
        assertEquals("https://www.bing.com/search?q=cats", loadedUrl(Browser_Activity.webView));
    }

    @Test
    public void homePageDialogStoresPickAndBrowserStartsThere() throws Exception {
        Activity general = open(R.id.general);
        assertEquals(R.id.r_default, checkedIn(general, R.id.home_page));
        pick(general, R.id.home_page, R.id.r_webpage);
        assertEquals("Webpage", Prefrancemanager.getHomePage());
        assertEquals("Webpage", text(general, R.id.home_page_select));
        assertEquals(R.id.r_webpage, checkedIn(general, R.id.home_page));

        // A new browser reads the home page at startup. Webpage loads a fixed page and leaves the
        // WebView visible.
        startBrowser();
        assertEquals("https://www.google.co.in/", loadedUrl(Browser_Activity.webView));
        assertEquals(View.VISIBLE, Browser_Activity.webView.getVisibility());
    }

    @Test
    public void userAgentDialogStoresPickAndBrowserUsesIt() throws Exception {
        Activity general = open(R.id.general);
        assertEquals(R.id.r_default, checkedIn(general, R.id.user_agent));
        pick(general, R.id.user_agent, R.id.r_desktop);
        assertEquals("Desktop", Prefrancemanager.getUserAgent());
        assertEquals("Desktop", text(general, R.id.user_agent_select));
        // The pick reaches the running browser's WebView as soon as OK is pressed.
        assertEquals(AppConstants.desktopUserAgent, Browser_Activity.webView.getSettings().getUserAgentString());

        startBrowser();
        // A second browser applies the stored user agent again when it starts.
        assertEquals(AppConstants.desktopUserAgent, Browser_Activity.webView.getSettings().getUserAgentString());
        // Mobile goes back to the WebView's own user agent.
        pick(general, R.id.user_agent, R.id.r_mobile);
        assertNotEquals(AppConstants.desktopUserAgent, Browser_Activity.webView.getSettings().getUserAgentString());
    }

    @Test
    public void userAgentDialogPreselectsStoredAndOkWithoutPickKeepsIt() throws Exception {
        Activity general = open(R.id.general);
        pick(general, R.id.user_agent, R.id.r_mobile);
        assertEquals(R.id.r_mobile, checkedIn(general, R.id.user_agent));
        // Each reopened dialog preselects the last stored pick, so picks are read back from
        // storage.
        pick(general, R.id.user_agent, R.id.r_desktop);
        assertEquals(R.id.r_desktop, checkedIn(general, R.id.user_agent));
        // OK with no radio tapped leaves Desktop stored.
        pick(general, R.id.user_agent, 0);
        assertEquals("Desktop", Prefrancemanager.getUserAgent());
    }

    @Test
    public void generalSwitchesStoreAndApplyToBrowserWebView() throws Exception {
        Activity general = open(R.id.general);
        // Each tap flips a switch away from its default: images go from shown to blocked, and
        // JavaScript and request_data go from on to off.
        click(general, R.id.block_image);
        click(general, R.id.enable_java);
        click(general, R.id.request_data);
        assertTrue(Prefrancemanager.isBlockImage());
        assertFalse(Prefrancemanager.isJavaScriptEnabled());
        assertFalse(Prefrancemanager.isRequestData());
        // The images and JavaScript settings change in the running WebView immediately.
        assertFalse(Browser_Activity.webView.getSettings().getLoadsImagesAutomatically());
        assertFalse(Browser_Activity.webView.getSettings().getJavaScriptEnabled());

        // the browser applies the stored switches again when it starts
        startBrowser();
        assertFalse(Browser_Activity.webView.getSettings().getLoadsImagesAutomatically());
        assertFalse(Browser_Activity.webView.getSettings().getJavaScriptEnabled());

        Activity again = open(R.id.general);
        // A newly opened screen reads its boxes back from storage.
        assertTrue(checked(again, R.id.block_image));
        assertFalse(checked(again, R.id.enable_java));
        assertFalse(checked(again, R.id.request_data));
    }

    // display

    @Test
    public void displayBoxesStoreAndBrowserAppliesThemAtStart() throws Exception {
        Activity display = open(R.id.display);
        // Both boxes start off, so one tap turns each on.
        click(display, R.id.full_screen);
        click(display, R.id.black_status);
        assertTrue(Prefrancemanager.isFullScreen());
        assertTrue(Prefrancemanager.isBlackStatus());
        assertTrue(checked(open(R.id.display), R.id.full_screen));

        Browser_Activity next = startBrowser();
        int flags = next.getWindow().getAttributes().flags;
        // With full screen stored, the new browser's window carries FLAG_FULLSCREEN.
        assertTrue((flags & LayoutParams.FLAG_FULLSCREEN) != 0);
        // With black status stored, the status bar is painted with the Black colour resource.
        assertEquals(next.getColor(R.color.Black), next.getWindow().getStatusBarColor());
    }

    @Test
    public void hideStatusBarHidesItAndNoBoxKeepsAWhiteBar() throws Exception {
        int plain = browser.getWindow().getAttributes().flags;
        // With no display box set, the window carries FLAG_FORCE_NOT_FULLSCREEN and the status bar
        // is White.
        assertTrue((plain & LayoutParams.FLAG_FORCE_NOT_FULLSCREEN) != 0);
        assertEquals(browser.getColor(R.color.White), browser.getWindow().getStatusBarColor());
        click(open(R.id.display), R.id.hide_status);
        assertTrue(Prefrancemanager.isHideStatusBar());
        int flags = startBrowser().getWindow().getAttributes().flags;
        assertTrue((flags & LayoutParams.FLAG_FULLSCREEN) != 0);
        // Once hide status is stored, FLAG_FULLSCREEN is set and the force-not-fullscreen flag is
        // cleared, so the two flags are not both set.
        assertEquals(0, flags & LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
    }

    @Test
    public void textSizeDialogPreviewsStoresAndSetsFontSize() throws Exception {
        Activity display = open(R.id.display);
        click(display, R.id.text_size);
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView preview = dialog.findViewById(R.id.check);
        // The preview starts at the default size 14 and follows the seek bar before OK, so
        // progress 20 gives size 20.
        assertEquals(14f, preview.getTextSize(), 0.01f);
        ((SeekBar) dialog.findViewById(R.id.size_seekbar)).setProgress(20);
        assertEquals(20f, preview.getTextSize(), 0.01f);
        clickIn(dialog, R.id.ok);
        // OK stores the progress as the text "20" and sets the WebView's default font size to the
        // same integer.
        assertEquals("20", Prefrancemanager.getTextSize());
        assertEquals(20, Browser_Activity.webView.getSettings().getDefaultFontSize());
        startBrowser();
        assertEquals(20, Browser_Activity.webView.getSettings().getDefaultFontSize());
    }

    // privacy

    private void addHistoryRow() {
        // The row is inserted with raw SQL through the browser's own store, so the privacy screen
        // reads the same database.
        browser.bookmarkStore.getWritableDatabase().execSQL(
                "INSERT INTO History (history_name, history_url) VALUES ('Cats', 'https://cats.example/')");
    }

    @Test
    public void clearHistoryAsksThenEmptiesHistory() throws Exception {
        addHistoryRow();
        Activity privacy = open(R.id.privacy);
        // A negative answer keeps the row and a positive one deletes it, so the question guards
        // the deletion.
        answer(privacy, R.id.clear_history, DialogInterface.BUTTON_NEGATIVE);
        assertEquals(1, browser.bookmarkStore.getHistory().size());
        answer(privacy, R.id.clear_history, DialogInterface.BUTTON_POSITIVE);
        assertEquals(0, browser.bookmarkStore.getHistory().size());
        assertEquals("Delete Successfully", ShadowToast.getTextOfLatestToast());
        // Clearing also wipes the WebView's back-forward history.
        assertTrue(shadowOf(Browser_Activity.webView).wasClearHistoryCalled());
    }

    @Test
    public void clearCacheCookiesAndWebStorageAskThenClear() throws Exception {
        Activity privacy = open(R.id.privacy);
        CookieManager cookies = CookieManager.getInstance();
        // A typed-search history is stored here so the test can see that clearing the cache
        // empties it.
        Prefrancemanager.setHistory("[\"https://cats.example/\"]");
        answer(privacy, R.id.clear_cache, DialogInterface.BUTTON_POSITIVE);
        assertTrue(shadowOf(Browser_Activity.webView).wasClearCacheCalled());
        // After the cache is cleared the history is empty text, the same value getHistory returns
        // when the key is unset.
        assertEquals("", Prefrancemanager.getHistory());

        cookies.setCookie("https://cats.example/", "a=b");
        // The cookie survives a negative answer. After a positive one, getCookie returns null
        // because no cookie remains for the URL.
        answer(privacy, R.id.clear_cookie, DialogInterface.BUTTON_NEGATIVE);
        assertEquals("a=b", cookies.getCookie("https://cats.example/"));
        answer(privacy, R.id.clear_cookie, DialogInterface.BUTTON_POSITIVE);
        assertNull(cookies.getCookie("https://cats.example/"));

        cookies.setCookie("https://cats.example/", "a=b");
        // Clearing web storage removes cookies and also clears form data.
        answer(privacy, R.id.clear_web, DialogInterface.BUTTON_POSITIVE);
        assertNull(cookies.getCookie("https://cats.example/"));
        assertTrue(shadowOf(Browser_Activity.webView).wasClearFormDataCalled());
    }

    @Test
    public void clearOnExitBoxesStoreAndClearWhenBrowserExits() throws Exception {
        Activity privacy = open(R.id.privacy);
        // Each tap turns on one clear-on-exit flag, all of which are off by default.
        click(privacy, R.id.clear_cache_exit);
        click(privacy, R.id.clear_history_exit);
        click(privacy, R.id.clear_cookie_exit);
        assertTrue(Prefrancemanager.isClearCacheOnExit() && Prefrancemanager.isClearHistoryOnExit()
                && Prefrancemanager.isClearCookiesOnExit());
        assertTrue(checked(open(R.id.privacy), R.id.clear_history_exit));
        addHistoryRow();
        CookieManager.getInstance().setCookie("https://cats.example/", "a=b");
        Prefrancemanager.setHistory("[\"https://cats.example/\"]");

        // Back on the browser runs its exit path, which applies the three stored clears, and
        // idling lets posted work finish first.
        browser.onBackPressed();
        ShadowLooper.idleMainLooper();
        assertEquals(0, browser.bookmarkStore.getHistory().size());
        assertNull(CookieManager.getInstance().getCookie("https://cats.example/"));
        assertEquals("", Prefrancemanager.getHistory());
        assertTrue(shadowOf(Browser_Activity.webView).wasClearCacheCalled());
    }

    @Test
    public void exitWithoutTheBoxesKeepsEverything() throws Exception {
        addHistoryRow();
        CookieManager.getInstance().setCookie("https://cats.example/", "a=b");
        // With all three flags still at their default off, exiting leaves the history rows,
        // cookies and cache alone.
        browser.onBackPressed();
        ShadowLooper.idleMainLooper();
        assertEquals(1, browser.bookmarkStore.getHistory().size());
        assertEquals("a=b", CookieManager.getInstance().getCookie("https://cats.example/"));
        assertFalse(shadowOf(Browser_Activity.webView).wasClearCacheCalled());
    }

    // advanced

    @Test
    public void allowSiteAndCookiesBoxesStoreTheirValues() throws Exception {
        Activity advance = open(R.id.advance);
        // Allow site starts off and cookies start on, so one tap flips each.
        click(advance, R.id.allow_site);
        click(advance, R.id.cookies);
        assertTrue(Prefrancemanager.isAllowSite());
        assertFalse(Prefrancemanager.isCookiesEnabled());
        Activity again = open(R.id.advance);
        assertTrue(checked(again, R.id.allow_site));
        assertFalse(checked(again, R.id.cookies));
    }

    @Test
    public void textEncodingDialogStoresAndAppliesPick() throws Exception {
        Activity advance = open(R.id.advance);
        // UTF-8 is preselected because it is the stored default.
        assertEquals(R.id.r_utf, checkedIn(advance, R.id.text_encoding));
        pick(advance, R.id.text_encoding, R.id.r_gbk);
        assertEquals("GBK", Prefrancemanager.getTextEncoding());
        assertEquals("GBK", text(advance, R.id.text_encoding_select));
        // The new encoding reaches the running WebView at once.
        assertEquals("GBK", Browser_Activity.webView.getSettings().getDefaultTextEncodingName());
        startBrowser();
        assertEquals("GBK", Browser_Activity.webView.getSettings().getDefaultTextEncodingName());
        // The Japanese Shift option keeps its label and applies the charset's own name.
        pick(advance, R.id.text_encoding, R.id.r_shift);
        assertEquals("SHIFT_JS", text(advance, R.id.text_encoding_select));
        assertEquals("Shift_JIS", Browser_Activity.webView.getSettings().getDefaultTextEncodingName());
        startBrowser();
        assertEquals("Shift_JIS", Browser_Activity.webView.getSettings().getDefaultTextEncodingName());
    }

    @Test
    public void urlBoxDialogStoresModeAndUrlBarShowsIt() throws Exception {
        Activity advance = open(R.id.advance);
        assertEquals("Domain (default)", text(advance, R.id.url_box_select));
        // OK without a pick keeps the mode, even after another dialog of the screen was used.
        pick(advance, R.id.text_encoding, 0);
        pick(advance, R.id.url_box, 0);
        assertEquals("Domain (default)", Prefrancemanager.getUrlDisplayMode());
        pick(advance, R.id.url_box, R.id.r_url);
        assertEquals("URL", Prefrancemanager.getUrlDisplayMode());
        assertEquals("URL", text(advance, R.id.url_box_select));

        WebView webView = Browser_Activity.webView;
        // A shortcut tap loads a page, and progress 100 is reported by hand through the
        // WebChromeClient to mark the load as finished.
        click(browser, R.id.google);
        shadowOf(webView).getWebChromeClient().onProgressChanged(webView, 100);
        // Back returns to the custom start layout, then forward shows the WebView again and
        // refreshes the URL bar.
        click(browser, R.id.web_privious_img);
        assertEquals(View.VISIBLE, browser.customWebLayout.getVisibility());
        click(browser, R.id.web_next_img);
        assertEquals(View.VISIBLE, webView.getVisibility());
        // In URL mode the bar shows the full loaded address, not just the domain.
        assertEquals("https://www.google.com/", browser.urlView.getText().toString());
    }

    // about

    @Test
    public void aboutShowsNameAndVersionAndBackCloses() throws Exception {
        Activity about = open(R.id.about);
        // The name line is the app name resource followed by the version in parentheses.
        assertEquals(about.getString(R.string.app_name) + " (1.0)", text(about, R.id.app_name));
        // The toolbar arrow finishes the about screen.
        backArrow(about, R.id.about_tool);
        assertTrue(about.isFinishing());
    }
}
