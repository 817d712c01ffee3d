/*
 * Runs the private-browsing screen. onCreate applies the display preferences, gives a TabSwitcher
 * this activity as listener and TabViewDecorator as decorator, and adds one tab. Each time a tab
 * view is shown, onShowTab rebinds the static webView and the other view fields, loads a native ad
 * when online, applies the home-page preference on a fresh show and attaches the page, find-bar
 * and shortcut listeners. Tab add, remove and clear events rebuild the toolbar menu, and removals
 * raise an undo snackbar that is kept in a field so onSwitcherHidden can dismiss it.
 */
package com.telrono.indianbrowser.Activity;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.ui.fragment.BookmarkFragment;
import app.ui.listeners.FacebookClickListener;
import app.ui.listeners.GoogleClickListener;
import app.ui.listeners.IncognitoAddTabClickListener;
import app.ui.listeners.IncognitoAmazonListener;
import app.ui.listeners.IncognitoChromeClient3;
import app.ui.listeners.IncognitoCloseListener;
import app.ui.listeners.IncognitoCurrentPageListener;
import app.ui.listeners.IncognitoDownloadListener;
import app.ui.listeners.IncognitoFindBarClearClickListener;
import app.ui.listeners.IncognitoFindNextClickListener;
import app.ui.listeners.IncognitoFindPreviousClickListener;
import app.ui.listeners.IncognitoGoogleHomeListener;
import app.ui.listeners.IncognitoInsetsListener;
import app.ui.listeners.IncognitoInstagramListener;
import app.ui.listeners.IncognitoMenuItemClickListener;
import app.ui.listeners.IncognitoNativeAdListener;
import app.ui.listeners.IncognitoNewTabListener;
import app.ui.listeners.IncognitoNewTabListener2;
import app.ui.listeners.IncognitoReloadListener;
import app.ui.listeners.IncognitoSnackbarCallback;
import app.ui.listeners.IncognitoTabClickListener;
import app.ui.listeners.IncognitoTabOpenListener;
import app.ui.listeners.IncognitoWebViewClient;
import app.ui.listeners.InstagramClickListener2;
import app.ui.listeners.LinkedinClickListener;
import app.ui.listeners.MenuPopupClickListener;
import app.ui.listeners.SpotifyLinkListener;
import app.ui.listeners.TwitterLinkClickListener;
import app.ui.listeners.YoutubeClickListener2;

import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.telrono.indianbrowser.R;
import com.telrono.indianbrowser.Utils.Prefrancemanager;

import de.mrapp.android.tabswitcher.Animation;
import de.mrapp.android.tabswitcher.PeekAnimation;
import de.mrapp.android.tabswitcher.RevealAnimation;
import de.mrapp.android.tabswitcher.StatefulTabSwitcherDecorator;
import de.mrapp.android.tabswitcher.Tab;
import de.mrapp.android.tabswitcher.TabSwitcherListener;

import de.mrapp.android.tabswitcher.TabSwitcher;
import de.mrapp.android.tabswitcher.view.TabSwitcherButton;

/**
 * Private browsing screen, the twin of Browser_Activity: a TabSwitcher whose tab views are set up
 * by TabViewDecorator. Nothing here writes history. Back handling tries, in order: no tabs,
 * switcher state, open fragment, find bar, page history, home view, then returns to the main
 * browser.
 */
public class Incognito_Activity extends AppCompatActivity implements TabSwitcherListener {
    /**
     * Static and reassigned in TabViewDecorator.onShowTab each time a tab view is set up, like
     * Browser_Activity.webView.
     */
    public static WebView webView;

    /**
     * Assigned in onCreate. The animation builders, onBackPressed and the tab callbacks all read
     * it.
     */
    public TabSwitcher tabSwitcher;
    public Snackbar snackbar;
    /**
     * This and the view fields below are looked up in onShowTab, so they stay null until the
     * switcher first shows a tab.
     */
    public ProgressBar pageProgress;
    /**
     * The home page ("Private Search"), toggled against webView.
     */
    public RelativeLayout homeView;
    public LinearLayout searchBar, bottomButtons;
    public TextView searchKeywordView, urlView;
    /**
     * Replaced by a new ad object each time onShowTab runs while the network is available.
     */
    public NativeAd nativeAd;
    public NativeAdLayout adContainer;
    public FrameLayout adPlaceholder;
    public LinearLayout nativeAdView;
    /**
     * Set after back returns to the home view. The menu's forward item consumes it to re-show the
     * page instead of moving forward.
     */
    public boolean backPending = false;
    /**
     * Set when a page starts and cleared when its icon arrives.
     */
    public boolean iconPending = false;

