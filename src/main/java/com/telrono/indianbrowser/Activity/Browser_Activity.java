package com.telrono.indianbrowser.Activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.speech.RecognizerIntent;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.database.BookmarkStore;
import app.ui.fragment.BookmarkFragment;
import app.ui.listeners.AddTabButtonListener;
import app.ui.listeners.AmazonClickListener;
import app.ui.listeners.CancelPermissionListener;
import app.ui.listeners.CommonDownloadListener;
import app.ui.listeners.CommonMenuClickListener;
import app.ui.listeners.CommonNextClickListener;
import app.ui.listeners.CommonPreviousClickListener;
import app.ui.listeners.CommonRefreshClickListener;
import app.ui.listeners.CommonSearchClickListener;
import app.ui.listeners.CommonSearchCloseClickListener;
import app.ui.listeners.CommonSearchDownClickListener;
import app.ui.listeners.CommonSearchUpClickListener;
import app.ui.listeners.CommonUrlClickListener;
import app.ui.listeners.CommonVoiceClickListener;
import app.ui.listeners.CommonWebChromeClient;
import app.ui.listeners.CommonWebViewClient;
import app.ui.listeners.DefaultDownloadListener;
import app.ui.listeners.DefaultMenuClickListener;
import app.ui.listeners.DefaultNextClickListener;
import app.ui.listeners.DefaultPreviousClickListener;
import app.ui.listeners.DefaultRefreshClickListener;
import app.ui.listeners.DefaultSearchClickListener;
import app.ui.listeners.DefaultSearchCloseClickListener;
import app.ui.listeners.DefaultSearchDownClickListener;
import app.ui.listeners.DefaultSearchUpClickListener;
import app.ui.listeners.DefaultUrlClickListener;
import app.ui.listeners.DefaultVoiceClickListener;
import app.ui.listeners.DefaultWebChromeClient;
import app.ui.listeners.DefaultWebViewClient;
import app.ui.listeners.DesktopDownloadListener;
import app.ui.listeners.DesktopMenuClickListener;
import app.ui.listeners.DesktopNextClickListener;
import app.ui.listeners.DesktopPreviousClickListener;
import app.ui.listeners.DesktopRefreshClickListener;
import app.ui.listeners.DesktopSearchClickListener;
import app.ui.listeners.DesktopSearchCloseClickListener;
import app.ui.listeners.DesktopSearchDownClickListener;
import app.ui.listeners.DesktopSearchUpClickListener;
import app.ui.listeners.DesktopUrlClickListener;
import app.ui.listeners.DesktopVoiceClickListener;
import app.ui.listeners.DesktopWebChromeClient;
import app.ui.listeners.DesktopWebViewClient;
import app.ui.listeners.FacebookClickListener;
import app.ui.listeners.FeedCallback;
import app.ui.listeners.GoogleClickListener;
import app.ui.listeners.GoogleShortcutClickListener;
import app.ui.listeners.HistoryListType;
import app.ui.listeners.IncognitoClickListener;
import app.ui.listeners.InstaClickListener;
import app.ui.listeners.InstagramClickListener;
import app.ui.listeners.InterstitialRunnable;
import app.ui.listeners.LinkedinClickListener;
import app.ui.listeners.MobileDownloadListener;
import app.ui.listeners.MobileMenuClickListener;
import app.ui.listeners.MobileNextClickListener;
import app.ui.listeners.MobilePreviousClickListener;
import app.ui.listeners.MobileRefreshClickListener;
import app.ui.listeners.MobileSearchClickListener;
import app.ui.listeners.MobileSearchCloseClickListener;
import app.ui.listeners.MobileSearchDownClickListener;
import app.ui.listeners.MobileSearchUpClickListener;
import app.ui.listeners.MobileUrlClickListener;
import app.ui.listeners.MobileVoiceClickListener;
import app.ui.listeners.MobileWebChromeClient;
import app.ui.listeners.MobileWebViewClient;
import app.ui.listeners.NativeAdLoadListener;
import app.ui.listeners.OpenSettingsListener;
import app.ui.listeners.RetryPermissionListener;
import app.ui.listeners.ShowSwitcherListener;
import app.ui.listeners.SpotifyClickListener;
import app.ui.listeners.TabMenuListener;
import app.ui.listeners.TabSwitcherCallback;
import app.ui.listeners.TwitterClickListener;
import app.ui.listeners.UndoClickListener;
import app.ui.listeners.UndoSnackbarCallback;
import app.ui.listeners.WindowInsetsListener;
import app.ui.listeners.YoutubeClickListener;
import app.ui.model.ClickData;
import app.ui.model.HistoryEntry;
import app.ui.network.ApiService;
import app.ui.network.ConfigLoader;
import app.ui.utils.AppConstants;

import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.telrono.indianbrowser.Utils.Prefrancemanager;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;

import d.a.a.a.c_2;
import d.a.a.a.e0;
import d.a.a.a.g_2;
import d.a.a.a.h0;
import d.a.a.a.q;
import d.a.a.a.r;
import d.a.a.a.u;
import d.a.a.a.w;
import d.a.a.a.z;

import de.mrapp.android.tabswitcher.TabSwitcher;
import de.mrapp.android.tabswitcher.view.TabSwitcherButton;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Executors;

/**
 * Browser screen built on a TabSwitcher, whose tab views are set up by TabViewDecorator. Back
 * handling tries, in order: no tabs, switcher state, open fragment, find bar, page history, home
 * view, then exit.
 */
public class Browser_Activity extends b.b.k.h_2 implements h0 {
    /**
     * Static and reassigned in TabViewDecorator.j each time a tab view is set up. Every reader
     * gets the WebView bound most recently, shared across tabs and activity instances.
     */
    public static WebView webView;
    /**
     * Static, so a URL handed over by an intent in onCreate survives until the first tab view with
     * no saved state loads it and clears it.
     */
    public static String pendingUrl = null;
    /**
     * Evaluates to
     * "com.telrono.indianbrowser.Activity.Browser_Activity::ViewType". This key
     * holds the per-tab view type written by createTab and read by TabViewDecorator.b.
     */
    public static final String viewTypeKey = Browser_Activity.class.getName() + "::ViewType";
    /**
     * Format template. The inner class name gives
     * "...Activity.Browser_Activity$TabStateAdapter::%s::AdapterState" before %s is filled.
     */
    public static final String adapterStateKey = TabStateAdapter.class.getName() + "::%s::AdapterState";

    public LinearLayout bottomAdLayout;
    public NativeAd nativeAd;
    public Space spacer;
    public BookmarkStore historyManager;
    public TabViewDecorator tabDecorator;
    public LinearLayout facebookButton;
    public FrameLayout fragmentContainer;
    public LinearLayout googleButton, instagramButton;
    public LinearLayout amazonButton, googleShortcut, instaShortcut, linkedinShortcut, spotifyShortcut, twitterShortcut;
    public InterstitialAd interstitialAd;
    public int pendingCount;
    public ProgressBar dialogProgress, pageProgress;
    public ImageView incognitoButton, refreshButton, searchCloseButton, searchDownButton, searchUpButton, webMenuButton, voiceSearchButton;
    public RecyclerView newsList;
    public TextView searchKeywordView, urlView;
    public LinearLayout searchBar;
    public RelativeLayout searchField;
    public Snackbar snackbar;
    public TabSwitcher tabSwitcher;
    public TabSwitcherButton tabSwitcherButton;
    public LinearLayout youtubeButton;
    public Dialog popupDialog;
    public LinearLayout bottomButtons;
    public RelativeLayout customWebLayout;
    public FrameLayout addContainer;
    public FrameLayout bigAdContainer;
    public NativeAdLayout nativeAdLayout;
    /**
     * Number of tabs created in onCreate.
     */
    public int initialTabCount = 1;
    /**
     * Holds bookmarks: updateBookmarkIcon clears it and refills it from historyManager on each
     * call.
     */
    public ArrayList<HistoryEntry> tabs = new ArrayList<HistoryEntry>();
    public boolean bookmarkListLoaded = false;
    public Handler handler = new Handler();
    /**
     * Set after back returns to the home view. navigateForward consumes it to re-show the page
     * instead of moving forward.
     */
    public boolean ignoreNextNavigation;

