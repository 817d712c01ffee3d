/*
 * Hosts a tabbed web browser screen. onCreate applies first-run preferences and window flags,
 * turns a shared or opened link into pendingUrl, then sets up a tab switcher whose
 * TabViewDecorator binds page views, settings and click listeners when a tab is shown. Navigation
 * state is shared through fields: the static webView that the latest shown tab rebinds,
 * customWebLayout as the home panel, and ignoreNextNavigation, which a back step to the home page
 * sets and the next forward step clears. onBackPressed works through a fixed order of undo steps
 * before its exit path, which applies the clear-on-exit preferences and ends in the Thankyou
 * screen, through an interstitial ad when one is loaded. Voice search returns through
 * onActivityResult with request code 500, a ClickData link returns with code 203, and the storage
 * permission request uses code 1.
 */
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

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.Toolbar;
import androidx.collection.LruCache;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import app.database.BookmarkStore;
import app.ui.fragment.BookmarkFragment;
import app.ui.listeners.BrowserAddTabClickListener;
import app.ui.listeners.AmazonShortcutListener;
import app.ui.listeners.BrowserCloseDialogListener;
import app.ui.listeners.DownloadStartListener3;
import app.ui.listeners.PopupMenuListener;
import app.ui.listeners.NextClickListener;
import app.ui.listeners.PreviousClickListener;
import app.ui.listeners.ReloadListener;
import app.ui.listeners.NewTabListener;
import app.ui.listeners.FindClearClickListener;
import app.ui.listeners.FindNextListener;
import app.ui.listeners.FindPrevListener;
import app.ui.listeners.NewTabWithUrlListener;
import app.ui.listeners.BrowserActionListener;
import app.ui.listeners.BrowserChromeClient4;
import app.ui.listeners.BrowserWebViewClient2;
import app.ui.listeners.DownloadStartListener2;
import app.ui.listeners.BrowserMenuClickListener;
import app.ui.listeners.BrowserActionClickListener2;
import app.ui.listeners.BrowserMenuListener;
import app.ui.listeners.ReloadClickListener;
import app.ui.listeners.BrowserNewTabListener;
import app.ui.listeners.BrowserFindClearListener;
import app.ui.listeners.BrowserFindNextListener;
import app.ui.listeners.FindPreviousMenuClickListener;
import app.ui.listeners.BrowserNewTabClickListener;
import app.ui.listeners.BrowserControlClickListener;
import app.ui.listeners.BrowserChromeClient2;
import app.ui.listeners.AdBlockWebViewClient;
import app.ui.listeners.BrowserDownloadListener;
import app.ui.listeners.PopupMenuClickListener;
import app.ui.listeners.BrowserActionOneListener;
import app.ui.listeners.BrowserActionTwoListener;
import app.ui.listeners.ReloadListener2;
import app.ui.listeners.NewUrlDialogListener;
import app.ui.listeners.FindBarCloseClickListener;
import app.ui.listeners.FindNextClickListener;
import app.ui.listeners.FindPreviousClickListener;
import app.ui.listeners.AddressBarClickListener;
import app.ui.listeners.NavClickListener;
import app.ui.listeners.BrowserChromeClient;
import app.ui.listeners.BrowserWebViewClient;
import app.ui.listeners.FacebookLinkClickListener;
import app.ui.listeners.FeedCallback;
import app.ui.listeners.MoreNewsClickListener;
import app.ui.listeners.BrowserHomeListener;
import app.ui.listeners.BrowserGoogleHomeListener;
import app.ui.listeners.StringListTypeToken;
import app.ui.listeners.OpenIncognitoListener;
import app.ui.listeners.InstagramShortcutListener;
import app.ui.listeners.InstagramClickListener;
import app.ui.listeners.ProgressUpdater;
import app.ui.listeners.LinkedInLinkClickListener;
import app.ui.listeners.DownloadStartListener;
import app.ui.listeners.MenuClickListener;
import app.ui.listeners.NavigateForwardClickListener;
import app.ui.listeners.NavigateBackClickListener;
import app.ui.listeners.ReloadClickListener2;
import app.ui.listeners.NewTabClickListener2;
import app.ui.listeners.FindBarClearClickListener;
import app.ui.listeners.FindNextClickListener2;
import app.ui.listeners.FindPreviousClickListener2;
import app.ui.listeners.OpenTabClickListener;
import app.ui.listeners.BrowserActionClickListener;
import app.ui.listeners.BrowserChromeClient3;
import app.ui.listeners.SecondaryBrowserWebViewClient;
import app.ui.listeners.BrowserAdListener;
import app.ui.listeners.OpenSettingsListener;
import app.ui.listeners.BrowserExitDialogListener;
import app.ui.listeners.NewTabClickListener;
import app.ui.listeners.SpotifyShortcutListener;
import app.ui.listeners.TabMenuItemClickListener;
import app.ui.listeners.NewTabListener2;
import app.ui.listeners.TwitterClickListener;
import app.ui.listeners.SnackbarTabsClickListener;
import app.ui.listeners.BrowserSnackbarCallback;
import app.ui.listeners.BrowserInsetsListener;
import app.ui.listeners.YoutubeClickListener;
import app.model.ClickData;
import app.model.BookmarkEntry;
import app.ui.network.ApiService;
import app.network.ApiClient;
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
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import de.mrapp.android.tabswitcher.AbstractState;
import de.mrapp.android.tabswitcher.Animation;
import de.mrapp.android.tabswitcher.PeekAnimation;
import de.mrapp.android.tabswitcher.RevealAnimation;
import de.mrapp.android.tabswitcher.StatefulTabSwitcherDecorator;
import de.mrapp.android.tabswitcher.Tab;
import de.mrapp.android.tabswitcher.TabPreviewListener;
import de.mrapp.android.tabswitcher.TabSwitcherListener;

import de.mrapp.android.tabswitcher.TabSwitcher;
import de.mrapp.android.tabswitcher.view.TabSwitcherButton;
import de.mrapp.android.util.multithreading.AbstractDataBinder;
import de.mrapp.util.Condition;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Executors;

import retrofit2.Call;

public class Browser_Activity extends AppCompatActivity implements TabSwitcherListener {
    /**
     * Static and reassigned in TabViewDecorator.onShowTab each time a tab view is set up. Every reader
     * gets the WebView bound most recently, shared across tabs and activity instances.
     */
    public static WebView webView;
    /**
     * Set by onCreate from an incoming ACTION_SEND or ACTION_VIEW link. onShowTab loads it and
     * resets it to null, so only the first tab shown without saved state gets it. Being static, it
     * outlives this activity instance until it is consumed.
     */
    public static String pendingUrl = null;
    /**
     * Evaluates to
     * "com.telrono.indianbrowser.Activity.Browser_Activity::ViewType". This key
     * holds the per-tab view type written by createTab and read by TabViewDecorator.getViewType.
     */
    public static final String viewTypeKey = Browser_Activity.class.getName() + "::ViewType";
    public static final String adapterStateKey = TabStateAdapter.class.getName() + "::%s::AdapterState";

