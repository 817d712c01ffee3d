/*
 * Drives the browser's main activity under Robolectric and checks what the WebView loads, and
 * which views or fragments show, after taps, typed or spoken input and links sent by other apps.
 * Every test reads the static Browser_Activity.webView and the Prefrancemanager preferences, and
 * some tests change preferences to choose a search engine, a home page or whether history is
 * saved. A requested page counts as finished only after finishLoad pushes the last requested URL
 * into the shadow history and idles the main looper, and back and forward step through that
 * history. FindRecordingWebView replaces the WebView shadow in findInPage only, so that the find
 * calls can be checked.
 */
package com.telrono.indianbrowser;

import static com.telrono.indianbrowser.AppTestSupport.click;
import static com.telrono.indianbrowser.AppTestSupport.loadedUrl;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.speech.RecognizerIntent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.ui.fragment.BookmarkFragment;
import app.ui.fragment.BrowserTab;
import app.ui.listeners.FindNextClickListener;
import app.ui.listeners.FindPreviousClickListener;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.telrono.indianbrowser.Activity.Browser_Activity;
import com.telrono.indianbrowser.Utils.Prefrancemanager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

/** The main screen's browsing jobs: shortcuts, address entry, navigation, find, voice search, shared links. */
@RunWith(RobolectricTestRunner.class)
public class BrowsingTest {

    /** WebView whose find calls are recorded, since the framework WebView does nothing with them here. */
    @Implements(WebView.class)
    public static class FindRecordingWebView extends ShadowWebView {
        /**
         * Find calls in the order they were made. findAllAsync entries carry an "all:" prefix, so
         * an empty query (for example "all:" after closing the bar) stays distinct from a step,
         * and findNext entries are "down" or "up".
         */
        public final List<String> finds = new ArrayList<>();

        /**
         * These overrides only record the call, so no matching or highlighting happens in tests
         * that use this shadow.
         */
        @Implementation
        protected void findAllAsync(String find) {
            finds.add("all:" + find);
        }

        @Implementation
        protected void findNext(boolean forward) {
            finds.add(forward ? "down" : "up");
        }
    }

    /** Starts the browser with page loads reported back to the app's clients as a WebView reports them. */
    private static Browser_Activity startBrowsing() {
        Browser_Activity activity = AppTestSupport.startBrowser();
        // This acts on the WebView that the activity just created, so it must come after the
        // start. Tests that call AppTestSupport.startBrowser directly get loads without these
        // client callbacks.
        shadowOf(Browser_Activity.webView).performSuccessfulPageLoadClientCallbacks();
        return activity;
    }

    /** Lets the page the app just asked for finish loading, and records it in the page history. */
    private static void finishLoad() {
        ShadowWebView web = shadowOf(Browser_Activity.webView);
        // The shadow does not add loads to its history by itself. Without this push, goBack and
        // goForward have no entries to step through.
        web.pushEntryToHistory(web.getLastLoadedUrl());
        // Runs the work the load posted to the main thread before the test checks the views.
        ShadowLooper.idleMainLooper();
    }

    /** Taps a view, types into BrowserTab's field and taps Go; returns the entry page that was shown. */
    private static BrowserTab enter(Browser_Activity activity, int openerId, String typed) {
        click(activity, openerId);
        // The opener must put a BrowserTab into R.id.fragment_load, or this cast throws.
        BrowserTab tab = (BrowserTab) shownFragment(activity);
        EditText field = tab.getView().findViewById(R.id.search_edit);
        field.setText(typed);
        tab.getView().findViewById(R.id.search_go).performClick();
        // Idling lets the fragment transaction that Go starts complete, which is why shownFragment
        // returns null right after a successful entry.
        ShadowLooper.idleMainLooper();
        return tab;
    }

    /** The typed and spoken searches saved in the "history" preference. */
    private static List<String> savedHistory() {
        // The preference holds a JSON list of URLs. Gson returns null for an empty string, which
        // is why addressEntryRules checks the raw preference instead.
        return new Gson().fromJson(Prefrancemanager.getHistory(), new TypeToken<List<String>>() {}.getType());
    }

