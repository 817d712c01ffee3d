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

import d.a.a.a.c_2;
import d.a.a.a.e0;
import d.a.a.a.g_2;
import d.a.a.a.h0;
import d.a.a.a.q;
import d.a.a.a.r;
import d.a.a.a.u;
import d.a.a.a.z;

import de.mrapp.android.tabswitcher.TabSwitcher;
import de.mrapp.android.tabswitcher.view.TabSwitcherButton;

/**
 * Private browsing screen, the twin of Browser_Activity: a TabSwitcher whose tab views are set up
 * by IncognitoActions. Nothing here writes history. Back handling tries, in order: no tabs,
 * switcher state, open fragment, find bar, page history, home view, then returns to the main
 * browser.
 */
public class Incognito_Activity extends AppCompatActivity implements h0 {
    /**
     * Static and reassigned in IncognitoActions.j each time a tab view is set up, like
     * Browser_Activity.webView.
     */
    public static WebView webView;

    public TabSwitcher tabSwitcher;
    public Snackbar snackbar;
    public ProgressBar pageProgress;
    /**
     * The home page ("Private Search"), toggled against webView.
     */
    public RelativeLayout homeView;
    public LinearLayout searchBar, bottomButtons;
    public TextView searchKeywordView, titleText;
    public NativeAd nativeAd;
    public NativeAdLayout adContainer;
    public FrameLayout adProgress;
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
    public c_2 createBlankTabContent() {
        float centerX = tabSwitcher.getWidth() / 2.0F;
        return new g_2(-1L, null, centerX, 0.0F, null);
    }

    /**
     * Reveal from the switcher toolbar's first ImageButton, or from (0, 0) when there is none.
     */
    public c_2 createTabContent() {
        View view = null;
        Toolbar[] toolbars = tabSwitcher.getToolbars();

        if (toolbars != null) {
            Toolbar toolbar = toolbars.length > 1 ? toolbars[1] : toolbars[0];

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
            centerX = location[0] + view.getWidth() / 2.0F;
            centerY = location[1] + view.getHeight() / 2.0F;
        }
        return new q(-1L, null, centerX, centerY, null);
    }

    /**
     * Every tab has the one view type, so the index callers pass is not needed.
     */
    public u createTab(int index) {
        return new u(getString(R.string.tab_title));
    }

    public final void setupTabMenu() {
        tabSwitcher.t(R.menu.tab_switcher, new IncognitoMenuItemClickListener(this));
    }

    public final BaseTransientBottomBar.BaseCallback<Snackbar> createSnackbarCallback() {
        return new IncognitoSnackbarCallback(this);
    }

    public final void showUndoSnackbar(final CharSequence title, final int index, final u... tabs) {
        Snackbar snackbar = Snackbar.make(tabSwitcher, title, Snackbar.LENGTH_LONG);
        snackbar.setActionTextColor(ContextCompat.getColor(this, R.color.snackbar_action_text_color));
        // Kept in the field so A can dismiss the latest snackbar when the switcher hides.
        Incognito_Activity.this.snackbar = snackbar;
        IncognitoTabOpenListener listener = new IncognitoTabOpenListener(this, snackbar, tabs, index);
        snackbar.setAction(snackbar.getContext().getText(R.string.undo), listener);
        snackbar.addCallback(createSnackbarCallback());
        snackbar.show();
    }

    public void showFragment(Fragment fragment) {
        // The fragment is placed in fragment_load, the container onBackPressed checks first.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fragment_load, fragment);
        transaction.addToBackStack("frag");
        transaction.commit();
    }

    public class IncognitoActions extends r {

        public final Incognito_Activity activity = Incognito_Activity.this;

        @Override
        public int b(final u tab, final int index) {
            return 0;
        }

        @Override
        public View d(final LayoutInflater inflater, final ViewGroup parent,
                      final int viewType) {
            // The same tab layout as the main browser.
            return inflater.inflate(R.layout.fragment_browser1, parent, false);
        }

        @Override
        public int c() {
            return 1;
        }

        @Override
        public Object h(final Context context,
                        final TabSwitcher tabSwitcher,
                        final View view,
                        final u tab,
                        final int index,
                        final int viewType,
                        final Bundle savedInstanceState) {
            return null;
        }

