/*
 * Tests the home feed and the news screen against a local NewsServer that serves the articles in
 * stubs/news-articles.json, comparing what the lists show with that same file read directly.
 * Before each test the server starts and its base URL is written to the app's default shared
 * preferences under news_base_url; after each test the server stops. openNews taps More news and
 * returns the news screen's request, fragment finds a tab's NewsFragment by category index, and
 * waitFor pumps the main looper while replies arrive on other threads. Expected titles come from
 * articles and titles, and shown titles from shownTitles.
 */
package com.telrono.indianbrowser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.model.ClickData;
import app.newsserver.NewsServer;
import app.ui.fragment.NewsFragment;

import com.google.gson.Gson;
import com.telrono.indianbrowser.Activity.Browser_Activity;
import com.telrono.indianbrowser.Activity.news;

import java.io.File;
import java.io.FileReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

/** The home feed and the news screen against the news server stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class NewsTest {
    /**
     * Both the server and the expected values read this file, so the tests follow whatever
     * articles it holds.
     */
    static final File DATA = new File("stubs/news-articles.json");
    /**
     * Tab order of the news screen: index i names the category whose articles tab i must show, so
     * default is the last tab, index 4.
     */
    static final String[] CATEGORIES = {"top", "world", "sports", "entertainment", "default"};

    NewsServer server;

    @Before
    public void startServer() throws Exception {
        // The real address is read back through getBaseUrl, so no test depends on a fixed port.
        server = NewsServer.start(0, DATA);
        // Points the app at this server through the news_base_url key; commit writes
        // synchronously, so the value is in place before any activity starts.
        RuntimeEnvironment.getApplication().getSharedPreferences("com.telrono.indianbrowser_preferences", Context.MODE_PRIVATE)
                .edit().putString("news_base_url", server.getBaseUrl()).commit();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void homeFeedShowsTitlesAndTapLoadsUrl() throws Exception {
        List<Article> articles = articles(null);
        Browser_Activity activity = AppTestSupport.startBrowser();
        RecyclerView list = activity.findViewById(R.id.rv_news_items);
        // The feed is filled asynchronously, so the list has no children until a reply has been
        // posted back to the main thread.
        waitFor(() -> list.getChildCount() > 0);

        // The adapter must hold every article, even though only the rows that fit the 800dp-high
        // screen set by @Config are laid out as children.
        assertEquals(articles.size(), list.getAdapter().getItemCount());
        // Only the laid-out rows are compared, in order, with the same number of leading articles
        // from the file. For example, if three rows fit, the titles of articles 0 to 2 are
        // expected.
        assertEquals(titles(articles.subList(0, list.getChildCount())), shownTitles(list));
        list.getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();
        // Tapping the first row must load that article's URL into the static webView and make that
        // view visible.
        assertEquals(articles.get(0).url, AppTestSupport.loadedUrl(Browser_Activity.webView));
        assertEquals(View.VISIBLE, Browser_Activity.webView.getVisibility());
    }

    @Test
    public void newsScreenShowsEachCategoryAndChosenArticleLoads() throws Exception {
        Browser_Activity browser = AppTestSupport.startBrowser();
        ShadowActivity.IntentForResult request = openNews(browser);
        // The news screen is started for a result with request code 203, and this same request is
        // handed back through receiveResult below.
        assertEquals(203, request.requestCode);
        news screen = (news) LaunchTest.start(request.intent);

        NewsFragment fragment = null;
        // Each tab is clicked in turn, and its fragment is looked up after the click by its
        // category field.
        for (int i = 0; i < CATEGORIES.length; i++) {
            screen.tabLayout.getTabAt(i).view.performClick();
            fragment = fragment(screen, i);
            // The lambda needs an effectively final copy because fragment is reassigned on every
            // pass.
            NewsFragment shown = fragment;
            waitFor(() -> shown.newsRecycler.getChildCount() > 0);
            assertEquals(titles(articles(CATEGORIES[i])), shownTitles(fragment.newsRecycler));
            assertEquals(View.GONE, fragment.progressBar.getVisibility());
            TextView label = screen.tabLayout.getTabAt(i).getCustomView().findViewById(R.id.tab_label);
            // The selected tab's custom label must use the colour resource R.color.text.
            assertEquals(ContextCompat.getColor(screen, R.color.text), label.getCurrentTextColor());
        }
        // After the loop, fragment belongs to the last tab, the default category, so the tapped
        // row is the first default article.
        fragment.newsRecycler.getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();

        // Choosing an article finishes the news screen with RESULT_OK and a result intent.
        assertTrue(screen.isFinishing());
        Intent result = shadowOf(screen).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // Delivers the result to the browser as the system would, so that the browser's result
        // handling can load the URL checked below.
        shadowOf(browser).receiveResult(request.intent, Activity.RESULT_OK, result);
        String url = articles("default").get(0).url;
        // The chosen article travels as a serializable ClickData under the clickData extra.
        assertEquals(url, ((ClickData) result.getSerializableExtra("clickData")).url);
        assertEquals(url, AppTestSupport.loadedUrl(Browser_Activity.webView));
    }

    @Test
    public void newsScreenKeepsItsCategoriesWhenRecreated() throws Exception {
        // The activity is built through a controller rather than LaunchTest so that recreate can
        // rebuild it.
        ActivityController<news> controller = Robolectric.buildActivity(news.class, openNews(AppTestSupport.startBrowser()).intent).setup();
        // Tab 2 is the sports category by the order of CATEGORIES.
        controller.get().tabLayout.getTabAt(2).view.performClick();
        ShadowLooper.idleMainLooper();
        controller.recreate();
        ShadowLooper.idleMainLooper();
        // After recreate, controller.get() returns the rebuilt instance, so the lookup runs
        // against the new screen and its restored fragments.
        NewsFragment fragment = fragment(controller.get(), 2);
        waitFor(() -> fragment.newsRecycler.getChildCount() > 0);
        assertEquals(titles(articles("sports")), shownTitles(fragment.newsRecycler));
    }

    @Test
    public void serverDownLeavesListsEmptyAndProgressHidden() throws Exception {
        // Stopping the server before any activity starts makes every news request fail.
        server.stop();
        Browser_Activity browser = AppTestSupport.startBrowser();
        news screen = (news) LaunchTest.start(openNews(browser).intent);
        NewsFragment fragment = fragment(screen, 0);
        // With no reply coming, the wait ends when the progress bar hides rather than when rows
        // appear. If the bar never hides, waitFor gives up after five seconds and the assertion
        // below fails.
        waitFor(() -> fragment.progressBar.getVisibility() == View.GONE);

        assertEquals(View.GONE, fragment.progressBar.getVisibility());
        assertTrue(fragment.newsItems.isEmpty());
        assertEquals(0, fragment.newsRecycler.getChildCount());
        // The browser's home feed also stays empty when the server is down.
        assertEquals(0, ((RecyclerView) browser.findViewById(R.id.rv_news_items)).getChildCount());
    }

    /** Taps "More news" on the home page and returns the request it starts (past the voice search it starts on bind). */
    static ShadowActivity.IntentForResult openNews(Browser_Activity browser) {
        // Requests without a component are skipped until one has an explicit component. If none
        // comes, getNextStartedActivityForResult returns null and the loop ends in a
        // NullPointerException.
        AppTestSupport.click(browser, R.id.more_news);
        ShadowActivity.IntentForResult request;
        do {
            request = shadowOf(browser).getNextStartedActivityForResult();
        } while (request.intent.getComponent() == null);
        assertEquals(news.class.getName(), request.intent.getComponent().getClassName());
        return request;
    }

    static NewsFragment fragment(news screen, int category) {
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof NewsFragment && ((NewsFragment) fragment).category == category) {
                return (NewsFragment) fragment;
            }
        }
        // Reached when no attached NewsFragment has that category, for example before its tab has
        // been created.
        throw new AssertionError("no fragment for tab " + category);
    }

    /** Runs the main looper until done holds, for up to five seconds: the replies come on OkHttp's threads. */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // 100 rounds of 50 ms make up the five-second limit. The condition is checked before each
        // round, so a condition that already holds costs no sleep.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        // A last drain runs anything posted during the final sleep. waitFor never fails on its
        // own; the caller's assertions decide.
        ShadowLooper.idleMainLooper();
    }

    /**
     * Gson fills these fields by name from each JSON object, and a field missing from the JSON
     * stays null.
     */
    static class Article {
        String title, url, category;
    }

    /** The server's articles of a category, or all with null. */
    static List<Article> articles(String category) throws Exception {
        List<Article> found = new ArrayList<>();
        try (Reader reader = new FileReader(DATA)) {
            // The file is parsed fresh on every call, keeping the file's order, which is the order
            // the lists are expected to show.
            for (Article article : new Gson().fromJson(reader, Article[].class)) {
                // A null category selects every article; otherwise the match must be exact, so an
                // article without a category appears only in the full list.
                if (category == null || category.equals(article.category)) {
                    found.add(article);
                }
            }
        }
        return found;
    }

    static List<String> titles(List<Article> articles) {
        List<String> titles = new ArrayList<>();
        for (Article article : articles) {
            titles.add(article.title);
        }
        return titles;
    }

    /**
     * Reads only the rows currently attached as children, not every item in the adapter.
     */
    static List<String> shownTitles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Every attached row must contain a news_title TextView, or the lookup returns null
            // and the read fails.
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.news_title)).getText().toString());
        }
        return titles;
    }
}