    public LinearLayout nativeAdView;
    public NativeAd nativeAd;
    public Space spacer;
    /**
     * Null until the first onShowTab creates it. updateBookmarkIcon and the clear-history steps in
     * onBackPressed dereference it, so both expect a tab to have been shown first.
     */
    public BookmarkStore bookmarkStore;
    public TabViewDecorator tabDecorator;
    public LinearLayout facebookButton;
    public FrameLayout fragmentContainer;
    public LinearLayout googleButton, instagramButton;
    public LinearLayout amazonButton, googleShortcut, instaShortcut, linkedinShortcut, spotifyShortcut, twitterShortcut;
    /**
     * Stays null when onCreate finds no network; onBackPressed checks for null before it asks
     * isLoaded.
     */
    public InterstitialAd interstitialAd;
    public int adDialogProgress;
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
    public FrameLayout adArea;
    public FrameLayout adPlaceholder;
    public NativeAdLayout nativeAdLayout;
    /**
     * Number of tabs that onCreate adds at start-up; with 1, a single tab at index 0 gets view
     * type 0.
     */
    public int initialTabCount = 1;
    /**
     * Holds bookmarks: updateBookmarkIcon clears it and refills it from bookmarkStore on each
     * call.
     */
    public ArrayList<BookmarkEntry> bookmarks = new ArrayList<BookmarkEntry>();
    public boolean historyRowPending = false;
    public Handler handler = new Handler();
    /**
     * Set to true by navigateBack and onBackPressed when, with no history left, they fall back to
     * the start view. navigateForward then clears it and brings the page back into view instead of
     * moving forward in history.
     */
    public boolean ignoreNextNavigation;

    public Browser_Activity() {
        ignoreNextNavigation = false;
    }