        @Override
        public void j(final Context context,
                      final TabSwitcher tabSwitcher,
                      final View layout,
                      final u tab,
                      final int index,
                      final int viewType,
                      final Object state,
                      final Bundle savedInstanceState) {
            // Rebinds the shared static WebView to this tab's view.
            webView = (WebView) a(R.id.web_view);
            webView.getSettings().setMixedContentMode(
                    WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

            TabSwitcherButton tabSwitcherButton = (TabSwitcherButton) a(R.id.tab_switcher_button);
            pageProgress = (ProgressBar) a(R.id.progress);
            homeView = (RelativeLayout) a(R.id.custom_web);
            searchBar = (LinearLayout) a(R.id.search_lay);
            bottomButtons = (LinearLayout) a(R.id.bottom_button);
            titleText = (TextView) a(R.id.search_link);
            searchKeywordView = (TextView) a(R.id.search_keyword);

            adProgress = (FrameLayout) a(R.id.lytTempBig);
            adContainer = (NativeAdLayout) a(R.id.native_ad_container);
            if (Browser_Activity.isNetworkAvailable(Incognito_Activity.this)) {
                adProgress.setVisibility(View.VISIBLE);
                nativeAd = new NativeAd(Incognito_Activity.this, getResources().getString(R.string.fb_native));
                nativeAd.loadAd();
                nativeAd.setAdListener(new IncognitoNativeAdListener(this));
            } else {
                // Offline, the whole ad area is hidden.
                a(R.id.add).setVisibility(View.GONE);
            }

            tabSwitcherButton.setCount(tabSwitcher.getCount());
            // Each bind resets find-in-page UI: bottom buttons shown, find bar hidden.
            bottomButtons.setVisibility(View.VISIBLE);
            searchBar.setVisibility(View.GONE);
            webView.getSettings().setDefaultFontSize(Integer.parseInt(Prefrancemanager.getTextSize()));
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setDomStorageEnabled(true);

            // Home-page handling runs only for a fresh bind, not when restoring saved state.
            if (savedInstanceState == null) {
                titleText.setText("");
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
                        showFragment(new BookmarkFragment(1));
                        break;
                }
            }
            a(R.id.google).setOnClickListener(new GoogleClickListener(this));
            a(R.id.li_twitter).setOnClickListener(new TwitterLinkClickListener(this));
            a(R.id.li_linkdin).setOnClickListener(new LinkedinClickListener(this));
            a(R.id.li_google).setOnClickListener(new IncognitoGoogleHomeListener(this));
            a(R.id.li_amazon).setOnClickListener(new IncognitoAmazonListener(this));
            a(R.id.li_insta).setOnClickListener(new IncognitoInstagramListener(this));
            a(R.id.li_spotify).setOnClickListener(new SpotifyLinkListener(this));
            a(R.id.facebook).setOnClickListener(new FacebookClickListener(this));
            a(R.id.youtube).setOnClickListener(new YoutubeClickListener2(this));
            a(R.id.instagram).setOnClickListener(new InstagramClickListener2(this));

            // The incognito button of the tab layout leaves incognito here.
            ((ImageView) a(R.id.new_incognito)).setOnClickListener(new IncognitoCloseListener(this));
            ((ImageView) a(R.id.web_menu)).setOnClickListener(new MenuPopupClickListener(this, tabSwitcher, context));
            a(R.id.search_text).setOnClickListener(new IncognitoNewTabListener(this));
            titleText.setOnClickListener(new IncognitoCurrentPageListener(this));
            ((ImageView) a(R.id.refresh)).setOnClickListener(new IncognitoReloadListener(this));
            // Up searches backward and down forward, as in the main browser.
            ((ImageView) a(R.id.search_up)).setOnClickListener(new IncognitoFindNextClickListener(this));
            ((ImageView) a(R.id.search_down)).setOnClickListener(new IncognitoFindPreviousClickListener(this));
            ((ImageView) a(R.id.search_close)).setOnClickListener(new IncognitoFindBarClearClickListener(this));

            webView.setWebViewClient(new IncognitoWebViewClient(this));
            webView.setDownloadListener(new IncognitoDownloadListener(this));
            webView.setWebChromeClient(new IncognitoChromeClient3(this));

            tabSwitcherButton.setOnClickListener(new IncognitoTabClickListener(Incognito_Activity.this));
        }
    }