    /**
     * Centre reveal from the top middle of the switcher.
     */
    public Animation createCenterRevealAnimation() {
        // For a switcher 1080 pixels wide, the peek starts at x = 540, y = 0.
        float centerX = tabSwitcher.getWidth() / 2.0F;
        return new PeekAnimation.Builder().setX(centerX).setY(0.0F).create();
    }

    /**
     * Reveal from the switcher toolbar's first ImageButton, or from (0, 0) when there is none.
     */
    public Animation createButtonRevealAnimation() {
        View view = null;
        Toolbar[] toolbars = tabSwitcher.getToolbars();

        if (toolbars != null) {
            // With two or more toolbars the second one is searched, and with a single toolbar the
            // first.
            Toolbar toolbar = toolbars.length > 1 ? toolbars[1] : toolbars[0];

            // The first ImageButton in child order wins, and the loop stops there.
            for (int i = 0; i < toolbar.getChildCount(); i++) {
                View child = toolbar.getChildAt(i);

                if (child instanceof ImageButton) {
                    view = child;
                    break;
                }
            }
        }

        float centerX = 0.0F, centerY = 0.0F;
        if (view != null) {
            int[] location = new int[2];
            view.getLocationInWindow(location);
            // Centre in window coordinates: a 48×48 button at (100, 20) gives (124, 44).
            centerX = location[0] + view.getWidth() / 2.0F;
            centerY = location[1] + view.getHeight() / 2.0F;
        }
        return new RevealAnimation.Builder().setX(centerX).setY(centerY).create();
    }

    /**
     * Every tab has the one view type, so the index callers pass is not needed.
     */
    public Tab createTab(int index) {
        // All tabs get the same title string.
        return new Tab(getString(R.string.tab_title));
    }

    public final void setupTabMenu() {
        // Also called after every add, remove and clear, so the menu is rebuilt against the
        // current tab set.
        tabSwitcher.inflateToolbarMenu(R.menu.tab_switcher, new IncognitoMenuItemClickListener(this));
    }

    public final BaseTransientBottomBar.BaseCallback<Snackbar> createSnackbarCallback() {
        return new IncognitoSnackbarCallback(this);
    }

    /**
     * The index and tabs go into IncognitoTabOpenListener, which the snackbar's undo action
     * invokes.
     */
    public final void showUndoSnackbar(final CharSequence title, final int index, final Tab... tabs) {
        Snackbar snackbar = Snackbar.make(tabSwitcher, title, Snackbar.LENGTH_LONG);
        snackbar.setActionTextColor(ContextCompat.getColor(this, R.color.snackbar_action_text_color));
        // Kept in the field so onSwitcherHidden can dismiss the latest snackbar when the switcher hides.
        this.snackbar = snackbar;
        IncognitoTabOpenListener listener = new IncognitoTabOpenListener(this, snackbar, tabs, index);
        snackbar.setAction(snackbar.getContext().getText(R.string.undo), listener);
        // The callback comes from createSnackbarCallback, so every undo snackbar shares the same
        // callback type.
        snackbar.addCallback(createSnackbarCallback());
        snackbar.show();
    }