    /**
     * Returns true only when both read and write external storage are granted; a single denial
     * gives false. onCreate makes the same test inline.
     */
    public static boolean hasStoragePermissions(Browser_Activity activity) {
        Log.e("zzzzzzzzzzzzzz", "permissionAlreadyGranted ::   "+ "");
        int readExternalStoragePermission= ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE);
        int writeExternalStoragePermission= ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return ( readExternalStoragePermission== PackageManager.PERMISSION_GRANTED && writeExternalStoragePermission==PackageManager.PERMISSION_GRANTED);
    }

    /**
     * Returns false when there is no active network and also when reading the network state fails.
     * Any exception, including a NullPointerException from a null service, is printed and treated
     * as offline. isConnectedOrConnecting also counts a connection that is still being set up as
     * available.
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

    /**
     * Builds list adapters for tabs in the background through AbstractDataBinder: doInBackground
     * produces the data on a cached thread pool and onPostExecute attaches it to a ListView.
     * Results go into an LruCache of at most 10 entries, and the binder holds the application
     * context rather than the activity.
     */
    public static class AdapterLoaderTask extends AbstractDataBinder {

        public AdapterLoaderTask(final Context context) {
            super(context.getApplicationContext(), Executors.newCachedThreadPool(), new LruCache<>(10));
        }

        /**
         * The data is a Tab. Produces ten rows named after its title and then waits one second
         * before returning them. For a tab titled "Home" the rows run from "Home, item 1" to
         * "Home, item 10", with digits formatted for the default locale. An interrupt cuts the
         * wait short, and the adapter is still returned.
         */
        @Override
        public Object doInBackground(final Object data, final Object[] params) {
            Tab tab = (Tab) data;
            String[] array = new String[10];

            for (int i = 0; i < array.length; i++) {
                array[i] = String.format(Locale.getDefault(), "%s, item %d", tab.getTitle(), (i + 1));
            }

            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                // Do nothing
            }

            return new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, array);
        }

        /**
         * Attaches the adapter only when one was produced; a null result leaves the list's current
         * adapter in place.
         */
        @Override
        public void onPostExecute(final Object view, final Object result, final long accessTimestamp, final Object[] params) {
            ListView listView = (ListView) view;
            ArrayAdapter adapter = (ArrayAdapter) result;
            if (adapter != null) {
                listView.setAdapter(adapter);
            }
        }

    }

    /**
     * Per-tab state type that the decorator casts its state object to. suggestionAdapter holds the
     * string rows that onSaveInstanceState reads when the adapter is non-empty.
     */
    public class TabStateAdapter extends AbstractState implements AbstractDataBinder.Listener, TabPreviewListener {

        public ArrayAdapter<String> suggestionAdapter;

        public TabStateAdapter(final Tab tab) {
            super(tab);
        }

        @Override
        public boolean onLoadTabPreview(final TabSwitcher tabSwitcher, final Tab tab) {
            throw null;
        }

        @Override
        public boolean onLoadData(final AbstractDataBinder loader, final Object data, final Object[] params) {
            return true;
        }

        @Override
        public void onFinished(final AbstractDataBinder loader, final Object data, final Object result, final Object view,
                      final Object[] params) {
            throw null;
        }

        @Override
        public void onCanceled(final AbstractDataBinder loader) {
        }

    }

    /**
     * Creates a tab whose view type follows the current tab count. It inserts the tab at position
     * 0 with the reveal animation centred on the toolbar button, then loads url.
     */
    public void addTabWithUrl(String url) {
        Tab tabItem = this.createTab(tabSwitcher.getCount());
        Animation animation = this.createButtonRevealAnimation();
        tabSwitcher.addTab(tabItem, 0, animation);
        // Loads into whatever the static webView holds at call time, which is set by
        // TabViewDecorator.onShowTab.
        webView.loadUrl(url);
    }

    /**
     * Builds a peek animation anchored at the horizontal centre of the switcher's top edge. With a
     * switcher 1080 pixels wide the anchor is (540.0, 0.0). The ensureAtLeast call compares -1
     * with -1, so it passes every time.
     */
    public Animation createCenterRevealAnimation() {
        Condition.INSTANCE.ensureAtLeast(-1L, -1L, "The duration must be at least -1");
        float centerX = tabSwitcher.getWidth() / 2.0F;
        return new PeekAnimation.Builder().setX(centerX).setY(0.0F).create();
    }

    /**
     * Finds the first ImageButton on a toolbar, using the second toolbar when there are two or
     * more and the first otherwise. It returns a reveal animation that starts from that button's
     * centre in window coordinates. With no toolbars, or no ImageButton child, the reveal starts
     * at (0, 0). A non-null but empty array makes toolbars[0] throw.
     */
    public Animation createButtonRevealAnimation() {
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
            // Centre is the top-left position plus half the size: a button at (900, 60) that is 96
            // by 96 pixels gives (948.0, 108.0).
            centerX = location[0] + view.getWidth() / 2.0F;
            centerY = location[1] + view.getHeight() / 2.0F;
        }
        Condition.INSTANCE.ensureAtLeast(-1L, -1L, "The duration must be at least -1");
        return new RevealAnimation.Builder().setX(centerX).setY(centerY).create();
    }

    /**
     * Titles the tab from the tab_title string and stores index modulo 3 as its view type under
     * viewTypeKey. Indexes 0, 1, 2, 3 and 4 map to types 0, 1, 2, 0 and 1, and getViewType reads
     * the value back.
     */
    public Tab createTab(int index) {
        Tab tabItem = new Tab(getString(com.telrono.indianbrowser.R.string.tab_title));
        Bundle args = new Bundle();
        args.putInt(viewTypeKey, index % 3);
        tabItem.setParameters(args);
        return tabItem;
    }

    /**
     * Re-inflates the switcher's toolbar menu. onCreate calls it, and so does every tab add or
     * removal, so the menu is rebuilt after each change.
     */
    public final void setupTabMenu() {
        tabSwitcher.inflateToolbarMenu(com.telrono.indianbrowser.R.menu.tab_switcher, new TabMenuItemClickListener(this));
    }

    /**
     * Returns a new BrowserSnackbarCallback on every call and never null, so the null check in
     * showUndoSnackbar always passes.
     */
    public final BaseTransientBottomBar.BaseCallback<Snackbar> createSnackbarCallback() {
        return new BrowserSnackbarCallback(this);
    }

    /**
     * Reloads all stored bookmarks into bookmarks, then shows the filled icon when any entry's url
     * equals the page's original URL and the empty icon otherwise. The loop keeps going after a
     * match. A null original URL never matches, and an entry with a null url throws
     * NullPointerException at equals. The method also sets historyRowPending to true.
     */
    public void updateBookmarkIcon(ImageView bookmarkIcon) {
        historyRowPending = true;
        bookmarks.clear();
        bookmarks.addAll(bookmarkStore.getBookmarks());
        int i;
        boolean checkBookmarkon = false;

        for (i = 0; i < bookmarks.size(); i++) {
            if ((bookmarks.get(i).url).equals(webView.getOriginalUrl())) {
                checkBookmarkon = true;
            }
        }
        if(checkBookmarkon){
            bookmarkIcon.setImageResource(com.telrono.indianbrowser.R.drawable.iv_bookmark);
        }else{
            bookmarkIcon.setImageResource(com.telrono.indianbrowser.R.drawable.iv_unbookmark);
        }
    }

    /**
     * Shows a long snackbar over the switcher with an Undo action; SnackbarTabsClickListener
     * receives the removed tabs and the index they came from. onTabRemoved passes one tab with its
     * index, and onAllTabsRemoved passes all tabs with index 0.
     */
    public final void showUndoSnackbar(final CharSequence title, final int index, final Tab... tabs) {
        Snackbar snackbar = Snackbar.make(tabSwitcher, title, Snackbar.LENGTH_LONG);
        int actionTextColor =
                ContextCompat.getColor(this, com.telrono.indianbrowser.R.color.snackbar_action_text_color);
        snackbar.setActionTextColor(actionTextColor);
        // Kept in the field so onSwitcherHidden can act on the latest snackbar when the switcher changes.
        Browser_Activity.this.snackbar = snackbar;
        SnackbarTabsClickListener listener = new SnackbarTabsClickListener(this, snackbar, tabs, index);
        snackbar.setAction(snackbar.getContext().getText(com.telrono.indianbrowser.R.string.undo), listener);
        BaseTransientBottomBar.BaseCallback<Snackbar> callback = createSnackbarCallback();
        if (callback != null) {
            // addCallback creates the callback list when it is still null, then appends.
            snackbar.addCallback(callback);
        }
        Browser_Activity.this.snackbar.show();
    }

    /**
     * Requests write and read storage together under request code 1, which is the code
     * onRequestPermissionsResult handles. The array order matters there, because only the first
     * result, for write, is checked.
     */
    public final void requestStoragePermissions() {
        //And finally ask for the permission
        Log.e("zzzzzzzzzzzzzz", "requestPermission ::   "+ "");
        String[] PERMISSIONS_STORAGE = {
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
        };
        if ( ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        ActivityCompat.requestPermissions(this, PERMISSIONS_STORAGE, 1);
    }

    /**
     * Replaces whatever sits in fragment_load and records the change on the back stack, so
     * onBackPressed can undo it with popBackStack while a fragment is present. commit schedules
     * the transaction rather than running it at once.
     */
    public void showFragment(Fragment fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(com.telrono.indianbrowser.R.id.fragment_load, fragment);
        // addToBackStack throws IllegalStateException when the transaction may not be added to
        // the back stack.
        // Added under the name "frag".
        transaction.addToBackStack("frag");
        transaction.commit();
    }

    /**
     * Creates a new interstitial on each call and starts loading it; the listener is attached
     * right after loadAd. onBackPressed uses the ad only once isLoaded reports true.
     */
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

            // Closing the ad is one way the exit path ends: a fresh ad is requested, then Thankyou
            // starts and this activity finishes.
            @Override
            public void onAdClosed() {
                loadInterstitialAd();
                Log.e("BBB", " ....  ");
                Log.e("BBBBBBBB", "onAdClosed  .... ");
                Intent thankyouIntent = new Intent(Browser_Activity.this, Thankyou.class);
                startActivity(thankyouIntent);
                finish();
            }

            @Override
            public void onAdClicked() {
            }
        });
    }

    /**
     * Opens a transparent find dialog. Search with blank text, after trimming, only shows a toast
     * and leaves the dialog open; Cancel simply dismisses it.
     */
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

                    if (TextUtils.isEmpty(queryText)) {
                        Toast.makeText(Browser_Activity.this, "Enter search keyword!", Toast.LENGTH_SHORT).show();
                        return;
                }
                // findNext is called before findAllAsync starts the new search, and findAllAsync
                // marks the matches asynchronously. The find bar then replaces the bottom buttons;
                // onBackPressed reverses this and clears the matches with an empty search.
                webView.findNext(true);
                webView.findAllAsync(queryText);
                searchBar.setVisibility(View.VISIBLE);
                bottomButtons.setVisibility(View.GONE);
                searchKeywordView.setText(queryText);
                findDialog.dismiss();

            }
        });
        findDialog.show();

    }

    /**
     * Supplies the tab views to the switcher. Every tab inflates fragment_browser1, and onShowTab
     * binds the activity's fields, WebView settings and listeners. Its navigation helpers work on
     * the shared webView and customWebLayout.
     */
    public class TabViewDecorator extends StatefulTabSwitcherDecorator {

        public final Browser_Activity activity = Browser_Activity.this;

        /**
         * Tabs without parameters fall back to view type 0.
         */
        @Override
        public int getViewType(final Tab tab, final int index) {
            Bundle args = tab.getParameters();
            return args != null ? args.getInt(viewTypeKey) : 0;
        }

        /**
         * The same layout is inflated whatever viewType is passed in.
         */
        @Override
        public View onInflateView(final LayoutInflater inflater, final ViewGroup parent,
                      final int viewType) {
            return inflater
                    .inflate(com.telrono.indianbrowser.R.layout.fragment_browser1, parent, false);
        }

        /**
         * Removes the state object from the switcher's preview listeners when the tab's state is
         * cleared.
         */
        @Override
        public void onClearState(final Object adapter) {
            TabStateAdapter stateAdapter = (TabStateAdapter) adapter;
            Browser_Activity.this.tabSwitcher.removeTabPreviewListener(stateAdapter);
        }

        @Override
        public void onSaveInstanceState(final View view, final Tab tab, final int index,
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
        public int getViewTypeCount() {
            return 1;
        }

        /**
         * Returns null for every tab, so no per-tab state object is created here.
         */
        @Override
        public Object onCreateState(final Context context,
                        final TabSwitcher tabSwitcher,
                        final View view,
                        final Tab tab,
                        final int index,
                        final int viewType,
                        final Bundle savedInstanceState) {
            return null;
        }

        /**
         * Looks up views through the activity's findViewById rather than through layout, so each
         * call binds whichever matching views the activity hierarchy returns and overwrites the
         * shared fields, the static webView among them. It runs each time the switcher shows a tab
         * and repeats the ad load, the feed request and the listener setup each time.
         */
        @Override
        public void onShowTab(final Context context,
                      final TabSwitcher tabSwitcher,
                      final View layout,
                      final Tab tab,
                      final int index,
                      final int viewType,
                      final Object adapter,
                      final Bundle savedInstanceState) {
            webView = (WebView) findViewById(com.telrono.indianbrowser.R.id.web_view);
            // Compatibility mode sits between allowing all and blocking all insecure content on
            // secure pages; some insecure resources still load.
            webView.getSettings().setMixedContentMode(
                    WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

            tabSwitcherButton = (TabSwitcherButton) findViewById(com.telrono.indianbrowser.R.id.tab_switcher_button);
            ((ConnectivityManager) Browser_Activity.this.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();

            // A new BookmarkStore is created on every tab bind and replaces the previous one in
            // bookmarkStore.
            bookmarkStore = new BookmarkStore(Browser_Activity.this);
            pageProgress = (ProgressBar) findViewById(com.telrono.indianbrowser.R.id.progress);
            customWebLayout = (RelativeLayout) findViewById(com.telrono.indianbrowser.R.id.custom_web);
            googleButton = (LinearLayout) findViewById(com.telrono.indianbrowser.R.id.google);
            twitterShortcut = (LinearLayout) findViewById(com.telrono.indianbrowser.R.id.li_twitter);
            spotifyShortcut = (LinearLayout) findViewById(com.telrono.indianbrowser.R.id.li_spotify);
            linkedinShortcut = (LinearLayout) findViewById(com.telrono.indianbrowser.R.id.li_linkdin);
            googleShortcut = (LinearLayout) findViewById(com.telrono.indianbrowser.R.id.li_google);
            amazonButton = (LinearLayout) findViewById(com.telrono.indianbrowser.R.id.li_amazon);
            instaShortcut = (LinearLayout) findViewById(com.telrono.indianbrowser.R.id.li_insta);
            newsList = (RecyclerView) findViewById(com.telrono.indianbrowser.R.id.rv_news_items);
            findViewById(com.telrono.indianbrowser.R.id.more_news).setOnClickListener(new MoreNewsClickListener(this));
            facebookButton = (LinearLayout) findViewById(com.telrono.indianbrowser.R.id.facebook);
            youtubeButton = (LinearLayout) findViewById(com.telrono.indianbrowser.R.id.youtube);

            instagramButton = (LinearLayout) findViewById(com.telrono.indianbrowser.R.id.instagram);
            adPlaceholder = (FrameLayout) findViewById(com.telrono.indianbrowser.R.id.lytTempBig);
            spacer = (Space) findViewById(com.telrono.indianbrowser.R.id.space);
            adArea = (FrameLayout) findViewById(com.telrono.indianbrowser.R.id.add);
            // With a network, the spacer gets one fifth of the screen height that onCreate stored,
            // for example 1920 / 5 = 384 pixels, with integer division dropping any remainder, and
            // the native ad starts loading. Without a network, the whole ad area is hidden.
            if (hasNetworkConnection(Browser_Activity.this)) {
                ViewGroup.LayoutParams params = spacer.getLayoutParams();
                params.height = Splash_Activity.screenHeight / 5;
                Log.e("KKKKK", "mheight.bbbbbb.." + Splash_Activity.screenHeight);
                Log.e("KKKKK", "m params.height  .." + params.height);
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                spacer.setLayoutParams(params);
                if (hasNetworkConnection(Browser_Activity.this)) {
                    adPlaceholder.setVisibility(View.VISIBLE);
                    nativeAdLayout = (NativeAdLayout) findViewById(com.telrono.indianbrowser.R.id.native_ad_container);
                    nativeAd = new NativeAd(Browser_Activity.this, getResources().getString(com.telrono.indianbrowser.R.string.fb_native));
                    nativeAd.loadAd();
                    nativeAd.setAdListener(new BrowserAdListener(this));
                } else {
                    adPlaceholder.setVisibility(View.GONE);
                }
            } else {
                adArea.setVisibility(View.GONE);
            }

            webMenuButton = (ImageView) findViewById(com.telrono.indianbrowser.R.id.web_menu);
            searchField = (RelativeLayout) findViewById(com.telrono.indianbrowser.R.id.search_text);
            searchBar = (LinearLayout) findViewById(com.telrono.indianbrowser.R.id.search_lay);
            bottomButtons = (LinearLayout) findViewById(com.telrono.indianbrowser.R.id.bottom_button);
            urlView = (TextView) findViewById(com.telrono.indianbrowser.R.id.search_link);
            searchKeywordView = (TextView) findViewById(com.telrono.indianbrowser.R.id.search_keyword);
            refreshButton = (ImageView) findViewById(com.telrono.indianbrowser.R.id.refresh);
            incognitoButton = (ImageView) findViewById(com.telrono.indianbrowser.R.id.new_incognito);
            incognitoButton.setOnClickListener(new OpenIncognitoListener(this));

            // Starts an asynchronous feed request on every tab bind. FeedCallback gets the
            // activity and a new empty list, and the response arrives later through that callback.
            Call<JsonObject> call = ApiClient.getInstance().create(ApiService.class).getFeed();
            ArrayList list = new ArrayList<>();
            call.enqueue(new FeedCallback(activity, list));

            searchUpButton = (ImageView) findViewById(com.telrono.indianbrowser.R.id.search_up);
            searchDownButton = (ImageView) findViewById(com.telrono.indianbrowser.R.id.search_down);
            searchCloseButton = (ImageView) findViewById(com.telrono.indianbrowser.R.id.search_close);
            voiceSearchButton = (ImageView) findViewById(com.telrono.indianbrowser.R.id.web_voice_search);
            fragmentContainer = (FrameLayout) findViewById(com.telrono.indianbrowser.R.id.fragment_load);
            // Shows the current tab count on the switcher button. It also resets the find bar, so
            // each shown tab starts with the bottom buttons visible and the search bar hidden.
            tabSwitcherButton.setCount(tabSwitcher.getCount());
            bottomButtons.setVisibility(View.VISIBLE);
            searchBar.setVisibility(View.GONE);
            // Text size is stored as a string and parsed here. The first-run default "14" parses
            // to 14; a non-numeric value throws NumberFormatException.
            webView.getSettings().setDefaultFontSize(Integer.parseInt(Prefrancemanager.getTextSize()));

            // Only a tab without saved state picks its start view; with saved state this whole
            // block is skipped and nothing is loaded here.
            if (savedInstanceState == null) {
                urlView.setText("");
                String homePage = Prefrancemanager.getHomePage();
                if (pendingUrl != null) {
                    Log.e("kkkkkkkk", "......111.....loadUrlloadUrlloadUrlloadUrlloadUrl......... :: " + pendingUrl);
                    webView.loadUrl(pendingUrl);
                    pendingUrl = null;
                    // The handed-over page shows in place of the home page.
                    customWebLayout.setVisibility(View.GONE);
                    webView.setVisibility(View.VISIBLE);
                } else {
                    // Runs only when no link was handed over. A null home page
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
                            webView.loadUrl("https://www.google.co.in/");
                            customWebLayout.setVisibility(View.GONE);
                            webView.setVisibility(View.VISIBLE);
                            break;
                        case "Bookmarks":
                            showFragment(new BookmarkFragment(0));
                            break;
                    }
                }
            }
            googleButton.setOnClickListener(new BrowserHomeListener(this));
            twitterShortcut.setOnClickListener(new TwitterClickListener(this));
            linkedinShortcut.setOnClickListener(new LinkedInLinkClickListener(this));
            googleShortcut.setOnClickListener(new BrowserGoogleHomeListener(this));
            amazonButton.setOnClickListener(new AmazonShortcutListener(this));
            instaShortcut.setOnClickListener(new InstagramShortcutListener(this));
            spotifyShortcut.setOnClickListener(new SpotifyShortcutListener(this));
            facebookButton.setOnClickListener(new FacebookLinkClickListener(this));
            youtubeButton.setOnClickListener(new YoutubeClickListener(this));
            instagramButton.setOnClickListener(new InstagramClickListener(this));

            // Reads the WebView's current user agent and writes it straight back, so outside
            // Desktop mode the built-in agent stays in place.
            String customUserAgent = webView.getSettings().getUserAgentString();
            // JavaScript, database and DOM storage are enabled before the mode switch.
            // Only the Desktop branch can turn JavaScript off again.
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setUserAgentString(customUserAgent);
            String userAgentMode = Prefrancemanager.getUserAgent();
            webView.getSettings().setDatabaseEnabled(true);
            webView.getSettings().setDomStorageEnabled(true);

            // Switches on the user agent preference. A value other than the three labels matches
            // no case, and a null value throws NullPointerException. Desktop applies its own
            // settings and listeners, while Default and Mobile only query the preferences and set
            // listeners.
            switch (userAgentMode) {
                case "Desktop": {
                    // Desktop mode replaces the whole user agent with a desktop one.
                    webView.getSettings().setUserAgentString(AppConstants.desktopUserAgent);
                    // Maps the stored encoding name to the WebView setting. The stored "SHIFT_JS"
                    // becomes "Shift_JIS", and an unknown value leaves the encoding unchanged.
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
                                    ("Shift_JIS");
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
                        // CookieSyncManager is created and started in both branches; only the
                        // accept flags differ between them.
                        CookieSyncManager.createInstance(Browser_Activity.this);
                        CookieSyncManager.getInstance().startSync();
                        CookieManager.getInstance().setAcceptCookie(true);
                        // Third-party cookie acceptance is set per WebView and is only available
                        // from API 21, so older devices get only the global switch.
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
                    ImageView back = (ImageView) findViewById(com.telrono.indianbrowser.R.id.web_privious_img);
                    ImageView forward = (ImageView) findViewById(com.telrono.indianbrowser.R.id.web_next_img);

                    forward.setOnClickListener(new BrowserActionOneListener(this));
                    back.setOnClickListener(new BrowserActionTwoListener(this));

                    webMenuButton.setOnClickListener(new PopupMenuClickListener(this, tabSwitcher, context));
                    voiceSearchButton.setOnClickListener(new NavClickListener(this));
                    searchField.setOnClickListener(new NewUrlDialogListener(this));
                    urlView.setOnClickListener(new AddressBarClickListener(this));
                    refreshButton.setOnClickListener(new ReloadListener2(this));
                    searchUpButton.setOnClickListener(new FindPreviousClickListener(this));
                    searchDownButton.setOnClickListener(new FindNextClickListener(this));
                    searchCloseButton.setOnClickListener(new FindBarCloseClickListener(this));

                    webView.setWebViewClient(new BrowserWebViewClient(this));

                    webView.setDownloadListener(new BrowserDownloadListener(this));
                    webView.setWebChromeClient(new BrowserChromeClient(this));

                    tabSwitcherButton.setOnClickListener(new NewTabClickListener(Browser_Activity.this));
                    break;
                }
                case "Default": {
                    // Default mode reads these preferences without using the results; the values
                    // are applied after the switch.
                    Prefrancemanager.getTextEncoding().hashCode();
                    Prefrancemanager.isLoadImages();
                    Prefrancemanager.isJavaScriptDisabled();
                    Prefrancemanager.isCookiesBlocked();
                    ImageView back = (ImageView) findViewById(com.telrono.indianbrowser.R.id.web_privious_img);
                    ImageView forward = (ImageView) findViewById(com.telrono.indianbrowser.R.id.web_next_img);

                    forward.setOnClickListener(new BrowserActionClickListener2(this));
                    back.setOnClickListener(new BrowserMenuListener(this));

                    webMenuButton.setOnClickListener(new BrowserMenuClickListener(this, tabSwitcher, context));
                    voiceSearchButton.setOnClickListener(new BrowserControlClickListener(this));
                    searchField.setOnClickListener(new BrowserNewTabListener(this));
                    urlView.setOnClickListener(new BrowserNewTabClickListener(this));
                    refreshButton.setOnClickListener(new ReloadClickListener(this));
                    searchUpButton.setOnClickListener(new FindPreviousMenuClickListener(this));
                    searchDownButton.setOnClickListener(new BrowserFindNextListener(this));
                    searchCloseButton.setOnClickListener(new BrowserFindClearListener(this));

                    webView.setWebViewClient(new AdBlockWebViewClient(this));

                    webView.setDownloadListener(new DownloadStartListener2(this));
                    webView.setWebChromeClient(new BrowserChromeClient2(this));

                    tabSwitcherButton.setOnClickListener(new NewTabClickListener(Browser_Activity.this));
                    break;
                }
                case "Mobile": {
                    // As in Default mode, these values are read and dropped. Only the listener set
                    // and the WebView clients differ between the two modes.
                    Prefrancemanager.getTextEncoding().hashCode();
                    Prefrancemanager.isLoadImages();
                    Prefrancemanager.isJavaScriptDisabled();
                    Prefrancemanager.isCookiesBlocked();
                    ImageView back = (ImageView) findViewById(com.telrono.indianbrowser.R.id.web_privious_img);
                    ImageView forward = (ImageView) findViewById(com.telrono.indianbrowser.R.id.web_next_img);

                    forward.setOnClickListener(new NavigateForwardClickListener(this));
                    back.setOnClickListener(new NavigateBackClickListener(this));

                    webMenuButton.setOnClickListener(new MenuClickListener(this, tabSwitcher, context));
                    voiceSearchButton.setOnClickListener(new BrowserActionClickListener(this));
                    searchField.setOnClickListener(new NewTabClickListener2(this));
                    urlView.setOnClickListener(new OpenTabClickListener(this));
                    refreshButton.setOnClickListener(new ReloadClickListener2(this));
                    searchUpButton.setOnClickListener(new FindPreviousClickListener2(this));
                    searchDownButton.setOnClickListener(new FindNextClickListener2(this));
                    searchCloseButton.setOnClickListener(new FindBarClearClickListener(this));

                    webView.setWebViewClient(new SecondaryBrowserWebViewClient(this));

                    webView.setDownloadListener(new DownloadStartListener(this));
                    webView.setWebChromeClient(new BrowserChromeClient3(this));

                    tabSwitcherButton.setOnClickListener(new NewTabClickListener(Browser_Activity.this));
                    break;
                }
            }

            // Runs for every mode after the switch and sets encoding, image loading, JavaScript
            // and cookie acceptance again from the preferences. These are therefore the values the
            // WebView ends with, Desktop mode included, while the desktop user agent and the
            // third-party cookie setting are left alone. Encoding example: "SHIFT_JS" becomes
            // "Shift_JIS", and "UTF-8" passes unchanged.
            webView.getSettings().setDefaultTextEncodingName(Prefrancemanager.getTextEncoding().replace("SHIFT_JS", "Shift_JIS"));
            webView.getSettings().setLoadsImagesAutomatically(Prefrancemanager.isLoadImages());
            webView.getSettings().setJavaScriptEnabled(!Prefrancemanager.isJavaScriptDisabled());
            CookieManager.getInstance().setAcceptCookie(!Prefrancemanager.isCookiesBlocked());
            // These listener and client assignments also follow the switch for every mode. They
            // replace the ones set inside it and are the ones in effect when onShowTab returns.
            ImageView back = (ImageView) findViewById(com.telrono.indianbrowser.R.id.web_privious_img);
            ImageView forward = (ImageView) findViewById(com.telrono.indianbrowser.R.id.web_next_img);

            forward.setOnClickListener(new NextClickListener(this));
            back.setOnClickListener(new PreviousClickListener(this));

            webMenuButton.setOnClickListener(new PopupMenuListener(this, tabSwitcher, context));
            voiceSearchButton.setOnClickListener(new BrowserActionListener(this));
            searchField.setOnClickListener(new NewTabListener(this));
            urlView.setOnClickListener(new NewTabWithUrlListener(this));
            refreshButton.setOnClickListener(new ReloadListener(this));
            searchUpButton.setOnClickListener(new FindPrevListener(this));
            searchDownButton.setOnClickListener(new FindNextListener(this));
            searchCloseButton.setOnClickListener(new FindClearClickListener(this));

            webView.setWebViewClient(new BrowserWebViewClient2(this));

            webView.setDownloadListener(new DownloadStartListener3(this));
            webView.setWebChromeClient(new BrowserChromeClient4(this));

            tabSwitcherButton.setOnClickListener(new NewTabClickListener(Browser_Activity.this));
        }

        /**
         * With ignoreNextNavigation set, clears the flag and brings the page back into view
         * without moving in history. Otherwise it steps forward only when history allows, first
         * revealing the page if the home panel covers it. The address text follows the display
         * mode preference: the original URL for "Domain (default)", the current URL for "URL", the
         * page title for "Title", and no change for any other value.
         */
        public void navigateForward() {
            if (ignoreNextNavigation) {
                ignoreNextNavigation = false;
                if (customWebLayout.getVisibility() == View.VISIBLE) {
                    customWebLayout.setVisibility(View.GONE);
                    webView.setVisibility(View.VISIBLE);
                    switch (Prefrancemanager.getUrlDisplayMode()) {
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
                } else if (webView.getVisibility() != View.VISIBLE) {
                    // Reached when both the home panel and the page are hidden, as after going
                    // back to a Blank start page. If the page is already visible, only the flag is
                    // cleared.
                    customWebLayout.setVisibility(View.GONE);
                    webView.setVisibility(View.VISIBLE);
                    switch (Prefrancemanager.getUrlDisplayMode()) {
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
                    switch (Prefrancemanager.getUrlDisplayMode()) {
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
         * Makes the same test as isNetworkAvailable: an exception while reading the network state
         * counts as offline.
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

        /**
         * Moves back in history when possible. With no history and the home panel hidden, it
         * switches to the start view chosen in preferences, sets ignoreNextNavigation and blanks
         * the address text, so the next navigateForward restores the page. When the home panel is
         * already visible, nothing happens. The "Webpage" choice only shows the WebView again and
         * does not reload it.
         */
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

        /**
         * Starts free-form speech recognition under request code 500, which onActivityResult
         * matches.
         */
        public void startVoiceSearch() {
            Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
            intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
            intent.putExtra(RecognizerIntent.EXTRA_PROMPT, "Voice searching...");
            Browser_Activity.this.startActivityForResult(intent, 500);
        }
    }

    /**
     * Handles two results: a successful voice search under code 500, and a successful return
     * carrying a ClickData under code 203. Other codes and cancelled results do nothing beyond the
     * super call.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 500 && resultCode == RESULT_OK) {
            // The recognizer lists its candidates best first, so index 0 is used. This branch
            // expects data and its result list to be present.
            ArrayList<String> results = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
            if (!results.isEmpty()) {
                String spokenText = results.get(0);
                Log.e("ONSKDGSJDVS", spokenText + "::");
                // Voice search goes ahead only after onCreate has created tabDecorator.
                if (tabDecorator != null) {
                    ArrayList historyList = new ArrayList<>();
                    historyList.clear();
                    Gson gson = new Gson();
                    SharedPreferences preferences = Prefrancemanager.preferences;
                    String searchUrl = "";
                    // Loads the saved history as a JSON list of strings. An empty stored string,
                    // as the clear-on-exit steps write it, makes Gson return null, which the check
                    // below handles.
                    List savedHistory = gson.fromJson(preferences.getString("history", ""), new StringListTypeToken(tabDecorator).getType());
                    if (savedHistory != null) {
                        historyList.addAll(savedHistory);
                    }
                    String engineHome;
                    // An engine name outside the four labels gives an empty engineHome. Every
                    // string contains "", so in that case the spoken text is loaded directly as an
                    // address.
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
                    // (encoded, so characters such as & or # stay part of it)
                    if (!spokenText.contains(engineHome)) {
                        // Example: with the Google engine, spoken "weather today" becomes the
                        // engine's search path with q=weather%20today, because Uri.encode turns
                        // the space into %20. The query is loaded and appended to the history
                        // list, and the list is saved only when history saving is on.
                        switch (Prefrancemanager.getSearchEngine()) {
                            case "Google":
                                searchUrl = "https://www.google.com/search?q=" + Uri.encode(spokenText.trim());
                                break;
                            case "Bing":
                                searchUrl = "https://www.bing.com/search?q=" + Uri.encode(spokenText.trim());
                                break;
                            case "Yahoo":
                                searchUrl = "https://www.yahoo.com/search?q=" + Uri.encode(spokenText.trim());
                                break;
                            case "Ask":
                                searchUrl = "https://www.ask.com/web?q=" + Uri.encode(spokenText.trim());
                                break;
                        }
                        webView.loadUrl(searchUrl);
                        historyList.add(searchUrl);
                        if (Prefrancemanager.isSaveHistoryEnabled()) {
                            Prefrancemanager.setHistory(new Gson().toJson(historyList));
                        }
                    } else {
                        // Text that already contains the engine's home link is loaded as spoken,
                        // after trimming. The history is written back without a new entry.
                        webView.loadUrl(spokenText.trim());
                        if (Prefrancemanager.isSaveHistoryEnabled()) {
                            Prefrancemanager.setHistory(new Gson().toJson(historyList));
                        }
                    }
                }
            }
        }
        // Loads the url of the ClickData stored under "clickData" into the current webView; this
        // branch expects that extra to be present.
        if (requestCode == 203 && resultCode == RESULT_OK && data != null) {
            webView.loadUrl(((ClickData) data.getSerializableExtra("clickData")).url);
        }
    }

    /**
     * Handles back in a fixed order and stops at the first step that applies: add a tab when none
     * are left, hide the switcher, pop a fragment, close the find bar, go back in page history,
     * return to the start view, and only then leave. Leaving applies the clear-on-exit preferences
     * and ends in Thankyou, through the interstitial when one is loaded.
     */
    @Override
    public void onBackPressed() {
        // With no tabs left, back adds a fresh tab at position 0 instead of leaving. The animation
        // depends on tabSwitcher.isSwitcherShown().
        if (tabSwitcher.getCount() == 0) {
            Tab tabItem = createTab(tabSwitcher.getCount());
            if (tabSwitcher.isSwitcherShown()) {
                Animation animation = createButtonRevealAnimation();
                tabSwitcher.addTab(tabItem, 0, animation);
            } else {
                Animation animation = createCenterRevealAnimation();
                tabSwitcher.addTab(tabItem, 0, animation);
            }
        } else if (tabSwitcher.isSwitcherShown()) {
            tabSwitcher.hideSwitcher();
        } else if (getSupportFragmentManager().findFragmentById(com.telrono.indianbrowser.R.id.fragment_load) != null) {
            getSupportFragmentManager().popBackStack();
        } else if (searchBar.getVisibility() == View.VISIBLE) {
            searchBar.setVisibility(View.GONE);
            bottomButtons.setVisibility(View.VISIBLE);
            searchKeywordView.setText("");
            // Searching for an empty string clears the matches left by showFindDialog.
            webView.findAllAsync("");
        } else if (webView.canGoBack()) {
            webView.goBack();
        } else if (customWebLayout.getVisibility() != View.VISIBLE) {
            // Reached when no history is left and the home panel is hidden; what back does next
            // depends on the start page preference.
            switch (Prefrancemanager.getHomePage()) {
                // The outer check already established that the home panel is hidden, so this
                // branch shows it.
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
                        if (Prefrancemanager.isClearCookiesOnExit() && Build.VERSION.SDK_INT >= 21) {
                            CookieManager.getInstance().removeAllCookies(null);
                            CookieManager.getInstance().flush();
                        }
                        if (Prefrancemanager.isClearHistoryOnExit()) {
                            bookmarkStore.deleteAllHistory();
                            webView.clearHistory();
                            webView.clearSslPreferences();
                        }
                        AlertDialog.Builder builder = new AlertDialog.Builder(this);
                        builder.setMessage("Are you sure you want to close this browser?");
                        DialogInterface.OnClickListener yesListener = new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int which) {
                                Browser_Activity.super.onBackPressed();
                            }
                        };
                        builder.setPositiveButton("Yes", yesListener);
                        builder.setNegativeButton("No", null);
                        builder.show();
                    }
                    break;
                case "Blank":
                    // With both the page and the home panel hidden, back asks whether to close.
                    // Otherwise it hides both, so the next back press reaches the dialog.
                    if (customWebLayout.getVisibility() != View.VISIBLE && webView.getVisibility() != View.VISIBLE) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(this);
                        builder.setMessage("Are you sure you want to close this browser?");
                        DialogInterface.OnClickListener yesListener = new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int which) {
                                // The clear-on-exit steps run only once the user answers Yes; No
                                // keeps cache, cookies and history.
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
                                    bookmarkStore.deleteAllHistory();
                                    webView.clearHistory();
                                    webView.clearSslPreferences();
                                }
                                Browser_Activity.super.onBackPressed();
                            }
                        };
                        builder.setPositiveButton("Yes", yesListener);
                        builder.setNegativeButton("No", null);
                        builder.show();
                    } else {
                        customWebLayout.setVisibility(View.GONE);
                        webView.setVisibility(View.GONE);
                    }
                    break;
                case "Webpage":
                    // A hidden page is shown again first. When it is already showing, back asks
                    // whether to close, and the clear-on-exit steps run only on Yes.
                    if (webView.getVisibility() != View.VISIBLE) {
                        customWebLayout.setVisibility(View.GONE);
                        webView.setVisibility(View.VISIBLE);
                    } else {
                        AlertDialog.Builder builder = new AlertDialog.Builder(this);
                        builder.setMessage("Are you sure you want to close this browser?");
                        DialogInterface.OnClickListener yesListener = new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int which) {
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
                                    bookmarkStore.deleteAllHistory();
                                    webView.clearHistory();
                                    webView.clearSslPreferences();
                                }
                                Browser_Activity.super.onBackPressed();
                            }
                        };
                        builder.setPositiveButton("Yes", yesListener);
                        builder.setNegativeButton("No", null);
                        builder.show();
                    }
                    break;
                case "Bookmarks":
                    // Shows the home panel and hides the page, as the "Default" choice does.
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
                            bookmarkStore.deleteAllHistory();
                            webView.clearHistory();
                            webView.clearSslPreferences();
                        }
                        AlertDialog.Builder builder = new AlertDialog.Builder(this);
                        builder.setMessage("Are you sure you want to close this browser?");
                        DialogInterface.OnClickListener yesListener = new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int which) {
                                Browser_Activity.super.onBackPressed();
                            }
                        };
                        builder.setPositiveButton("Yes", yesListener);
                        builder.setNegativeButton("No", null);
                        builder.show();
                    }
                    break;
            }
            // Set even when a close dialog was shown, so a later forward step reveals the page
            // rather than moving forward in history.
            ignoreNextNavigation = true;
            urlView.setText("");
        } else {
            // Home panel visible with no history left: this is the exit path, and clear-on-exit
            // runs at once with no confirmation. Clearing the cache also empties the saved history
            // string, which the voice search path then reads as null and treats as no history.
            // Cookie removal runs only on API 21 and later, where removeAllCookies and flush
            // exist.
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
                bookmarkStore.deleteAllHistory();
                webView.clearHistory();
                webView.clearSslPreferences();
            }
            if (isNetworkAvailable(this)) {
                Log.e("KKKKKKKKK", "................");
                if (isNetworkAvailable(this)) {
                    Dialog adDialog = new Dialog(this);
                    adDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    // Not cancelable, so the user cannot dismiss it while ProgressUpdater
                    // runs on its own thread.
                    adDialog.setCancelable(false);
                    adDialog.setContentView(com.telrono.indianbrowser.R.layout.ads_dailog);
                    dialogProgress = (ProgressBar) adDialog.findViewById(com.telrono.indianbrowser.R.id.ProgressBar);
                    // With a loaded interstitial, the progress dialog is shown and ProgressUpdater
                    // runs with it on a new thread; otherwise the activity moves straight to
                    // Thankyou and finishes. dialogProgress is assigned before that thread starts.
                    if (interstitialAd != null && interstitialAd.isLoaded()) {
                        Log.e("BBBBBBBB", "Loadeis .... ");
                        adDialog.show();
                        adDialog.setCancelable(false);
                        new Thread(new ProgressUpdater(this, adDialog)).start();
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

    /**
     * Handles only request code 1. Only grantResults[0] is checked, which is write storage given
     * the order requestStoragePermissions uses. A cancelled request gives an empty array and
     * counts as denied.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Log.e("zzzzzzzzzzzzzz", "requestCode ::   "+ requestCode);
        Log.e("zzzzzzzzzzzzzz", "grantResults ::   "+ Arrays.toString(grantResults));

        if (requestCode == 1) { // If request is cancelled, the result arrays are empty.
            if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                Toast.makeText(this, "Permission granted successfully", Toast.LENGTH_SHORT).show();
            } else {

                // When the system would still show a rationale for either permission, an
                // explanation dialog with an OK button appears. When it would show one for
                // neither, the user is offered the app settings instead.
                boolean showRationale = shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                boolean showRationale1 = shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE);
                Log.e("zzzzzzzzzzzzzz", "bool ::   "+ showRationale);
                if (showRationale ||showRationale1) {
                    AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
                    builder1.setTitle("Required Permission");
                    builder1.setMessage("Give permission to access storage audio file");
                    builder1.setCancelable(false);
                    builder1.setPositiveButton("OK", new BrowserExitDialogListener(this));

                    AlertDialog dialog = builder1.create();
                    dialog.setTitle("Required Permission");

                    dialog.show();

                    dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor
                            (getResources().getColor(com.telrono.indianbrowser.R.color.colorPrimary));
                    dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor
                            (getResources().getColor(com.telrono.indianbrowser.R.color.colorPrimary));


                } else {
                    // Permission denied without a rationale: offer a way to the app settings
                    AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
                    builder1.setTitle("Required Permissions");
                    builder1.setMessage("This app require permission to use awesome feature. Grant them in app settings.");
                    builder1.setPositiveButton("Take Me To SETTINGS", new OpenSettingsListener(this));
                    builder1.setNegativeButton("Cancel", new BrowserCloseDialogListener(this));

                    AlertDialog dialog = builder1.create();
                    dialog.show();

                    dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor
                            (getResources().getColor(com.telrono.indianbrowser.R.color.colorPrimary));
                    dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor
                            (getResources().getColor(com.telrono.indianbrowser.R.color.colorPrimary));
                }
            }
        }
    }

    @Override
    public void onSelectionChanged(final TabSwitcher tabSwitcher, final int index,
                  final Tab tab) {
    }

    /**
     * Dismisses the undo snackbar stored by showUndoSnackbar, if there is one, when the switcher
     * closes.
     */
    @Override
    public void onSwitcherHidden(final TabSwitcher tabSwitcher) {
        if (snackbar != null) {
            Snackbar snackbar = Browser_Activity.this.snackbar;
            snackbar.dismiss();
        }
    }

    /**
     * Formats the tab's title into the removed_tab_snackbar text and offers undo for that tab at
     * its old index. It then rebuilds the toolbar menu and the setupWithMenu hookup.
     */
    @Override
    public void onTabRemoved(final TabSwitcher tabSwitcher, final int index,
                  final Tab tab, final Animation animation) {
        CharSequence text = getString(com.telrono.indianbrowser.R.string.removed_tab_snackbar, tab.getTitle());
        showUndoSnackbar(text, index, tab);
        setupTabMenu();
        TabSwitcher.setupWithMenu(tabSwitcher, new NewTabClickListener(this));
    }

    @Override
    public void onSwitcherShown(final TabSwitcher tabSwitcher) {
    }

    /**
     * Offers undo for all removed tabs at once, starting from index 0, then rebuilds the menu as
     * onTabRemoved does.
     */
    @Override
    public void onAllTabsRemoved(final TabSwitcher tabSwitcher,
                  final Tab[] tabs,
                  final Animation animation) {
        String text = getString(com.telrono.indianbrowser.R.string.cleared_tabs_snackbar);
        showUndoSnackbar(text, 0, tabs);
        setupTabMenu();
        TabSwitcher.setupWithMenu(tabSwitcher, new NewTabClickListener(this));
    }

    /**
     * Only rebuilds the toolbar menu and the setupWithMenu hookup; nothing else changes when a tab
     * is added.
     */
    @Override
    public void onTabAdded(final TabSwitcher tabSwitcher, final int index,
                  final Tab tab, final Animation animation) {
        // Refresh menu
        setupTabMenu();
        TabSwitcher.setupWithMenu(tabSwitcher, new NewTabClickListener(this));
    }

    /**
     * Order matters here. The content view and screen height come first, the incoming link is
     * parked in pendingUrl, and the preferences are initialised and given defaults before anything
     * reads them. Window flags follow, and the tab switcher is set up last, so the preferences,
     * screen height and pendingUrl are ready before any tab is added.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.telrono.indianbrowser.R.layout.activity_browser);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int height = displayMetrics.heightPixels;
        // Stored before the tab switcher is set up, because TabViewDecorator.onShowTab sizes the spacer
        // from this value.
        Splash_Activity.screenHeight = height;

        Intent intent  = getIntent();
        Log.e("kkkkkkkk","....get......trim................getAction() ::: " + intent.getAction());
        // Shared intents (ACTION_SEND, with the link in EXTRA_STREAM) and opened intents
        // (ACTION_VIEW, with the link in the data) both end in pendingUrl. String.replace rewrites
        // every "http:" in the link, not just the scheme, so a link that starts with http: and
        // carries another http: in its query has both changed to https:.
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
            if(intent.getAction().equals(Intent.ACTION_VIEW)) {
                Uri url = getIntent().getData();
                if(url!=null) {
                    String newuri = (String.valueOf(url)).replace("http:","https:");
                    pendingUrl = newuri;
                    Log.e("kkkkkkkk","view................... "+pendingUrl);
                }
            }
        }

        // init must run before the preferences and editor fields below are used. The "first" flag
        // makes the default block run only while that flag is unset. Each put is committed on its
        // own, and commit writes synchronously.
        Prefrancemanager.init(this);
        if (!Prefrancemanager.preferences.getBoolean("first", false)) {
            Prefrancemanager.editor.putString("download_path", AppConstants.downloadPath);
            Prefrancemanager.editor.commit();
            Prefrancemanager.editor.putBoolean("first", true);
            Prefrancemanager.editor.commit();
            Prefrancemanager.editor.putBoolean("request_data", true);
            Prefrancemanager.editor.commit();
            Prefrancemanager.editor.putBoolean("enable_java", true);
            Prefrancemanager.editor.commit();
            Prefrancemanager.editor.putBoolean("block_image", false);
            Prefrancemanager.editor.commit();
            // "Default" must match the case label in TabViewDecorator.onShowTab's user-agent switch.
            Prefrancemanager.setUserAgent("Default");
            // These start values match labels used elsewhere: home_page "Default" in the
            // start-view switches, text_size "14" parsed by onShowTab, and text_encoding "UTF-8"
            // in the encoding mapping.
            Prefrancemanager.editor.putString("home_page", "Default");
            Prefrancemanager.editor.commit();
            Prefrancemanager.editor.putString("search_engine", "Google");
            Prefrancemanager.editor.commit();
            Prefrancemanager.editor.putString("text_size", "14");
            Prefrancemanager.editor.commit();
            Prefrancemanager.editor.putString("text_encoding", "UTF-8");
            Prefrancemanager.editor.commit();
            Prefrancemanager.editor.putString("rendering", "Normal");
            Prefrancemanager.editor.commit();
            Prefrancemanager.setUrlDisplayMode("Domain (default)");
            Prefrancemanager.editor.putBoolean("cookies", true);
            Prefrancemanager.editor.commit();
        }

        // Same test as hasStoragePermissions; when either permission is missing, both are
        // requested.
        boolean permissionAlreadyGranted = (ContextCompat.checkSelfPermission(Browser_Activity.this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) &&
                (ContextCompat.checkSelfPermission(Browser_Activity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED);
        if (permissionAlreadyGranted == false) {
            requestStoragePermissions();
        }
        // The full-screen preference sets or clears FLAG_FULLSCREEN; the status bar block below
        // can then override the result.
        if (Prefrancemanager.isFullScreen()) {
            getWindow().addFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            getWindow().clearFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        // Runs after the full-screen block; the status bar is forced back only when neither
        // setting hides it.
        if (Prefrancemanager.isHideStatusBar()) {
            getWindow().clearFlags(
                    WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
            getWindow().addFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else if (!Prefrancemanager.isFullScreen()) {
            getWindow().clearFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().addFlags(
                    WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);

        }

        // Both branches draw the system bar background. The status bar becomes black, or white
        // with the light-status-bar flag so its icons turn dark against the white bar.
        // setStatusBarColor is only available from Lollipop.
        if (Prefrancemanager.isBlackStatus()) {
            Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                window.setStatusBarColor(ContextCompat.getColor(this, com.telrono.indianbrowser.R.color.Black));
            }
        } else {
            Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                window.setStatusBarColor(ContextCompat.getColor(this, com.telrono.indianbrowser.R.color.White));
            }
            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        }

        Log.d("Data", "onCreate: ====>"+new File(Prefrancemanager.getDownloadPath()).getName());
        Log.d("Data", "onCreate: ====>"+Prefrancemanager.getDownloadPath());

        // Created before the switcher uses it; onActivityResult also checks it before running a
        // voice search.
        tabDecorator = new TabViewDecorator();
        AdapterLoaderTask loaderTask = new AdapterLoaderTask(this);
        tabSwitcher = (TabSwitcher) findViewById(com.telrono.indianbrowser.R.id.tab_switcher);
        tabSwitcher.clearSavedStatesWhenRemovingTabs(false);
        // Window insets are handed to BrowserInsetsListener for the switcher.
        ViewCompat.setOnApplyWindowInsetsListener(tabSwitcher, new BrowserInsetsListener(this));

        // Set the tab switcher decorator
        tabSwitcher.setDecorator(tabDecorator);
        // The decorator is set and this activity registered as listener before any tab is added,
        // so the initial tabs are bound through TabViewDecorator.
        tabSwitcher.addListener(this);
        tabSwitcher.showToolbars(true);

        // Add some initial tabs
        for (int i = 0; i < initialTabCount; i++) {
            // createTab(i) gives view type i % 3, so with one initial tab the type is 0.
            Tab tabItem = this.createTab(i);
            tabSwitcher.addTab(tabItem);
        }

        // The add-tab button and the toolbar "+" icon each get their own listener object.
        tabSwitcher.showAddTabButton(new NewTabListener2(this));

        // Add the "+" button to the toolbars
        BrowserAddTabClickListener addTabListener = new BrowserAddTabClickListener(this);
        // The "+" icon and its listener become the navigation icon of the switcher's toolbars.
        Drawable addIcon = AppCompatResources.getDrawable(tabSwitcher.getContext(),
                com.telrono.indianbrowser.R.drawable.ic_plus_24dp);
        tabSwitcher.setToolbarNavigationIcon(addIcon, addTabListener);

        TabSwitcher.setupWithMenu(tabSwitcher, new NewTabClickListener(this));

        // Load the tab switcher menu
        setupTabMenu();
        // The interstitial is requested only when a network is available. Otherwise interstitialAd
        // stays null and the exit path in onBackPressed goes straight to Thankyou.
        if (isNetworkAvailable(this)) {
            loadInterstitialAd();
        }
    }

}