    @Override
    public void onBackPressed() {
        // With no tabs left, back adds a fresh tab at position 0 instead of leaving.
        if (tabSwitcher.getCount() == 0) {
            u tabItem = createTab(tabSwitcher.getCount());
            if (tabSwitcher.w()) {
                TabSwitcher switcher = tabSwitcher;
                switcher.m(new TabSwitcher.d(switcher, tabItem, 0, createTabContent()));
            } else {
                TabSwitcher switcher = tabSwitcher;
                switcher.m(new TabSwitcher.d(switcher, tabItem, 0, createBlankTabContent()));
            }
        } else if (tabSwitcher.w()) {
            TabSwitcher switcher = tabSwitcher;
            switcher.m(new z(switcher));
        } else if (getSupportFragmentManager().findFragmentById(R.id.fragment_load) != null) {
            getSupportFragmentManager().popBackStack();
        } else if (searchBar.getVisibility() == View.VISIBLE) {
            searchBar.setVisibility(View.GONE);
            bottomButtons.setVisibility(View.VISIBLE);
            searchKeywordView.setText("");
            webView.findAllAsync("");
        } else if (webView.canGoBack()) {
            webView.goBack();
        } else {
            // As the menu's back item: switch to the home state the preference names, or leave
            // incognito for the main browser once that state already shows.
            switch (Prefrancemanager.getHomePage()) {
                case "Default":
                    if (homeView.getVisibility() != View.GONE && webView.getVisibility() != View.VISIBLE) {
                        finish();
                        overridePendingTransition(R.anim.fadein, R.anim.fadeout);
                    } else {
                        homeView.setVisibility(View.VISIBLE);
                        webView.setVisibility(View.GONE);
                    }
                    break;
                case "Blank":
                    if (homeView.getVisibility() != View.VISIBLE && webView.getVisibility() != View.VISIBLE) {
                        finish();
                        overridePendingTransition(R.anim.fadein, R.anim.fadeout);
                    } else {
                        homeView.setVisibility(View.GONE);
                        webView.setVisibility(View.GONE);
                    }
                    break;
                case "Webpage":
                    if (homeView.getVisibility() != View.VISIBLE && webView.getVisibility() != View.GONE) {
                        finish();
                        overridePendingTransition(R.anim.fadein, R.anim.fadeout);
                    } else {
                        homeView.setVisibility(View.GONE);
                        webView.setVisibility(View.VISIBLE);
                    }
                    break;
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
            backPending = true;
            titleText.setText("");
        }
    }

    @Override
    public void e(final TabSwitcher tabSwitcher, final int index,
                  final u tab) {
    }

    @Override
    public void A(final TabSwitcher tabSwitcher) {
        if (snackbar != null) {
            snackbar.dismiss();
        }
    }

    @Override
    public void y(final TabSwitcher tabSwitcher, final int index,
                  final u tab, final c_2 animation) {
        CharSequence text = getString(R.string.removed_tab_snackbar, tab.b);
        showUndoSnackbar(text, index, tab);
        setupTabMenu();
        TabSwitcher.C(tabSwitcher, new IncognitoTabClickListener(this));
    }

    @Override
    public void z(final TabSwitcher tabSwitcher) {
    }

    @Override
    public void j(final TabSwitcher tabSwitcher,
                  final u[] tabs,
                  final c_2 animation) {
        String text = getString(R.string.cleared_tabs_snackbar);
        showUndoSnackbar(text, 0, tabs);
        setupTabMenu();
        TabSwitcher.C(tabSwitcher, new IncognitoTabClickListener(this));
    }

    @Override
    public void o(final TabSwitcher tabSwitcher, final int index,
                  final u tab, final c_2 animation) {
        // Refresh menu
        setupTabMenu();
        TabSwitcher.C(tabSwitcher, new IncognitoTabClickListener(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_browser);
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
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (Prefrancemanager.isBlackStatus()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                window.setStatusBarColor(ContextCompat.getColor(this, R.color.Black));
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                window.setStatusBarColor(ContextCompat.getColor(this, R.color.White));
            }
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        IncognitoActions decorator = new IncognitoActions();
        tabSwitcher = (TabSwitcher) findViewById(R.id.tab_switcher);
        d.a.a.a.m0.g_2 settings = tabSwitcher.d_4;
        settings.M = false;
        ViewCompat.setOnApplyWindowInsetsListener(tabSwitcher, new IncognitoInsetsListener(this));

        tabSwitcher.setDecorator(decorator);
        tabSwitcher.i(this);
        tabSwitcher.E(true);

        // One private tab to start with
        tabSwitcher.m(new e0(tabSwitcher, createTab(0)));

        tabSwitcher.D(new IncognitoNewTabListener2(this));

        // Add the "+" button to the toolbars
        IncognitoAddTabClickListener addTabListener = new IncognitoAddTabClickListener(this);
        Drawable addIcon = settings.D = AppCompatResources.getDrawable(settings.getContext(),
                R.drawable.ic_plus_24dp);
        settings.G = addTabListener;
        settings.x(addIcon, addTabListener);

        TabSwitcher.C(tabSwitcher, new IncognitoTabClickListener(this));

        // Load the tab switcher menu
        setupTabMenu();
    }

}