    public Browser_Activity() {
        String defaultUrl = AppConstants.defaultUrl;
        ignoreNextNavigation = false;
    }

    /**
     * True only when both read and write storage are granted.
     */
    public static boolean hasStoragePermissions(Browser_Activity activity) {
        Log.e("zzzzzzzzzzzzzz", "permissionAlreadyGranted ::   "+ "");
        int readExternalStoragePermission= b.h.e.a_2.a(activity, Manifest.permission.READ_EXTERNAL_STORAGE);
        int writeExternalStoragePermission= b.h.e.a_2.a(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return ( readExternalStoragePermission== PackageManager.PERMISSION_GRANTED && writeExternalStoragePermission==PackageManager.PERMISSION_GRANTED);
    }

    /**
     * Any exception from the connectivity lookup counts as offline. A network that is still
     * connecting counts as available.
     */
    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo activeNetwork;
        try {
            activeNetwork = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        } catch (Exception e) {
            e.printStackTrace();
            activeNetwork = null;
        }
        return activeNetwork != null && activeNetwork.isConnectedOrConnecting();
    }

    public static class AdapterLoaderTask extends d.a.a.b.i.b_2 {

        public AdapterLoaderTask(final Context context) {
            // Uses the application context, so the loader does not hold this activity.
            super(context.getApplicationContext(), Executors.newCachedThreadPool(), new b.f.f_2<>(10));
        }

        @Override
        public Object a(final Object data, final Object[] params) {
            u tab = (u) data;
            String[] array = new String[10];

            for (int i = 0; i < array.length; i++) {
                // Ten entries in the default locale, reading "<b>, item 1" through "<b>, item 10".
                array[i] = String.format(Locale.getDefault(), "%s, item %d", tab.b, (i + 1));
            }

            // An interruption is swallowed, and the adapter is still built and returned.
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                // Do nothing
            }

            return new ArrayAdapter<>(a, android.R.layout.simple_list_item_1, array);
        }