    private static Fragment shownFragment(Browser_Activity activity) {
        // Returns null once the entry page has been removed from the container.
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_load);
    }

    @Test
    public void homeShortcutsLoadTheirSites() {
        Browser_Activity activity = AppTestSupport.startBrowser();
        // ids[i] pairs with sites[i]. Google and Instagram each appear twice because two different
        // views lead to each of those sites.
        int[] ids = {R.id.google, R.id.li_google, R.id.li_twitter, R.id.li_linkdin, R.id.li_amazon,
                R.id.li_insta, R.id.li_spotify, R.id.facebook, R.id.youtube, R.id.instagram};
        String[] sites = {"https://www.google.com/", "https://www.google.com/", "https://www.twitter.com/",
                "https://in.linkedin.com/", "https://www.amazon.in/", "https://www.instagram.com/?hl=en",
                "https://www.spotify.com/", "https://www.facebook.com/", "https://www.youtube.com/",
                "https://www.instagram.com/?hl=en"};
        for (int i = 0; i < ids.length; i++) {
            click(activity, ids[i]);
            assertEquals(sites[i], loadedUrl(Browser_Activity.webView));
        }
    }

    @Test
    public void addressEntryLoadsTypedWordsAndLinks() {
        Browser_Activity activity = startBrowsing();
        BrowserTab tab = enter(activity, R.id.search_text, "indian food");
        // Nothing had loaded yet, so the entry page starts with an empty current URL.
        assertEquals("", tab.url);
        // Typed words are wrapped in the search URL with the space left as it is. Voice search
        // percent-encodes the same character.
        assertEquals("https://www.google.com/search?q=indian food", loadedUrl(Browser_Activity.webView));
        assertNull(shownFragment(activity));
        // The search URL that was loaded is saved, not the typed words.
        assertEquals(Arrays.asList("https://www.google.com/search?q=indian food"), savedHistory());
        finishLoad();
        // Once the load finishes, the WebView is shown in place of the home view.
        assertEquals(View.VISIBLE, Browser_Activity.webView.getVisibility());

        tab = enter(activity, R.id.search_link, "https://example.org/a");
        // On a second entry, the page's url field holds the page that is showing, here the earlier
        // search.
        assertEquals("https://www.google.com/search?q=indian food", tab.url);
        // A typed link loads as given, with no search wrapping.
        assertEquals("https://example.org/a", loadedUrl(Browser_Activity.webView));
    }

    @Test
    public void addressEntryOffersSavedEntriesNarrowedAsTypedAndATapLoadsOne() {
        Browser_Activity activity = startBrowsing();
        enter(activity, R.id.search_text, "masala dosa recipe");
        finishLoad();
        enter(activity, R.id.search_link, "https://example.org/a");
        finishLoad();

        click(activity, R.id.search_link);
        BrowserTab tab = (BrowserTab) shownFragment(activity);
        ListView offered = tab.getView().findViewById(R.id.search_history);
        // Both saved loads are offered while the field is still empty.
        assertEquals(2, offered.getAdapter().getCount());
        ((EditText) tab.getView().findViewById(R.id.search_edit)).setText("masa");
        assertEquals(1, offered.getAdapter().getCount());
        assertEquals("https://www.google.com/search?q=masala dosa recipe", offered.getAdapter().getItem(0));

        // Taps the first offered row, which is the one remaining entry.
        offered.performItemClick(null, 0, 0);
        ShadowLooper.idleMainLooper();
        assertEquals("https://www.google.com/search?q=masala dosa recipe", loadedUrl(Browser_Activity.webView));
        assertNull(shownFragment(activity));
    }

    @Test
    public void addressEntryRules() {
        Browser_Activity activity = AppTestSupport.startBrowser();
        // At the home view the URL bar opens an empty entry; an empty entry loads nothing and stays.
        BrowserTab tab = enter(activity, R.id.search_link, "  ");
        // Whitespace-only input counts as empty.
        assertEquals("", tab.url);
        assertNull(loadedUrl(Browser_Activity.webView));
        // An empty entry leaves the entry page in place.
        assertTrue(shownFragment(activity) instanceof BrowserTab);
        // Popping the empty entry page and idling clears the container before the engine loop
        // opens new entry pages.
        activity.getSupportFragmentManager().popBackStack();
        ShadowLooper.idleMainLooper();

        // Each engine name with the URL that the search "tea" must produce. Ask uses a /web path
        // instead of /search.
        String[][] engines = {{"Bing", "https://www.bing.com/search?q=tea"},
                {"Yahoo", "https://www.yahoo.com/search?q=tea"}, {"Ask", "https://www.ask.com/web?q=tea"}};
        // With saving turned off, none of the three searches below may reach the history
        // preference.
        Prefrancemanager.editor.putBoolean("save_history", false).commit();
        for (String[] engine : engines) {
            Prefrancemanager.editor.putString("search_engine", engine[0]).commit();
            enter(activity, R.id.search_text, "tea");
            assertEquals(engine[1], loadedUrl(Browser_Activity.webView));
        }
        // The preference is still the empty string, so nothing was written.
        assertEquals("", Prefrancemanager.getHistory());
    }

    @Test
    public void backForwardAndRefreshButtons() {
        Browser_Activity activity = startBrowsing();
        click(activity, R.id.youtube);
        // Each load is finished so that it lands in the history that the back and forward buttons
        // walk.
        finishLoad();
        click(activity, R.id.facebook);
        finishLoad();

        click(activity, R.id.web_privious_img);
        // Back steps from the Facebook page to the YouTube page.
        assertEquals("https://www.youtube.com/", Browser_Activity.webView.getUrl());
        click(activity, R.id.web_next_img);
        assertEquals("https://www.facebook.com/", Browser_Activity.webView.getUrl());
        click(activity, R.id.web_privious_img);
        // The first back reaches YouTube. The second has no earlier entry, so the WebView is
        // hidden and the home layout shows.
        click(activity, R.id.web_privious_img);
        assertEquals(View.VISIBLE, activity.customWebLayout.getVisibility());
        assertEquals(View.GONE, Browser_Activity.webView.getVisibility());

        // Forward from the home view shows the WebView again on the page it still holds, and the
        // URL bar shows that page.
        click(activity, R.id.web_next_img);
        assertEquals(View.GONE, activity.customWebLayout.getVisibility());
        assertEquals(View.VISIBLE, Browser_Activity.webView.getVisibility());
        assertEquals("https://www.youtube.com/", activity.urlView.getText().toString());

        click(activity, R.id.refresh);
        // Refresh calls reload exactly once.
        assertEquals(1, shadowOf(Browser_Activity.webView).getReloadInvocations());
    }

    @Test
    public void backButtonReturnsToTheChosenHomePage() {
        Browser_Activity activity = startBrowsing();
        // The order matters: Bookmarks comes last so that its fragment is the one checked after
        // the loop.
        String[] homes = {"Blank", "Webpage", "Bookmarks"};
        for (String home : homes) {
            Prefrancemanager.editor.putString("home_page", home).commit();
            click(activity, R.id.youtube);
            // The load is never finished, so back has no history and falls to the chosen home
            // page. Blank hides both the WebView and the home layout, Webpage keeps the WebView
            // showing, and Bookmarks shows the home layout.
            click(activity, R.id.web_privious_img);
            boolean webpage = home.equals("Webpage");
            // The setting name is the assertion message, so a failure names the home page that
            // broke.
            assertEquals(home, webpage ? View.VISIBLE : View.GONE, Browser_Activity.webView.getVisibility());
            assertEquals(home, home.equals("Bookmarks") ? View.VISIBLE : View.GONE,
                    activity.customWebLayout.getVisibility());
        }
        assertTrue(shownFragment(activity) instanceof BookmarkFragment);
    }

    @Test
    @Config(shadows = FindRecordingWebView.class)
    public void findInPage() {
        Browser_Activity activity = startBrowsing();
        click(activity, R.id.youtube);
        finishLoad();
        click(activity, R.id.web_menu);
        // The menu is a dialog, and its find item opens a second dialog once the looper has idled.
        ShadowDialog.getLatestDialog().findViewById(R.id.find).performClick();
        ShadowLooper.idleMainLooper();
        Dialog find = ShadowDialog.getLatestDialog();

        find.findViewById(R.id.search).performClick();
        // An empty keyword only shows a toast and leaves the dialog open.
        assertEquals("Enter search keyword!", ShadowToast.getTextOfLatestToast());
        assertTrue(find.isShowing());

        ((EditText) find.findViewById(R.id.search_text)).setText("video");
        find.findViewById(R.id.search).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(find.isShowing());
        // A keyword closes the dialog, and the search bar takes the place of the bottom buttons.
        assertEquals(View.VISIBLE, activity.searchBar.getVisibility());
        assertEquals(View.GONE, activity.bottomButtons.getVisibility());
        assertEquals("video", ((TextView) activity.findViewById(R.id.search_keyword)).getText().toString());

        click(activity, R.id.search_down);
        click(activity, R.id.search_up);
        click(activity, R.id.search_close);
        FindRecordingWebView web = Shadow.extract(Browser_Activity.webView);
        // Submitting "video" recorded "down" and then "all:video", the arrows recorded "down" and
        // "up", and close recorded "all:", an empty search.
        assertEquals(Arrays.asList("down", "all:video", "down", "up", "all:"), web.finds);
        // The find buttons that the Desktop mode sets step the same ways.
        new FindNextClickListener(null).onClick(null);
        new FindPreviousClickListener(null).onClick(null);
        // Entries 5 and 6 come from these two listeners, which reach the same static WebView even
        // though they were given null.
        assertEquals(Arrays.asList("down", "up"), web.finds.subList(5, 7));
        // The listeners leave the bar as close left it.
        assertEquals(View.GONE, activity.searchBar.getVisibility());
        assertEquals(View.VISIBLE, activity.bottomButtons.getVisibility());
    }

    @Test
    public void voiceSearchLoadsSpokenSearchOrLink() {
        Browser_Activity activity = AppTestSupport.startBrowser();
        click(activity, R.id.web_voice_search);
        // The voice button starts the speech recognizer for a result instead of searching
        // directly.
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, request.getAction());

        Intent result = new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS,
                new ArrayList<>(Arrays.asList("weather today")));
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, result);
        // The spoken phrase is percent-encoded, so "weather today" becomes weather%20today, and
        // the search URL is saved to history.
        assertEquals("https://www.google.com/search?q=weather%20today", loadedUrl(Browser_Activity.webView));
        assertEquals(Arrays.asList("https://www.google.com/search?q=weather%20today"), savedHistory());

        result.putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(Arrays.asList("fish & chips #1")));
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, result);
        // "&" becomes %26 and "#" becomes %23, so both stay inside the query value.
        assertEquals("https://www.google.com/search?q=fish%20%26%20chips%20%231", loadedUrl(Browser_Activity.webView));

        Prefrancemanager.editor.putString("search_engine", "Bing").commit();
        result.putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS,
                new ArrayList<>(Arrays.asList("https://www.bing.com/maps ")));
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, result);
        // A spoken link loads as itself, with its trailing space trimmed, and the chosen engine's
        // search URL is not used.
        assertEquals("https://www.bing.com/maps", loadedUrl(Browser_Activity.webView));
    }

    @Test
    public void linkFromAnotherAppLoadsInTheFirstTab() throws Exception {
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("http://example.com/news"));
        // The http link from the other app loads as https.
        assertEquals("https://example.com/news", loadedUrl(startResolved(view)));

        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_STREAM, Uri.parse("http://example.com/shared"));
        // A shared plain-text intent carrying the link as EXTRA_STREAM loads it the same way.
        assertEquals("https://example.com/shared", loadedUrl(startResolved(send)));

        // Whatever the home page setting, the link's page shows in place of the home page.
        for (String home : new String[] {"Default", "Webpage", "Blank", "Bookmarks"}) {
            Prefrancemanager.editor.putString("home_page", home).commit();
            WebView web = startResolved(new Intent(Intent.ACTION_VIEW, Uri.parse("https://example.com/" + home)));
            assertEquals("https://example.com/" + home, loadedUrl(web));
            // The home page name is the assertion message, so a failure names the setting that
            // broke.
            assertTrue(home, web.isShown());
            // No home fragment, not even bookmarks, is put in the container.
            assertEquals(home, 0, ((ViewGroup) web.getRootView().findViewById(R.id.fragment_load)).getChildCount());
        }
    }

    /** Starts the activity the system picks for an intent from another app; returns the first tab's WebView. */
    private static WebView startResolved(Intent intent) throws Exception {
        // Resolves through the manifest's intent filters as the system would. The call fails with
        // a NullPointerException if no activity matches.
        intent.setComponent(RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(intent, 0).getComponentInfo().getComponentName());
        LaunchTest.start(intent);
        ShadowLooper.idleMainLooper();
        // The field is static, so after this start it refers to the new activity's first tab.
        return Browser_Activity.webView;
    }
}