    public void showFragment(Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fragment_load, fragment);
        // Back-stack entries let onBackPressed close the fragment with popBackStack. Because this
        // is a replace, only one fragment is attached to fragment_load at a time.
        transaction.addToBackStack("frag");
        transaction.commit();
    }

    public class TabViewDecorator extends StatefulTabSwitcherDecorator {

        /**
         * The outer activity, exposed for code that is handed the decorator rather than the
         * activity.
         */
        public final Incognito_Activity activity = Incognito_Activity.this;

        @Override
        public int getViewType(final Tab tab, final int index) {
            // Always view type 0, which must stay within the count of 1 returned by
            // getViewTypeCount.
            return 0;
        }

        @Override
        public View onInflateView(final LayoutInflater inflater, final ViewGroup parent,
                      final int viewType) {
            // The same tab layout as the main browser.
            return inflater.inflate(R.layout.fragment_browser1, parent, false);
        }

        @Override
        public int getViewTypeCount() {
            return 1;
        }

        @Override
        public Object onCreateState(final Context context,
                        final TabSwitcher tabSwitcher,
                        final View view,
                        final Tab tab,
                        final int index,
                        final int viewType,
                        final Bundle savedInstanceState) {
            // No per-tab state object is created.
            return null;
        }

        @Override
        public void onShowTab(final Context context,
                      final TabSwitcher tabSwitcher,
                      final View layout,
                      final Tab tab,
                      final int index,
                      final int viewType,
                      final Object state,
                      final Bundle savedInstanceState) {
            // Rebinds the shared static WebView to this tab's view.
            webView = (WebView) findViewById(R.id.web_view);
            // Compatibility mode lets the WebView load some insecure subresources on secure pages.
            webView.getSettings().setMixedContentMode(
                    WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

            TabSwitcherButton tabSwitcherButton = (TabSwitcherButton) findViewById(R.id.tab_switcher_button);
            pageProgress = (ProgressBar) findViewById(R.id.progress);
            homeView = (RelativeLayout) findViewById(R.id.custom_web);
            searchBar = (LinearLayout) findViewById(R.id.search_lay);
            bottomButtons = (LinearLayout) findViewById(R.id.bottom_button);
            urlView = (TextView) findViewById(R.id.search_link);
            searchKeywordView = (TextView) findViewById(R.id.search_keyword);

            adPlaceholder = (FrameLayout) findViewById(R.id.lytTempBig);
            adContainer = (NativeAdLayout) findViewById(R.id.native_ad_container);
            // Online: shows the placeholder and requests a native ad using the fb_native string,
            // with IncognitoNativeAdListener receiving its events.
            if (Browser_Activity.isNetworkAvailable(Incognito_Activity.this)) {
                adPlaceholder.setVisibility(View.VISIBLE);
                nativeAd = new NativeAd(Incognito_Activity.this, getResources().getString(R.string.fb_native));
                nativeAd.loadAd();
                nativeAd.setAdListener(new IncognitoNativeAdListener(this));
            } else {
                // Offline, the whole ad area is hidden.
                findViewById(R.id.add).setVisibility(View.GONE);
            }

            // Shows the current number of tabs on the switcher button.
            tabSwitcherButton.setCount(tabSwitcher.getCount());
            bottomButtons.setVisibility(View.VISIBLE);
            searchBar.setVisibility(View.GONE);
            // The text-size preference is stored as a string; a non-numeric value would make
            // parseInt throw NumberFormatException here.
            webView.getSettings().setDefaultFontSize(Integer.parseInt(Prefrancemanager.getTextSize()));
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setDomStorageEnabled(true);

            // The home preference applies only when there is no saved instance state; a restored
            // tab keeps its visibility and URL text. A preference value outside the four cases
            // changes neither view.
            if (savedInstanceState == null) {
                urlView.setText("");
                switch (Prefrancemanager.getHomePage()) {
                    case "Default":
                        homeView.setVisibility(View.VISIBLE);
                        webView.setVisibility(View.GONE);
                        break;
                    case "Blank":
                        homeView.setVisibility(View.GONE);
                        webView.setVisibility(View.GONE);
                        break;
                    case "Webpage":
                        webView.loadUrl("https://www.google.co.in/");
                        homeView.setVisibility(View.GONE);
                        webView.setVisibility(View.VISIBLE);
                        break;
                    case "Bookmarks":
                        // Opens the bookmarks fragment in fragment_load and leaves the visibility
                        // of homeView and webView as the layout set it.
                        showFragment(new BookmarkFragment(1));
                        break;
                }
            }
            // Home-page shortcut tiles, each given its own listener with this decorator.
            findViewById(R.id.google).setOnClickListener(new GoogleClickListener(this));
            findViewById(R.id.li_twitter).setOnClickListener(new TwitterLinkClickListener(this));
            findViewById(R.id.li_linkdin).setOnClickListener(new LinkedinClickListener(this));
            findViewById(R.id.li_google).setOnClickListener(new IncognitoGoogleHomeListener(this));
            findViewById(R.id.li_amazon).setOnClickListener(new IncognitoAmazonListener(this));
            findViewById(R.id.li_insta).setOnClickListener(new IncognitoInstagramListener(this));
            findViewById(R.id.li_spotify).setOnClickListener(new SpotifyLinkListener(this));
            findViewById(R.id.facebook).setOnClickListener(new FacebookClickListener(this));
            findViewById(R.id.youtube).setOnClickListener(new YoutubeClickListener2(this));
            findViewById(R.id.instagram).setOnClickListener(new InstagramClickListener2(this));

            // The incognito button of the tab layout leaves incognito here.
            ((ImageView) findViewById(R.id.new_incognito)).setOnClickListener(new IncognitoCloseListener(this));
            ((ImageView) findViewById(R.id.web_menu)).setOnClickListener(new MenuPopupClickListener(this, tabSwitcher, context));
            // Tapping the search field goes to IncognitoNewTabListener, and tapping the URL text
            // goes to IncognitoCurrentPageListener.
            findViewById(R.id.search_text).setOnClickListener(new IncognitoNewTabListener(this));
            urlView.setOnClickListener(new IncognitoCurrentPageListener(this));
            ((ImageView) findViewById(R.id.refresh)).setOnClickListener(new IncognitoReloadListener(this));
            // Up searches backward and down forward, as in the main browser.
            ((ImageView) findViewById(R.id.search_up)).setOnClickListener(new IncognitoFindNextClickListener(this));
            ((ImageView) findViewById(R.id.search_down)).setOnClickListener(new IncognitoFindPreviousClickListener(this));
            ((ImageView) findViewById(R.id.search_close)).setOnClickListener(new IncognitoFindBarClearClickListener(this));

            // The page, download and chrome clients are set again on every show, replacing those
            // from the previous one.
            webView.setWebViewClient(new IncognitoWebViewClient(this));
            webView.setDownloadListener(new IncognitoDownloadListener(this));
            webView.setWebChromeClient(new IncognitoChromeClient3(this));

            tabSwitcherButton.setOnClickListener(new IncognitoTabClickListener(Incognito_Activity.this));
        }
    }

    /**
     * Each press runs exactly one branch. Only the last branch sets backPending and clears
     * urlView.
     */
    @Override
    public void onBackPressed() {
        // With no tabs left, back adds a fresh tab at position 0 instead of leaving.
        if (tabSwitcher.getCount() == 0) {
            // The count is 0 here, so the new tab is created for index 0.
            Tab tabItem = createTab(tabSwitcher.getCount());
            // Uses a reveal from the toolbar button when the switcher is visible, and a centre
            // peek otherwise.
            if (tabSwitcher.isSwitcherShown()) {
                tabSwitcher.addTab(tabItem, 0, createButtonRevealAnimation());
            } else {
                tabSwitcher.addTab(tabItem, 0, createCenterRevealAnimation());
            }
        } else if (tabSwitcher.isSwitcherShown()) {
            tabSwitcher.hideSwitcher();
        } else if (getSupportFragmentManager().findFragmentById(R.id.fragment_load) != null) {
            // Pops the latest fragment transaction, so the page beneath shows on the next press.
            getSupportFragmentManager().popBackStack();
        } else if (searchBar.getVisibility() == View.VISIBLE) {
            searchBar.setVisibility(View.GONE);
            bottomButtons.setVisibility(View.VISIBLE);
            searchKeywordView.setText("");
            // Searching for the empty string leaves no matches highlighted.
            webView.findAllAsync("");
        } else if (webView.canGoBack()) {
            // The page's own history is used before any home-page handling.
            webView.goBack();
        } else {
            // As the menu's back item: switch to the home state the preference names, or leave
            // incognito for the main browser once that state already shows.
            switch (Prefrancemanager.getHomePage()) {
                // Leaves once the home view shows and the page is hidden. Otherwise it switches to
                // that state, so from an open page the first press shows home and the second
                // finishes.
                case "Default":
                    if (homeView.getVisibility() != View.GONE && webView.getVisibility() != View.VISIBLE) {
                        finish();
                        overridePendingTransition(R.anim.fadein, R.anim.fadeout);
                    } else {
                        homeView.setVisibility(View.VISIBLE);
                        webView.setVisibility(View.GONE);
                    }
                    break;
                // Leaves once both views are hidden. Otherwise it hides both, so the next press
                // leaves.
                case "Blank":
                    if (homeView.getVisibility() != View.VISIBLE && webView.getVisibility() != View.VISIBLE) {
                        finish();
                        overridePendingTransition(R.anim.fadein, R.anim.fadeout);
                    } else {
                        homeView.setVisibility(View.GONE);
                        webView.setVisibility(View.GONE);
                    }
                    break;
                // Leaves when the page shows and the home view does not. Otherwise it shows the
                // page and hides home.
                case "Webpage":
                    if (homeView.getVisibility() != View.VISIBLE && webView.getVisibility() != View.GONE) {
                        finish();
                        overridePendingTransition(R.anim.fadein, R.anim.fadeout);
                    } else {
                        homeView.setVisibility(View.GONE);
                        webView.setVisibility(View.VISIBLE);
                    }
                    break;
                // Same test as Default, but also reopens the bookmarks fragment. The next press
                // then pops that fragment first, because the fragment branch comes earlier.
                case "Bookmarks":
                    if (homeView.getVisibility() != View.GONE && webView.getVisibility() != View.VISIBLE) {
                        finish();
                        overridePendingTransition(R.anim.fadein, R.anim.fadeout);
                    } else {
                        homeView.setVisibility(View.VISIBLE);
                        webView.setVisibility(View.GONE);
                        showFragment(new BookmarkFragment(1));
                    }
                    break;
            }
            // Set even when finish was called, and also for a home preference outside the four
            // cases.
            backPending = true;
            urlView.setText("");
        }
    }

    @Override
    public void onSelectionChanged(final TabSwitcher tabSwitcher, final int index,
                  final Tab tab) {
    }

    @Override
    public void onSwitcherHidden(final TabSwitcher tabSwitcher) {
        // Null until the first undo snackbar has been shown.
        if (snackbar != null) {
            snackbar.dismiss();
        }
    }

    @Override
    public void onTabRemoved(final TabSwitcher tabSwitcher, final int index,
                  final Tab tab, final Animation animation) {
        // The removed tab's title is formatted into the snackbar text.
        CharSequence text = getString(R.string.removed_tab_snackbar, tab.getTitle());
        showUndoSnackbar(text, index, tab);
        setupTabMenu();
        // Rebinds the switcher's menu to a fresh IncognitoTabClickListener after the tab set
        // changes.
        TabSwitcher.setupWithMenu(tabSwitcher, new IncognitoTabClickListener(this));
    }

    @Override
    public void onSwitcherShown(final TabSwitcher tabSwitcher) {
    }

    @Override
    public void onAllTabsRemoved(final TabSwitcher tabSwitcher,
                  final Tab[] tabs,
                  final Animation animation) {
        String text = getString(R.string.cleared_tabs_snackbar);
        // Index 0 is passed because the whole set was removed.
        showUndoSnackbar(text, 0, tabs);
        setupTabMenu();
        TabSwitcher.setupWithMenu(tabSwitcher, new IncognitoTabClickListener(this));
    }

    @Override
    public void onTabAdded(final TabSwitcher tabSwitcher, final int index,
                  final Tab tab, final Animation animation) {
        // Refresh menu
        setupTabMenu();
        TabSwitcher.setupWithMenu(tabSwitcher, new IncognitoTabClickListener(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_browser);
        // Must run before any Prefrancemanager getter, since every display and home-page setting
        // below and in onShowTab reads from it.
        Prefrancemanager.init(this);

        // The display settings apply as in the main browser.
        if (Prefrancemanager.isFullScreen()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        if (Prefrancemanager.isHideStatusBar()) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else if (!Prefrancemanager.isFullScreen()) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        }
        Window window = this.getWindow();
        // Required for setStatusBarColor to paint the status bar.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (Prefrancemanager.isBlackStatus()) {
            // The status-bar colour is set only on Lollipop or later.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                window.setStatusBarColor(ContextCompat.getColor(this, R.color.Black));
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                window.setStatusBarColor(ContextCompat.getColor(this, R.color.White));
            }
            // Requests dark status-bar icons so they stay visible on the white bar.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        TabViewDecorator decorator = new TabViewDecorator();
        tabSwitcher = (TabSwitcher) findViewById(R.id.tab_switcher);
        // Keeps the saved states of removed tabs, which the undo snackbar's restore can then use.
        tabSwitcher.clearSavedStatesWhenRemovingTabs(false);
        ViewCompat.setOnApplyWindowInsetsListener(tabSwitcher, new IncognitoInsetsListener(this));

        // The decorator and listener are attached before the first tab is added, so that tab's
        // view is set up by TabViewDecorator and its add event reaches onTabAdded.
        tabSwitcher.setDecorator(decorator);
        tabSwitcher.addListener(this);
        tabSwitcher.showToolbars(true);

        // One private tab to start with
        tabSwitcher.addTab(createTab(0));

        // The switcher's own add-tab button goes to IncognitoNewTabListener2.
        tabSwitcher.showAddTabButton(new IncognitoNewTabListener2(this));

        // Add the "+" button to the toolbars
        IncognitoAddTabClickListener addTabListener = new IncognitoAddTabClickListener(this);
        Drawable addIcon = AppCompatResources.getDrawable(tabSwitcher.getContext(),
                R.drawable.ic_plus_24dp);
        // The toolbar's navigation icon is the plus drawable, handled by
        // IncognitoAddTabClickListener.
        tabSwitcher.setToolbarNavigationIcon(addIcon, addTabListener);

        // Binds the switcher's menu button to IncognitoTabClickListener before the menu is
        // inflated.
        TabSwitcher.setupWithMenu(tabSwitcher, new IncognitoTabClickListener(this));

        // Load the tab switcher menu
        setupTabMenu();
    }

}