        @Override
        public void f(final Object view, final Object result, final long accessTimestamp, final Object[] params) {
            ListView listView = (ListView) view;
            ArrayAdapter adapter = (ArrayAdapter) result;
            // A null result leaves the list's current adapter in place.
            if (adapter != null) {
                listView.setAdapter(adapter);
            }
        }

    }

    public class TabStateAdapter extends d.a.a.a.a_2 implements d.a.a.b.i.b_2.a_2, w {

        public ArrayAdapter<String> suggestionAdapter;

        @Override
        public boolean a(final TabSwitcher tabSwitcher, final u tab) {
            throw null;
        }

        @Override
        public boolean g(final d.a.a.b.i.b_2 loader, final Object data, final Object[] params) {
            return true;
        }

        @Override
        public void r(final d.a.a.b.i.b_2 loader, final Object data, final Object result, final Object view,
                      final Object[] params) {
            throw null;
        }

    }

    public void addTabWithUrl(String url) {
        TabSwitcher tabSwitcher = this.tabSwitcher;
        // The new tab's view type is derived from the current count, so a fourth tab (count 3)
        // gets type 0.
        u tabItem = this.createTab(tabSwitcher.getCount());
        c_2 tabContent  = this.createButtonRevealAnimation();
        // The new tab goes to position 0 with the button reveal animation.
        tabSwitcher.m(new TabSwitcher.d(tabSwitcher, tabItem, 0, tabContent));
        // Loads into whatever the static webView holds at call time, which is set by
        // TabViewDecorator.j.
        webView.loadUrl(url);
    }

    public c_2 createCenterRevealAnimation() {
        d.a.b.b_2.b(-1L, -1L, "The duration must be at least -1");
        // A 1080-pixel-wide switcher gives a centre of 540.0 at y 0.
        float centerX = tabSwitcher.getWidth() / 2.0F;
        return new g_2(-1L, null, centerX, 0.0F, null);
    }

    public c_2 createButtonRevealAnimation() {
        View view = null;
        Toolbar[] toolbars = tabSwitcher.getToolbars();

        if (toolbars != null) {
            // Prefers the second toolbar when there is more than one. A non-null array is assumed
            // to have at least one entry.
            Toolbar toolbar = toolbars.length > 1 ? toolbars[1] : toolbars[0];

            for (int i = 0; i < toolbar.getChildCount(); i++) {
                View child = toolbar.getChildAt(i);

                if (child instanceof ImageButton) {
                    view = child;
                    break;
                }
            }
        }

        // With no ImageButton found, the animation starts from (0, 0).
        float centerX = 0.0F, centerY = 0.0F;
        if (view != null) {
            int[] location = new int[2];
            view.getLocationInWindow(location);
            // Window coordinates of the button centre. A 96-pixel button at (900, 60) gives (948,
            // 108).
            centerX = location[0] + view.getWidth() / 2.0F;
            centerY = location[1] + view.getHeight() / 2.0F;
        }
        d.a.b.b_2.b(-1L, -1L, "The duration must be at least -1");
        return new q(-1L, null, centerX, centerY, null);
    }

    public u createTab(int index) {
        u tabItem = new u(getString(com.telrono.indianbrowser.R.string.tab_title));
        Bundle args = new Bundle();
        // View types cycle 0, 1, 2. For example, index 4 gives 1.
        args.putInt(viewTypeKey, index % 3);
        tabItem.r = args;
        return tabItem;
    }

    public final void setupTabMenu() {
        tabSwitcher.t(com.telrono.indianbrowser.R.menu.tab_switcher, new TabMenuListener(this));
    }

    public final BaseTransientBottomBar.f_2 createSnackbarCallback() {
        return new UndoSnackbarCallback(this);
    }

    /**
     * The refreshButton parameter shadows the field of the same name, and the icon is set on the
     * argument.
     */
    public void updateBookmarkIcon(ImageView refreshButton) {
        bookmarkListLoaded = true;
        tabs.clear();
        tabs.addAll(historyManager.getBookmarks());
        int i;
        boolean checkBookmarkon = false;

        for (i = 0; i < tabs.size(); i++) {
            // Compares against getOriginalUrl. When that is null, nothing matches and the
            // unbookmarked icon is shown.
            if ((tabs.get(i).url).equals(webView.getOriginalUrl())) {
                checkBookmarkon = true;
            }
        }
        if(checkBookmarkon){
            refreshButton.setImageResource(com.telrono.indianbrowser.R.drawable.iv_bookmark);
        }else{
            refreshButton.setImageResource(com.telrono.indianbrowser.R.drawable.iv_unbookmark);
        }
    }

    public final void showUndoSnackbar(final CharSequence title, final int index, final u... tabs) {
        Snackbar snackbar = Snackbar.h(tabSwitcher, title, Snackbar.LENGTH_LONG);
        int actionTextColor =
                b.h.e.a_2.b(this, com.telrono.indianbrowser.R.color.snackbar_action_text_color);
        ((SnackbarContentLayout) snackbar.c_4.getChildAt(0)).getActionView()
                .setTextColor(actionTextColor);
        // Kept in the field so A can act on the latest snackbar when the switcher changes.
        Browser_Activity.this.snackbar = snackbar;
        // The undo action receives the removed tabs and their index for restoring.
        UndoClickListener listener = new UndoClickListener(this, snackbar, tabs, index);
        snackbar.i(snackbar.b_4.getText(com.telrono.indianbrowser.R.string.undo), listener);
        BaseTransientBottomBar bar = Browser_Activity.this.snackbar;
        BaseTransientBottomBar.f_2 callback = createSnackbarCallback();
        if (callback != null) {
            // bar.m starts out null here, so it is created before the callback is appended.
            if (bar.m == null) {
                bar.m = new ArrayList<>();
            }
            bar.m.add(callback);
        }
        Browser_Activity.this.snackbar.j();
    }

    public final void requestStoragePermissions() {
        //And finally ask for the permission
        Log.e("zzzzzzzzzzzzzz", "requestPermission ::   "+ "");
        String[] PERMISSIONS_STORAGE = {
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
        };
        if ( b.h.d.a_2.l(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            b.h.d.a_2.l(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        // The request code 1 must match the check in onRequestPermissionsResult. WRITE is listed
        // first, and that result is the one checked there.
        b.h.d.a_2.k(this, PERMISSIONS_STORAGE, 1);
    }

    public void showFragment(Fragment fragment) {
        b.k.a.j fragmentManager = (b.k.a.j) m();
        b.k.a.a_2 transaction = new b.k.a.a_2(fragmentManager);
        // The fragment is placed in fragment_load, the container onBackPressed checks first.
        transaction.c(com.telrono.indianbrowser.R.id.fragment_load, fragment, null, 2);
        if (!transaction.i) {
            // Throws IllegalStateException when transaction.i is false, with a message about the
            // back stack.
            throw new IllegalStateException("This FragmentTransaction is not allowed to be added to the back stack.");
        }
        transaction.h = true;
        // Added under the name "frag".
        transaction.j_3 = "frag";
        transaction.f(false);
    }

    public void loadInterstitialAd() {
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(com.telrono.indianbrowser.R.string.googal_intrestial));
        interstitialAd.loadAd(new  AdRequest.Builder().build());
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                Log.e("BBBBBBBB", "Loaded  .... ");
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdLeftApplication() {
            }

            @Override
            public void onAdClosed() {
                loadInterstitialAd();
                Log.e("BBB", " ....  ");
                Log.e("BBBBBBBB", "onAdClosed  .... ");
                Intent feedbackIntent1 = new Intent(Browser_Activity.this, Thankyou.class);
                // Closing the interstitial always ends this activity. A fresh ad is requested
                // first and replaces the interstitialAd field.
                startActivity(feedbackIntent1);
                finish();
            }

            @Override
            public void onAdClicked() {
            }
        });
    }

    @SuppressLint("ResourceType")
    public void showFindDialog() {
        final Dialog findDialog = new Dialog(this, com.telrono.indianbrowser.R.style.WideDialog);
        findDialog.setContentView(com.telrono.indianbrowser.R.layout.popupfind);
        findDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        final EditText searchText = (EditText) findDialog.findViewById(com.telrono.indianbrowser.R.id.search_text);
        Button search = (Button) findDialog.findViewById(com.telrono.indianbrowser.R.id.search);
        Button cancel = (Button) findDialog.findViewById(com.telrono.indianbrowser.R.id.cancel);
        cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                findDialog.dismiss();

            }
        });
        search.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                    String queryText = searchText.getText().toString().trim();

                    // An empty or whitespace-only query shows a toast and keeps the dialog open.
                    if (TextUtils.isEmpty(queryText)) {
                        Toast.makeText(Browser_Activity.this, "Enter search keyword!", Toast.LENGTH_SHORT).show();
                        return;
                }
                webView.findNext(true);
                webView.findAllAsync(queryText);
                // Find mode swaps the bottom buttons for the find bar. onBackPressed reverses the
                // swap.
                searchBar.setVisibility(View.VISIBLE);
                bottomButtons.setVisibility(View.GONE);
                searchKeywordView.setText(queryText);
                findDialog.dismiss();

            }
        });
        findDialog.show();

    }

    public class TabViewDecorator extends r {

        @Override
        public int b(final u tab, final int index) {
            Bundle args = tab.r;
            // Tabs without arguments fall back to view type 0.
            return args != null ? args.getInt(viewTypeKey) : 0;
        }

        @Override
        public View d(final LayoutInflater inflater, final ViewGroup parent,
                      final int viewType) {
            // Every view type inflates the same layout.
            return inflater
                    .inflate(com.telrono.indianbrowser.R.layout.fragment_browser1, parent, false);
        }

        @Override
        public void g(final Object adapter) {
            TabStateAdapter stateAdapter = (TabStateAdapter) adapter;
            Browser_Activity.this.tabSwitcher.z(stateAdapter);
        }

        @Override
        public void i(final View view, final u tab, final int index,
                      final int viewType, final Object adapter,
                      final Bundle savedInstanceState) {
            TabStateAdapter stateAdapter = (TabStateAdapter) adapter;
            if (stateAdapter != null) {
                ArrayAdapter<String> suggestions = stateAdapter.suggestionAdapter;
                if (suggestions != null && !suggestions.isEmpty()) {
                    String[] array = new String[stateAdapter.suggestionAdapter.getCount()];

                    for (int i = 0; i < array.length; i++) {
                        array[i] = stateAdapter.suggestionAdapter.getItem(i);
                    }

                    String stateKey = adapterStateKey;
                    throw null;
                }
            }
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
                      final Object adapter,
                      final Bundle savedInstanceState) {
            // Rebinds the shared static WebView to this tab's view. Any earlier tab's WebView is
            // no longer reachable through webView.
            webView = (WebView) a(com.telrono.indianbrowser.R.id.web_view);
            // Compatibility mode lets a secure page load some insecure subresources, such as
            // images, while blocking others.
            webView.getSettings().setMixedContentMode(
                    WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

            tabSwitcherButton = (TabSwitcherButton) a(com.telrono.indianbrowser.R.id.tab_switcher_button);
            ((ConnectivityManager) Browser_Activity.this.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();

            // A new BookmarkStore is created on every tab bind and replaces the previous one in
            // historyManager.
            historyManager = new BookmarkStore(Browser_Activity.this);
            pageProgress = (ProgressBar) a(com.telrono.indianbrowser.R.id.progress);
            customWebLayout = (RelativeLayout) a(com.telrono.indianbrowser.R.id.custom_web);
            googleButton = (LinearLayout) a(com.telrono.indianbrowser.R.id.google);
            twitterShortcut = (LinearLayout) a(com.telrono.indianbrowser.R.id.li_twitter);
            spotifyShortcut = (LinearLayout) a(com.telrono.indianbrowser.R.id.li_spotify);
            linkedinShortcut = (LinearLayout) a(com.telrono.indianbrowser.R.id.li_linkdin);
            googleShortcut = (LinearLayout) a(com.telrono.indianbrowser.R.id.li_google);
            amazonButton = (LinearLayout) a(com.telrono.indianbrowser.R.id.li_amazon);
            instaShortcut = (LinearLayout) a(com.telrono.indianbrowser.R.id.li_insta);
            newsList = (RecyclerView) a(com.telrono.indianbrowser.R.id.rv_news_items);
            facebookButton = (LinearLayout) a(com.telrono.indianbrowser.R.id.facebook);
            youtubeButton = (LinearLayout) a(com.telrono.indianbrowser.R.id.youtube);

            instagramButton = (LinearLayout) a(com.telrono.indianbrowser.R.id.instagram);
            bigAdContainer = (FrameLayout) a(com.telrono.indianbrowser.R.id.lytTempBig);
            spacer = (Space) a(com.telrono.indianbrowser.R.id.space);
            addContainer = (FrameLayout) a(com.telrono.indianbrowser.R.id.add);
            if (hasNetworkConnection(Browser_Activity.this)) {
                ViewGroup.LayoutParams params = spacer.getLayoutParams();
                // Integer division. A 2340-pixel screen gives a 468-pixel spacer.
                params.height = Splash_Activity.screenHeight / 5;
                Log.e("KKKKK", "mheight.bbbbbb.." + Splash_Activity.screenHeight);
                Log.e("KKKKK", "m params.height  .." + params.height);
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                spacer.setLayoutParams(params);
                if (hasNetworkConnection(Browser_Activity.this)) {
                    bigAdContainer.setVisibility(View.VISIBLE);
                    nativeAdLayout = (NativeAdLayout) a(com.telrono.indianbrowser.R.id.native_ad_container);
                    nativeAd = new NativeAd(Browser_Activity.this, getResources().getString(com.telrono.indianbrowser.R.string.fb_native));
                    nativeAd.loadAd();
                    nativeAd.setAdListener(new NativeAdLoadListener(this));
                } else {
                    bigAdContainer.setVisibility(View.GONE);
                }
            } else {
                // Offline, the whole ad area is hidden. The native ad is requested only when a
                // connection is reported.
                addContainer.setVisibility(View.GONE);
            }

            webMenuButton = (ImageView) a(com.telrono.indianbrowser.R.id.web_menu);
            searchField = (RelativeLayout) a(com.telrono.indianbrowser.R.id.search_text);
            searchBar = (LinearLayout) a(com.telrono.indianbrowser.R.id.search_lay);
            bottomButtons = (LinearLayout) a(com.telrono.indianbrowser.R.id.bottom_button);
            urlView = (TextView) a(com.telrono.indianbrowser.R.id.search_link);
            searchKeywordView = (TextView) a(com.telrono.indianbrowser.R.id.search_keyword);
            refreshButton = (ImageView) a(com.telrono.indianbrowser.R.id.refresh);
            incognitoButton = (ImageView) a(com.telrono.indianbrowser.R.id.new_incognito);
            incognitoButton.setOnClickListener(new IncognitoClickListener(this));

            Browser_Activity activity = Browser_Activity.this;
            h.b_2<c.f.c.o> call = ConfigLoader.getClient().b(ApiService.class).getFeed();
            ArrayList list = new ArrayList<>();
            // The list handed to FeedCallback starts empty. The feed is requested again on every
            // tab bind.
            call.C(new FeedCallback(activity, list));

            searchUpButton = (ImageView) a(com.telrono.indianbrowser.R.id.search_up);
            searchDownButton = (ImageView) a(com.telrono.indianbrowser.R.id.search_down);
            searchCloseButton = (ImageView) a(com.telrono.indianbrowser.R.id.search_close);
            voiceSearchButton = (ImageView) a(com.telrono.indianbrowser.R.id.web_voice_search);
            fragmentContainer = (FrameLayout) a(com.telrono.indianbrowser.R.id.fragment_load);
            // Reflects the tab count at bind time only.
            tabSwitcherButton.setCount(tabSwitcher.getCount());
            // Each bind resets find-in-page UI: bottom buttons shown, find bar hidden.
            bottomButtons.setVisibility(View.VISIBLE);
            searchBar.setVisibility(View.GONE);
            // Font size comes from the stored text size string; "14" from the first-run defaults
            // gives 14.
            webView.getSettings().setDefaultFontSize(Integer.parseInt(Prefrancemanager.getTextSize()));

            // Home-page handling runs only for a fresh bind, not when restoring saved state.
            if (savedInstanceState == null) {
                urlView.setText("");
                String homePage = Prefrancemanager.getHomePage();
                // Consumed once: clearing it stops later tab binds from loading the same shared
                // link again.
                if (pendingUrl != null) {
                    Log.e("kkkkkkkk", "......111.....loadUrlloadUrlloadUrlloadUrlloadUrl......... :: " + pendingUrl);
                    webView.loadUrl(pendingUrl);
                    pendingUrl = null;
                }
                // Runs after any pending load and sets visibility independently. A null home page
                // throws NullPointerException, because Java switches on String dereference the
                // value. Unknown values change nothing.
                switch (homePage) {
                    case "Default":
                        customWebLayout.setVisibility(View.VISIBLE);
                        webView.setVisibility(View.GONE);
                        break;
                    case "Blank":
                        customWebLayout.setVisibility(View.GONE);
                        webView.setVisibility(View.GONE);
                        break;
                    case "Webpage":
                        // The Webpage home page always loads this fixed address.
                        webView.loadUrl("https://www.google.co.in/");
                        customWebLayout.setVisibility(View.GONE);
                        webView.setVisibility(View.VISIBLE);
                        break;
                    case "Bookmarks":
                        // Only shows the fragment; visibility of the home layout and WebView is
                        // left as it was.
                        showFragment(new BookmarkFragment(0));
                        break;
                }
            }
            googleButton.setOnClickListener(new GoogleClickListener(this));
            twitterShortcut.setOnClickListener(new TwitterClickListener(this));
            linkedinShortcut.setOnClickListener(new LinkedinClickListener(this));
            googleShortcut.setOnClickListener(new GoogleShortcutClickListener(this));
            amazonButton.setOnClickListener(new AmazonClickListener(this));
            instaShortcut.setOnClickListener(new InstaClickListener(this));
            spotifyShortcut.setOnClickListener(new SpotifyClickListener(this));
            facebookButton.setOnClickListener(new FacebookClickListener(this));
            youtubeButton.setOnClickListener(new YoutubeClickListener(this));
            instagramButton.setOnClickListener(new InstagramClickListener(this));

            // The current user agent is read and written back unchanged. Only the Desktop case
            // replaces it.
            String customUserAgent = webView.getSettings().getUserAgentString();
            // JavaScript, database, DOM storage and app cache are enabled before the mode switch.
            // Only the Desktop branch can turn JavaScript off again.
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setUserAgentString(customUserAgent);
            String userAgentMode = Prefrancemanager.getUserAgent();
            webView.getSettings().setDatabaseEnabled(true);
            webView.getSettings().setDomStorageEnabled(true);
            webView.getSettings().setAppCacheEnabled(true);

            // A null mode throws NullPointerException. An unmatched mode skips all three cases.
            switch (userAgentMode) {
                case "Desktop": {
                    // Desktop mode replaces the whole user agent with the literal "Android".
                    webView.getSettings().setUserAgentString("Android");
                    // Only the listed names are applied. Any other stored value leaves WebView's
                    // default encoding in place.
                    switch (Prefrancemanager.getTextEncoding()) {
                        case "UTF-8":
                            webView.getSettings()
                                    .setDefaultTextEncodingName("UTF-8");
                            break;
                        case "ISO-8859-1":
                            webView.getSettings().setDefaultTextEncodingName
                                    ("ISO-8859-1");
                            break;
                        case "ISO-2022-JP":
                            webView.getSettings().setDefaultTextEncodingName
                                    ("ISO-2022-JP");
                            break;
                        case "EUC-JP":
                            webView.getSettings().setDefaultTextEncodingName
                                    ("EUC-JP");
                            break;
                        case "EUC-KR":
                            webView.getSettings().setDefaultTextEncodingName
                                    ("EUC-KR");
                            break;
                        case "Big5":
                            webView.getSettings().setDefaultTextEncodingName
                                    ("Big5");
                            break;
                        case "GBK":
                            webView.getSettings().setDefaultTextEncodingName
                                    ("GBK");
                            break;
                        case "SHIFT_JS":
                            webView.getSettings().setDefaultTextEncodingName
                                    ("SHIFT_JS");
                            break;
                    }
                    // Block Image
                    if (!Prefrancemanager.isLoadImages()) {
                        webView.getSettings()
                                .setLoadsImagesAutomatically(false);
                    } else {
                        webView.getSettings()
                                .setLoadsImagesAutomatically(true);
                    }
                    // Enable Java Script
                    if (Prefrancemanager.isJavaScriptDisabled()) {
                        webView.getSettings().setJavaScriptEnabled(false);
                    } else {
                        webView.getSettings().setJavaScriptEnabled(true);
                    }
                    // Cookies
                    if (!Prefrancemanager.isCookiesBlocked()) {
                        CookieSyncManager.createInstance(Browser_Activity.this);
                        CookieSyncManager.getInstance().startSync();
                        CookieManager.getInstance().setAcceptCookie(true);
                        // Third-party cookies can be set only on API 21 and above. Below that,
                        // only the global accept flag changes.
                        if (Build.VERSION.SDK_INT >= 21) {
                            CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
                        }
                    } else {
                        CookieSyncManager.createInstance(Browser_Activity.this);
                        CookieSyncManager.getInstance().startSync();
                        CookieManager.getInstance().setAcceptCookie(false);
                        if (Build.VERSION.SDK_INT >= 21) {
                            CookieManager.getInstance().setAcceptThirdPartyCookies(webView, false);
                        }
                    }
                    ImageView back = (ImageView) a(com.telrono.indianbrowser.R.id.web_privious_img);
                    ImageView forward = (ImageView) a(com.telrono.indianbrowser.R.id.web_next_img);

                    forward.setOnClickListener(new DesktopNextClickListener(this));
                    back.setOnClickListener(new DesktopPreviousClickListener(this));

                    webMenuButton.setOnClickListener(new DesktopMenuClickListener(this, tabSwitcher, context));
                    voiceSearchButton.setOnClickListener(new DesktopVoiceClickListener(this));
                    searchField.setOnClickListener(new DesktopSearchClickListener(this));
                    urlView.setOnClickListener(new DesktopUrlClickListener(this));
                    refreshButton.setOnClickListener(new DesktopRefreshClickListener(this));
                    searchUpButton.setOnClickListener(new DesktopSearchUpClickListener(this));
                    searchDownButton.setOnClickListener(new DesktopSearchDownClickListener(this));
                    searchCloseButton.setOnClickListener(new DesktopSearchCloseClickListener(this));

                    webView.setWebViewClient(new DesktopWebViewClient(this));

                    webView.setDownloadListener(new DesktopDownloadListener(this));
                    webView.setWebChromeClient(new DesktopWebChromeClient(this));

                    tabSwitcherButton.setOnClickListener(new ShowSwitcherListener(Browser_Activity.this));
                    break;
                }
                case "Default": {
                    Prefrancemanager.getTextEncoding().hashCode();
                    Prefrancemanager.isLoadImages();
                    Prefrancemanager.isJavaScriptDisabled();
                    Prefrancemanager.isCookiesBlocked();
                    ImageView back = (ImageView) a(com.telrono.indianbrowser.R.id.web_privious_img);
                    ImageView forward = (ImageView) a(com.telrono.indianbrowser.R.id.web_next_img);

                    forward.setOnClickListener(new DefaultNextClickListener(this));
                    back.setOnClickListener(new DefaultPreviousClickListener(this));

                    webMenuButton.setOnClickListener(new DefaultMenuClickListener(this, tabSwitcher, context));
                    voiceSearchButton.setOnClickListener(new DefaultVoiceClickListener(this));
                    searchField.setOnClickListener(new DefaultSearchClickListener(this));
                    urlView.setOnClickListener(new DefaultUrlClickListener(this));
                    refreshButton.setOnClickListener(new DefaultRefreshClickListener(this));
                    searchUpButton.setOnClickListener(new DefaultSearchUpClickListener(this));
                    searchDownButton.setOnClickListener(new DefaultSearchDownClickListener(this));
                    searchCloseButton.setOnClickListener(new DefaultSearchCloseClickListener(this));

                    webView.setWebViewClient(new DefaultWebViewClient(this));

                    webView.setDownloadListener(new DefaultDownloadListener(this));
                    webView.setWebChromeClient(new DefaultWebChromeClient(this));

                    tabSwitcherButton.setOnClickListener(new ShowSwitcherListener(Browser_Activity.this));
                    break;
                }
                case "Mobile": {
                    Prefrancemanager.getTextEncoding().hashCode();
                    Prefrancemanager.isLoadImages();
                    Prefrancemanager.isJavaScriptDisabled();
                    Prefrancemanager.isCookiesBlocked();
                    ImageView back = (ImageView) a(com.telrono.indianbrowser.R.id.web_privious_img);
                    ImageView forward = (ImageView) a(com.telrono.indianbrowser.R.id.web_next_img);

                    forward.setOnClickListener(new MobileNextClickListener(this));
                    back.setOnClickListener(new MobilePreviousClickListener(this));

                    webMenuButton.setOnClickListener(new MobileMenuClickListener(this, tabSwitcher, context));
                    voiceSearchButton.setOnClickListener(new MobileVoiceClickListener(this));
                    searchField.setOnClickListener(new MobileSearchClickListener(this));
                    urlView.setOnClickListener(new MobileUrlClickListener(this));
                    refreshButton.setOnClickListener(new MobileRefreshClickListener(this));
                    searchUpButton.setOnClickListener(new MobileSearchUpClickListener(this));
                    searchDownButton.setOnClickListener(new MobileSearchDownClickListener(this));
                    searchCloseButton.setOnClickListener(new MobileSearchCloseClickListener(this));

                    webView.setWebViewClient(new MobileWebViewClient(this));

                    webView.setDownloadListener(new MobileDownloadListener(this));
                    webView.setWebChromeClient(new MobileWebChromeClient(this));

                    tabSwitcherButton.setOnClickListener(new ShowSwitcherListener(Browser_Activity.this));
                    break;
                }
            }

            Prefrancemanager.getTextEncoding().hashCode();
            Prefrancemanager.isLoadImages();
            Prefrancemanager.isJavaScriptDisabled();
            Prefrancemanager.isCookiesBlocked();
            ImageView back = (ImageView) a(com.telrono.indianbrowser.R.id.web_privious_img);
            ImageView forward = (ImageView) a(com.telrono.indianbrowser.R.id.web_next_img);

            forward.setOnClickListener(new CommonNextClickListener(this));
            back.setOnClickListener(new CommonPreviousClickListener(this));

            webMenuButton.setOnClickListener(new CommonMenuClickListener(this, tabSwitcher, context));
            voiceSearchButton.setOnClickListener(new CommonVoiceClickListener(this));
            searchField.setOnClickListener(new CommonSearchClickListener(this));
            urlView.setOnClickListener(new CommonUrlClickListener(this));
            refreshButton.setOnClickListener(new CommonRefreshClickListener(this));
            searchUpButton.setOnClickListener(new CommonSearchUpClickListener(this));
            searchDownButton.setOnClickListener(new CommonSearchDownClickListener(this));
            searchCloseButton.setOnClickListener(new CommonSearchCloseClickListener(this));

            webView.setWebViewClient(new CommonWebViewClient(this));

            webView.setDownloadListener(new CommonDownloadListener(this));
            webView.setWebChromeClient(new CommonWebChromeClient(this));

            tabSwitcherButton.setOnClickListener(new ShowSwitcherListener(Browser_Activity.this));
        }

        public void navigateForward() {
            // The flag is consumed by the first forward press after a back-to-home. If the WebView
            // is already visible and the home layout hidden, only the flag is cleared.
            if (ignoreNextNavigation) {
                ignoreNextNavigation = false;
                if (customWebLayout.getVisibility() == View.VISIBLE) {
                    customWebLayout.setVisibility(View.GONE);
                    webView.setVisibility(View.VISIBLE);
                    switch (Prefrancemanager.getUrlDisplay()) {
                        case "Domain (default)":
                            // Shows the original URL as returned, not just its host.
                            urlView.setText(webView.getOriginalUrl());
                            break;
                        case "URL":
                            urlView.setText(webView.getUrl());
                            break;
                        case "Title":
                            urlView.setText(webView.getTitle());
                            break;
                    }
                } else if (webView.getVisibility() != View.VISIBLE) {
                    customWebLayout.setVisibility(View.GONE);
                    webView.setVisibility(View.VISIBLE);
                    switch (Prefrancemanager.getUrlDisplay()) {
                        case "Domain (default)":
                            urlView.setText(webView.getOriginalUrl());
                            break;
                        case "URL":
                            urlView.setText(webView.getUrl());
                            break;
                        case "Title":
                            urlView.setText(webView.getTitle());
                            break;
                    }
                }
            } else if (webView.canGoForward()) {
                if (customWebLayout.getVisibility() == View.VISIBLE) {
                    customWebLayout.setVisibility(View.GONE);
                    webView.setVisibility(View.VISIBLE);
                    switch (Prefrancemanager.getUrlDisplay()) {
                        case "Domain (default)":
                            urlView.setText(webView.getOriginalUrl());
                            break;
                        case "URL":
                            urlView.setText(webView.getUrl());
                            break;
                        case "Title":
                            urlView.setText(webView.getTitle());
                            break;
                    }
                } else {
                    webView.goForward();
                }
            }
        }

        /**
         * Any exception from the connectivity lookup counts as offline. A network that is still
         * connecting counts as available.
         */
        public boolean hasNetworkConnection(Context context) {
            NetworkInfo activeNetwork;
            try {
                activeNetwork = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
                        .getActiveNetworkInfo();
            } catch (Exception e) {
                e.printStackTrace();
                activeNetwork = null;
            }
            return activeNetwork != null &&
                    activeNetwork.isConnectedOrConnecting();

        }

        public void navigateBack() {
            if (webView.canGoBack()) {
                webView.goBack();
            } else if (customWebLayout.getVisibility() != View.VISIBLE) {
                switch (Prefrancemanager.getHomePage()) {
                    case "Default":
                        customWebLayout.setVisibility(View.VISIBLE);
                        webView.setVisibility(View.GONE);
                        break;
                    case "Blank":
                        customWebLayout.setVisibility(View.GONE);
                        webView.setVisibility(View.GONE);
                        break;
                    // Webpage only re-shows the WebView; nothing is reloaded.
                    case "Webpage":
                        customWebLayout.setVisibility(View.GONE);
                        webView.setVisibility(View.VISIBLE);
                        break;
                    case "Bookmarks":
                        customWebLayout.setVisibility(View.VISIBLE);
                        webView.setVisibility(View.GONE);
                        showFragment(new BookmarkFragment(0));
                        break;
                }
                ignoreNextNavigation = true;
                urlView.setText("");
            }
        }

        public void startVoiceSearch() {
            Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
            intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
            intent.putExtra(RecognizerIntent.EXTRA_PROMPT, "Voice searching...");
            // Code 500 is matched in onActivityResult.
            Browser_Activity.this.startActivityForResult(intent, 500);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 500 matches startVoiceSearch. A null data Intent or a missing results list would
        // throw here.
        if (requestCode == 500 && resultCode == RESULT_OK) {
            ArrayList<String> results = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
            if (!results.isEmpty()) {
                String spokenText = results.get(0);
                Log.e("ONSKDGSJDVS", spokenText + "::");
                TabViewDecorator decorator = tabDecorator;
                // Nothing is loaded unless onCreate has already created tabDecorator.
                if (decorator != null) {
                    ArrayList historyList = new ArrayList<>();
                    historyList.clear();
                    c.f.c.j gson = new c.f.c.j();
                    SharedPreferences preferences = Prefrancemanager.preferences;
                    String searchUrl = "";
                    // The saved history is read from the "history" preference. A missing key
                    // yields no entries, so the list starts empty.
                    List savedHistory = (List) gson.b(preferences.getString("history", ""), new HistoryListType(decorator).b);
                    if (savedHistory != null) {
                        historyList.addAll(savedHistory);
                    }
                    String engineHome;
                    switch (Prefrancemanager.getSearchEngine()) {
                        case "Google":
                            engineHome = "https://www.google.com/";
                            break;
                        case "Bing":
                            engineHome = "https://www.bing.com/";
                            break;
                        case "Yahoo":
                            engineHome = "https://www.yahoo.com/";
                            break;
                        case "Ask":
                            engineHome = "https://www.ask.com/";
                            break;
                        default:
                            engineHome = "";
                            break;
                    }
                    // Spoken text that is not already a link of the chosen engine becomes a search query
                    if (!spokenText.contains(engineHome)) {
                        switch (Prefrancemanager.getSearchEngine()) {
                            case "Google":
                                searchUrl = "https://www.google.com/search?q=" + spokenText.trim();
                                break;
                            case "Bing":
                                searchUrl = "https://www.bing.com/search?q=" + spokenText.trim();
                                break;
                            case "Yahoo":
                                searchUrl = "https://www.yahoo.com/search?q=" + spokenText.trim();
                                break;
                            case "Ask":
                                searchUrl = "https://www.ask.com/web?q=" + spokenText.trim();
                                break;
                        }
                        webView.loadUrl(searchUrl);
                        // Only query URLs are added to history, and they are saved only when
                        // history saving is on.
                        historyList.add(searchUrl);
                        if (Prefrancemanager.isSaveHistory()) {
                            Prefrancemanager.setHistory(new c.f.c.j().f(historyList));
                        }
                    } else {
                        // In this branch the history list is saved back without adding the spoken
                        // link.
                        webView.loadUrl(spokenText.trim());
                        if (Prefrancemanager.isSaveHistory()) {
                            Prefrancemanager.setHistory(new c.f.c.j().f(historyList));
                        }
                    }
                }
            }
        }
        // Loads the url from the ClickData extra. Data must carry a "clickData" extra of that
        // type, or the cast or the field read fails.
        if (requestCode == 203 && resultCode == RESULT_OK && data != null) {
            webView.loadUrl(((ClickData) data.getSerializableExtra("clickData")).url);
        }
    }

    @Override
    public void onBackPressed() {
        // With no tabs left, back adds a fresh tab at position 0 instead of leaving. The animation
        // depends on tabSwitcher.w().
        if (tabSwitcher.getCount() == 0) {
            u tabItem = createTab(tabSwitcher.getCount());
            if (tabSwitcher.w()) {
                TabSwitcher switcher = tabSwitcher;
                c_2 animation = createButtonRevealAnimation();
                switcher.m(new TabSwitcher.d(switcher, tabItem, 0, animation));
            } else {
                TabSwitcher switcher = tabSwitcher;
                c_2 animation = createCenterRevealAnimation();
                switcher.m(new TabSwitcher.d(switcher, tabItem, 0, animation));
            }
        } else if (tabSwitcher.w()) {
            TabSwitcher switcher = tabSwitcher;
            switcher.m(new z(switcher));
        } else if (m().b(com.telrono.indianbrowser.R.id.fragment_load) != null) {
            m().f();
        } else if (searchBar.getVisibility() == View.VISIBLE) {
            searchBar.setVisibility(View.GONE);
            bottomButtons.setVisibility(View.VISIBLE);
            searchKeywordView.setText("");
            webView.findAllAsync("");
        } else if (webView.canGoBack()) {
            webView.goBack();
        } else if (customWebLayout.getVisibility() != View.VISIBLE) {
            switch (Prefrancemanager.getHomePage()) {
                case "Default":
                    if (customWebLayout.getVisibility() != View.VISIBLE) {
                        customWebLayout.setVisibility(View.VISIBLE);
                        webView.setVisibility(View.GONE);
                    } else {
                        if (Prefrancemanager.isClearCacheOnExit()) {
                            Prefrancemanager.setHistory("");
                            webView.clearCache(true);
                            webView.clearFormData();
                        }
                        // Cookie removal runs only on API 21 and above. Passing null means no
                        // completion callback, and flush persists the removal.
                        if (Prefrancemanager.isClearCookiesOnExit() && Build.VERSION.SDK_INT >= 21) {
                            CookieManager.getInstance().removeAllCookies(null);
                            CookieManager.getInstance().flush();
                        }
                        if (Prefrancemanager.isClearHistoryOnExit()) {
                            historyManager.clear();
                            webView.clearHistory();
                            webView.clearSslPreferences();
                        }
                        b.b.k.g_2.a_2 builder = new b.b.k.g_2.a_2(this);
                        builder.a.h = "Are you sure you want to close this browser?";
                        DialogInterface.OnClickListener yesListener = new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int which) {
                                // Calls the superclass back handling directly, so this override is
                                // not entered again.
                                Browser_Activity.super.onBackPressed();
                            }
                        };
                        AlertController.b_2 params = builder.a;
                        params.i = "Yes";
                        params.j = yesListener;
                        params.k = "No";
                        // No has no listener, so choosing it only dismisses the dialog and the
                        // activity stays open.
                        params.l = null;
                        builder.b();
                    }
                    break;
                case "Blank":
                    if (customWebLayout.getVisibility() != View.VISIBLE && webView.getVisibility() != View.VISIBLE) {
                        if (Prefrancemanager.isClearCacheOnExit()) {
                            Prefrancemanager.setHistory("");
                            webView.clearCache(true);
                            webView.clearFormData();
                        }
                        // The clear-on-exit steps run before the confirmation dialog is shown.
                        // They take effect whether the user answers Yes or No.
                        if (Prefrancemanager.isClearCookiesOnExit() && Build.VERSION.SDK_INT >= 21) {
                            CookieManager.getInstance().removeAllCookies(null);
                            CookieManager.getInstance().flush();
                        }
                        if (Prefrancemanager.isClearHistoryOnExit()) {
                            historyManager.clear();
                            webView.clearHistory();
                            webView.clearSslPreferences();
                        }
                        b.b.k.g_2.a_2 builder = new b.b.k.g_2.a_2(this);
                        builder.a.h = "Are you sure you want to close this browser?";
                        DialogInterface.OnClickListener yesListener = new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int which) {
                                Browser_Activity.super.onBackPressed();
                            }
                        };
                        AlertController.b_2 params = builder.a;
                        params.i = "Yes";
                        params.j = yesListener;
                        params.k = "No";
                        params.l = null;
                        builder.b();
                    } else {
                        customWebLayout.setVisibility(View.GONE);
                        webView.setVisibility(View.GONE);
                    }
                    break;
                case "Webpage":
                    if (webView.getVisibility() != View.VISIBLE) {
                        customWebLayout.setVisibility(View.GONE);
                        webView.setVisibility(View.VISIBLE);
                        showFragment(new BookmarkFragment(0));
                    } else {
                        if (Prefrancemanager.isClearCacheOnExit()) {
                            Prefrancemanager.setHistory("");
                            webView.clearCache(true);
                            webView.clearFormData();
                        }
                        if (Prefrancemanager.isClearCookiesOnExit() && Build.VERSION.SDK_INT >= 21) {
                            CookieManager.getInstance().removeAllCookies(null);
                            CookieManager.getInstance().flush();
                        }
                        if (Prefrancemanager.isClearHistoryOnExit()) {
                            historyManager.clear();
                            webView.clearHistory();
                            webView.clearSslPreferences();
                        }
                        b.b.k.g_2.a_2 builder = new b.b.k.g_2.a_2(this);
                        builder.a.h = "Are you sure you want to close this browser?";
                        DialogInterface.OnClickListener yesListener = new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int which) {
                                Browser_Activity.super.onBackPressed();
                            }
                        };
                        AlertController.b_2 params = builder.a;
                        params.i = "Yes";
                        params.j = yesListener;
                        params.k = "No";
                        params.l = null;
                        builder.b();
                    }
                    break;
                case "Bookmarks":
                    if (customWebLayout.getVisibility() != View.VISIBLE) {
                        customWebLayout.setVisibility(View.VISIBLE);
                        webView.setVisibility(View.GONE);
                    } else {
                        if (Prefrancemanager.isClearCacheOnExit()) {
                            Prefrancemanager.setHistory("");
                            webView.clearCache(true);
                            webView.clearFormData();
                        }
                        if (Prefrancemanager.isClearCookiesOnExit() && Build.VERSION.SDK_INT >= 21) {
                            CookieManager.getInstance().removeAllCookies(null);
                            CookieManager.getInstance().flush();
                        }
                        if (Prefrancemanager.isClearHistoryOnExit()) {
                            historyManager.clear();
                            webView.clearHistory();
                            webView.clearSslPreferences();
                        }
                        b.b.k.g_2.a_2 builder = new b.b.k.g_2.a_2(this);
                        builder.a.h = "Are you sure you want to close this browser?";
                        DialogInterface.OnClickListener yesListener = new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int which) {
                                Browser_Activity.super.onBackPressed();
                            }
                        };
                        AlertController.b_2 params = builder.a;
                        params.i = "Yes";
                        params.j = yesListener;
                        params.k = "No";
                        params.l = null;
                        builder.b();
                    }
                    break;
            }
            // Set whatever home-page case ran. The next forward press re-shows the WebView instead
            // of moving forward in its history.
            ignoreNextNavigation = true;
            urlView.setText("");
        } else {
            if (Prefrancemanager.isClearCacheOnExit()) {
                Prefrancemanager.setHistory("");
                webView.clearCache(true);
                webView.clearFormData();
            }
            if (Prefrancemanager.isClearCookiesOnExit() && Build.VERSION.SDK_INT >= 21) {
                CookieManager.getInstance().removeAllCookies(null);
                CookieManager.getInstance().flush();
            }
            if (Prefrancemanager.isClearHistoryOnExit()) {
                historyManager.clear();
                webView.clearHistory();
                webView.clearSslPreferences();
            }
            // Final exit path: home layout visible and no back history. The interstitial is shown
            // only if it has already loaded; every other path opens Thankyou and finishes
            // immediately.
            if (isNetworkAvailable(this)) {
                Log.e("KKKKKKKKK", "................");
                if (isNetworkAvailable(this)) {
                    Dialog adDialog = new Dialog(this);
                    adDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    // Not cancelable, so the user cannot dismiss it while InterstitialRunnable
                    // runs on its own thread.
                    adDialog.setCancelable(false);
                    adDialog.setContentView(com.telrono.indianbrowser.R.layout.ads_dailog);
                    dialogProgress = (ProgressBar) adDialog.findViewById(com.telrono.indianbrowser.R.id.ProgressBar);
                    if (interstitialAd != null && interstitialAd.isLoaded()) {
                        Log.e("BBBBBBBB", "Loadeis .... ");
                        adDialog.show();
                        adDialog.setCancelable(false);
                        new Thread(new InterstitialRunnable(this, adDialog)).start();
                    } else {
                        startActivity(new Intent(this, Thankyou.class));
                        finish();
                    }
                } else {
                    startActivity(new Intent(this, Thankyou.class));
                    finish();
                }
            } else {
                Log.e("KKKKKKKKK", "......else..........");
                startActivity(new Intent(this, Thankyou.class));
                finish();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Log.e("zzzzzzzzzzzzzz", "requestCode ::   "+ requestCode);
        Log.e("zzzzzzzzzzzzzz", "grantResults ::   "+ Arrays.toString(grantResults));

        // Code 1 matches requestStoragePermissions.
        if (requestCode == 1) { // If request is cancelled, the result arrays are empty.
            // Only the first result is checked. That is WRITE_EXTERNAL_STORAGE, because of the
            // order in requestStoragePermissions; the READ result is ignored.
            if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                Toast.makeText(this, "Permission granted successfully", Toast.LENGTH_SHORT).show();
            } else {

                boolean showRationale = shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                boolean showRationale1 = shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE);
                Log.e("zzzzzzzzzzzzzz", "bool ::   "+ showRationale);
                // If the user can still be asked, a retry dialog is shown. Otherwise the dialog
                // offers the app settings.
                if (showRationale ||showRationale1) {
                    b.b.k.g_2.a_2 builder1 = new b.b.k.g_2.a_2(this);
                    AlertController.b_2 params = builder1.a;
                    params.f = "Required Permission";
                    params.h = "Give permission to access storage audio file";
                    params.m = false;
                    params.i = "OK";
                    params.j = new RetryPermissionListener(this);

                    b.b.k.g_2 dialog = builder1.a();
                    dialog.setTitle("Required Permission");

                    dialog.show();

                    // Button colors are applied after show().
                    dialog.c(DialogInterface.BUTTON_NEGATIVE).setTextColor
                            (getResources().getColor(com.telrono.indianbrowser.R.color.colorPrimary));
                    dialog.c(DialogInterface.BUTTON_POSITIVE).setTextColor
                            (getResources().getColor(com.telrono.indianbrowser.R.color.colorPrimary));


                } else {
                    // Permission denied without a rationale: offer a way to the app settings
                    b.b.k.g_2.a_2 builder1 = new b.b.k.g_2.a_2(this);
                    AlertController.b_2 params = builder1.a;
                    params.f = "Required Permissions";
                    params.h = "This app require permission to use awesome feature. Grant them in app settings.";
                    params.i = "Take Me To SETTINGS";
                    params.j = new OpenSettingsListener(this);
                    params.k = "Cancel";
                    params.l = new CancelPermissionListener(this);

                    b.b.k.g_2 dialog = builder1.a();
                    dialog.show();

                    dialog.c(DialogInterface.BUTTON_NEGATIVE).setTextColor
                            (getResources().getColor(com.telrono.indianbrowser.R.color.colorPrimary));
                    dialog.c(DialogInterface.BUTTON_POSITIVE).setTextColor
                            (getResources().getColor(com.telrono.indianbrowser.R.color.colorPrimary));
                }
            }
        }
    }

    @Override
    public void e(final TabSwitcher tabSwitcher, final int index,
                  final u tab) {
    }

    @Override
    public void A(final TabSwitcher tabSwitcher) {
        if (snackbar != null) {
            Snackbar snackbar = Browser_Activity.this.snackbar;
            snackbar.a(3);
        }
    }

    @Override
    public void y(final TabSwitcher tabSwitcher, final int index,
                  final u tab, final c_2 animation) {
        // Removing a tab shows an undo snackbar with the tab's title and refreshes the tab menu.
        CharSequence text = getString(com.telrono.indianbrowser.R.string.removed_tab_snackbar, tab.b);
        showUndoSnackbar(text, index, tab);
        setupTabMenu();
        TabSwitcher.C(tabSwitcher, new ShowSwitcherListener(this));
    }

    @Override
    public void z(final TabSwitcher tabSwitcher) {
    }

    @Override
    public void j(final TabSwitcher tabSwitcher,
                  final u[] tabs,
                  final c_2 animation) {
        String text = getString(com.telrono.indianbrowser.R.string.cleared_tabs_snackbar);
        // Clearing all tabs offers undo for the whole array, restored from index 0.
        showUndoSnackbar(text, 0, tabs);
        setupTabMenu();
        TabSwitcher.C(tabSwitcher, new ShowSwitcherListener(this));
    }

    @Override
    public void o(final TabSwitcher tabSwitcher, final int index,
                  final u tab, final c_2 animation) {
        // Refresh menu
        setupTabMenu();
        TabSwitcher.C(tabSwitcher, new ShowSwitcherListener(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.telrono.indianbrowser.R.layout.activity_browser);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int height = displayMetrics.heightPixels;
        // Stored before the tab switcher is set up, because TabViewDecorator.j sizes the spacer
        // from this value.
        Splash_Activity.screenHeight = height;

        Intent intent  = getIntent();
        Log.e("kkkkkkkk","....get......trim................getAction() ::: " + intent.getAction());
        if(intent.getAction()!=null) {
            if(intent.getAction().equals(Intent.ACTION_SEND)){
                Uri uri = intent.getParcelableExtra(Intent.EXTRA_STREAM);
                Log.e("kkkkkkkk","send..............uri. :: "+uri);
                if(uri!=null) {
                    String newuri = (String.valueOf(uri)).replace("http:","https:");
                    pendingUrl = newuri;
                    Log.e("kkkkkkkk","send............... :: "+pendingUrl);
                }
            }
            // Checked independently of ACTION_SEND. The actions differ, so at most one of the two
            // blocks sets pendingUrl.
            if(intent.getAction().equals(Intent.ACTION_VIEW)) {
                Uri url = getIntent().getData();
                if(url!=null) {
                    String newuri = (String.valueOf(url)).replace("http:","https:");
                    pendingUrl = newuri;
                    Log.e("kkkkkkkk","view................... "+pendingUrl);
                }
            }
        }

        Prefrancemanager.init(this);
        // Seeds defaults on the first launch only. "first" is committed before the remaining keys,
        // so an interruption after that commit leaves the later defaults unseeded on the next
        // launch.
        if (!Prefrancemanager.preferences.getBoolean("first", false)) {
            String DownloadPath = AppConstants.downloadPath;
            Prefrancemanager.editor.putString("download_path", DownloadPath);
            Prefrancemanager.editor.commit();
            Prefrancemanager.editor.putBoolean("first", true);
            Prefrancemanager.editor.commit();
            Prefrancemanager.editor.putBoolean("request_data", true);
            Prefrancemanager.editor.commit();
            Prefrancemanager.editor.putBoolean("enable_java", true);
            Prefrancemanager.editor.commit();
            Prefrancemanager.editor.putBoolean("block_image", false);
            Prefrancemanager.editor.commit();
            // "Default" must match the case label in TabViewDecorator.j's user-agent switch.
            Prefrancemanager.setUserAgent("Default");
            Prefrancemanager.editor.putString("home_page", "Default");
            Prefrancemanager.editor.commit();
            Prefrancemanager.editor.putString("search_engine", "Google");
            Prefrancemanager.editor.commit();
            // Stored as a string and later passed to Integer.parseInt. It must stay a plain
            // integer or tab setup throws NumberFormatException.
            Prefrancemanager.editor.putString("text_size", "14");
            Prefrancemanager.editor.commit();
            Prefrancemanager.editor.putString("text_encoding", "UTF-8");
            Prefrancemanager.editor.commit();
            Prefrancemanager.editor.putString("rendering", "Normal");
            Prefrancemanager.editor.commit();
            // Must equal the "Domain (default)" case label in navigateForward and navigateBack, or
            // the URL view text is left unchanged.
            Prefrancemanager.setUrlDisplay("Domain (default)");
            Prefrancemanager.editor.putBoolean("cookies", true);
            Prefrancemanager.editor.commit();
        }

        // Both storage permissions must be granted. Either one missing triggers a request for
        // both.
        boolean permissionAlreadyGranted = (b.h.e.a_2.a(Browser_Activity.this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) &&
                (b.h.e.a_2.a(Browser_Activity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED);
        if (permissionAlreadyGranted == false) {
            requestStoragePermissions();
        }
        if (Prefrancemanager.isFullScreen()) {
            getWindow().addFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            getWindow().clearFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        // Runs after the full-screen block, so this setting decides FLAG_FULLSCREEN. For example,
        // full screen on with hide status bar off ends with the flag cleared.
        if (Prefrancemanager.isHideStatusBar()) {
            getWindow().clearFlags(
                    WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
            getWindow().addFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            getWindow().clearFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().addFlags(
                    WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);

        }

        if (Prefrancemanager.isDarkTheme()) {
            Window window = this.getWindow();
            // Required for setStatusBarColor to take effect on API 21 and above.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                window.setStatusBarColor(b.h.e.a_2.b(this, com.telrono.indianbrowser.R.color.Black));
            }
        } else {
            Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                window.setStatusBarColor(b.h.e.a_2.b(this, com.telrono.indianbrowser.R.color.White));
            }
            View decorView = getWindow().getDecorView();
            // The light theme pairs the white status bar with the light-status-bar flag.
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        }

        Log.d("Data", "onCreate: ====>"+new File(Prefrancemanager.getDownloadPath()).getName());
        Log.d("Data", "onCreate: ====>"+Prefrancemanager.getDownloadPath());

        tabDecorator = new TabViewDecorator();
        AdapterLoaderTask loaderTask = new AdapterLoaderTask(this);
        tabSwitcher = (TabSwitcher) findViewById(com.telrono.indianbrowser.R.id.tab_switcher);
        d.a.a.a.m0.g_2 settings = tabSwitcher.d_4;
        settings.M = false;
        // Window insets are handed to WindowInsetsListener for the switcher.
        b.h.l.o.e0(tabSwitcher, new WindowInsetsListener(this));

        // Set the tab switcher decorator
        tabSwitcher.setDecorator(tabDecorator);
        tabSwitcher.i(this);
        tabSwitcher.E(true);

        // Add some initial tabs
        for (int i = 0; i < initialTabCount; i++) {
            TabSwitcher tabSwitcher = this.tabSwitcher;
            u tabItem = this.createTab(i);
            tabSwitcher.m(new e0(tabSwitcher,tabItem));
        }

        tabSwitcher.D(new TabSwitcherCallback(this));

        // Add the "+" button to the toolbars
        AddTabButtonListener addTabListener = new AddTabButtonListener(this);
        // The "+" icon and its listener are stored on the switcher settings and added to its
        // toolbars.
        Drawable addIcon = settings.D = b.b.l.a.a_2.b(settings.getContext(),
                com.telrono.indianbrowser.R.drawable.ic_plus_24dp);
        settings.G = addTabListener;
        settings.x(addIcon, addTabListener);

        TabSwitcher.C(tabSwitcher, new ShowSwitcherListener(this));

        // Load the tab switcher menu
        setupTabMenu();
        // The interstitial is loaded only when online. Otherwise interstitialAd stays null and the
        // final back step goes straight to Thankyou.
        if (isNetworkAvailable(this)) {
            loadInterstitialAd();
        }
    }

}
