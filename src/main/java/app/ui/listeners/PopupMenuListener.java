/*
 * Opens the browser's overflow menu. Each click inflates a fresh layout into a new Dialog on the
 * host activity and wires every entry to a lambda that first dismisses that dialog, then acts on
 * the activity or on the shared static WebView. Find, copy and share act only when the custom home
 * layout is hidden and the WebView exists. The control bar with forward, back, home and bookmark
 * is shown only in that same page state, and the bookmark icon is refreshed from the activity
 * there.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.telrono.indianbrowser.Activity.Browser_Activity;
import com.telrono.indianbrowser.Activity.Browser_Activity.TabViewDecorator;
import com.telrono.indianbrowser.Activity.Download_Activity;
import com.telrono.indianbrowser.Activity.Incognito_Activity;
import com.telrono.indianbrowser.Activity.first_Setting_Activity;
import com.telrono.indianbrowser.R;
import com.telrono.indianbrowser.Utils.Prefrancemanager;

import app.ui.fragment.BookmarkFragment;
import app.ui.fragment.HistoryFragment;
import de.mrapp.android.tabswitcher.Animation;
import de.mrapp.android.tabswitcher.Tab;

import de.mrapp.android.tabswitcher.TabSwitcher;

public class PopupMenuListener implements View.OnClickListener {

    /**
     * Gives access to the activity and to the navigation helpers used by forward and back.
     */
    public final TabViewDecorator host;
    public final TabSwitcher tabSwitcher;
    /**
     * Used only for the copy toast; every other action goes through host.activity.
     */
    public final Context context;

    public PopupMenuListener(TabViewDecorator host, TabSwitcher tabSwitcher, Context context) {
        this.host = host;
        this.tabSwitcher = tabSwitcher;
        this.context = context;
    }

    @Override
    public void onClick(View view) {
        // The dialog is tied to host.activity rather than the stored context, because a dialog
        // needs an activity window.
        final Dialog dialog = new Dialog(host.activity);
        Log.e("KKKKKKKKKKK", "....................11");

        LayoutInflater inflater = (LayoutInflater) host.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View dialogView = inflater.inflate(R.layout.popup_menu, null);
        // A transparent window background lets only the inflated layout's own background show.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Initialize UI elements
        LinearLayout refresh = dialogView.findViewById(R.id.Refresh);
        TextView newTab = dialogView.findViewById(R.id.new_tab);
        TextView privateTab = dialogView.findViewById(R.id.private_tab);
        TextView bookmarks = dialogView.findViewById(R.id.bookmarks);
        TextView history = dialogView.findViewById(R.id.history);
        TextView download = dialogView.findViewById(R.id.download);
        TextView find = dialogView.findViewById(R.id.find);
        TextView copy = dialogView.findViewById(R.id.copy);
        TextView share = dialogView.findViewById(R.id.share);
        TextView setting = dialogView.findViewById(R.id.setting);
        LinearLayout nextPage = dialogView.findViewById(R.id.web_next);
        LinearLayout homePage = dialogView.findViewById(R.id.web_home);
        LinearLayout controlBar = dialogView.findViewById(R.id.control_btn);
        ImageView bookmarkIcon = dialogView.findViewById(R.id.bookmark_image);
        LinearLayout prevPage = dialogView.findViewById(R.id.web_previous);
        LinearLayout bookmark = dialogView.findViewById(R.id.bookmark);

        // Refresh reloads the shared WebView with no page-state guard, unlike find, copy and
        // share.
        refresh.setOnClickListener((View v) -> {
            dialog.dismiss();
            Browser_Activity.webView.reload();
        });

        newTab.setOnClickListener((View v) -> {
            dialog.dismiss();
            Toast.makeText(host.activity, "New Tab Add Successfully", Toast.LENGTH_SHORT).show();
            // The index passed is the current count, so with three open tabs the tab is created
            // with 3. It is then inserted at position 0, so it appears first, using the button
            // reveal animation.
            Tab tab = host.activity.createTab(tabSwitcher.getCount());
            Animation revealAnimation = host.activity.createButtonRevealAnimation();
            tabSwitcher.addTab(tab, 0, revealAnimation);
        });

        privateTab.setOnClickListener((View v) -> {
            dialog.dismiss();
            host.activity.startActivity(new Intent(host.activity, Incognito_Activity.class));
            host.activity.overridePendingTransition(R.anim.fadein, R.anim.fadeout);
        });

        bookmarks.setOnClickListener((View v) -> {
            dialog.dismiss();
            host.activity.showFragment(new BookmarkFragment(0));
        });

        history.setOnClickListener((View v) -> {
            dialog.dismiss();
            host.activity.showFragment(new HistoryFragment(0));
        });

        download.setOnClickListener((View v) -> {
            dialog.dismiss();
            host.activity.startActivity(new Intent(host.activity, Download_Activity.class));
        });

        find.setOnClickListener((View v) -> {
            dialog.dismiss();
            // A hidden custom layout means a web page is on screen; without a WebView there is
            // nothing to search.
            if (host.activity.customWebLayout.getVisibility() == View.GONE && Browser_Activity.webView != null) {
                host.activity.showFindDialog();
            }
        });

        copy.setOnClickListener((View v) -> {
            dialog.dismiss();
            if (host.activity.customWebLayout.getVisibility() == View.GONE && Browser_Activity.webView != null) {
                ClipboardManager clipboardManager = (ClipboardManager) host.activity.getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies only the URL, not the title, under the clip label "copy".
                clipboardManager.setPrimaryClip(ClipData.newPlainText("copy", Browser_Activity.webView.getUrl()));
                Toast.makeText(context, "Link copied", Toast.LENGTH_SHORT).show();
            }
        });

        share.setOnClickListener((View v) -> {
            dialog.dismiss();
            if (host.activity.customWebLayout.getVisibility() == View.GONE && Browser_Activity.webView != null) {
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, Browser_Activity.webView.getTitle());
                sendIntent.putExtra(Intent.EXTRA_TEXT, Browser_Activity.webView.getUrl());
                // With the text/plain type, any app that accepts shared text can handle it. The
                // title goes in the subject and the URL in the body.
                sendIntent.setType("text/plain");
                host.activity.startActivity(sendIntent);
            }
        });

        setting.setOnClickListener((View v) -> {
            dialog.dismiss();
            host.activity.startActivity(new Intent(host.activity, first_Setting_Activity.class));
        });

        homePage.setOnClickListener((View v) -> {
            dialog.dismiss();
            // Going home first sets cookies as the settings have them, through the process-wide
            // CookieManager. It keeps caching and form saving on and wipes history, cache and
            // form data before switching views.
            CookieManager.getInstance().setAcceptCookie(!Prefrancemanager.isCookiesBlocked());
            Browser_Activity.webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
            Browser_Activity.webView.clearCache(true);
            Browser_Activity.webView.clearFormData();
            Browser_Activity.webView.getSettings().setSavePassword(true);
            Browser_Activity.webView.getSettings().setSaveFormData(true);

            // The flag is set unless the WebView has no back history and the custom layout is
            // already visible. For example, pressing home while already on the default home screen
            // leaves it false.
            if (Browser_Activity.webView.canGoBack()) {
                host.activity.ignoreNextNavigation = true;
            } else if (host.activity.customWebLayout.getVisibility() != View.VISIBLE) {
                host.activity.ignoreNextNavigation = true;
            }
            // History is cleared only after canGoBack has been read. Clearing it first would make
            // canGoBack false and change the flag.
            Browser_Activity.webView.clearHistory();

            // Any home page value other than these four cases changes no visibility, but the
            // address text and icon below are still reset.
            switch (Prefrancemanager.getHomePage()) {
                case "Default":
                    host.activity.customWebLayout.setVisibility(View.VISIBLE);
                    Browser_Activity.webView.setVisibility(View.GONE);
                    break;
                case "Blank":
                    host.activity.customWebLayout.setVisibility(View.GONE);
                    Browser_Activity.webView.setVisibility(View.GONE);
                    break;
                case "Webpage":
                    // The Webpage option loads a fixed address, not one taken from settings.
                    Browser_Activity.webView.loadUrl("https://www.google.co.in/");
                    host.activity.customWebLayout.setVisibility(View.GONE);
                    Browser_Activity.webView.setVisibility(View.VISIBLE);
                    break;
                case "Bookmarks":
                    // Bookmarks mode shows the bookmark fragment and leaves both layouts as they
                    // are.
                    host.activity.showFragment(new BookmarkFragment(0));
                    break;
            }

            host.activity.urlView.setText("");
            // The home screen is never treated as bookmarked, so the icon switches to its empty
            // state.
            bookmarkIcon.setImageDrawable(host.activity.getResources().getDrawable(R.drawable.iv_unbookmark));
        });

        nextPage.setOnClickListener((View v) -> {
            dialog.dismiss();
            host.navigateForward();
        });

        prevPage.setOnClickListener((View v) -> {
            dialog.dismiss();
            host.navigateBack();
            // After going back, the icon is reset to unbookmarked instead of being rechecked for
            // the earlier page.
            bookmarkIcon.setImageDrawable(host.activity.getResources().getDrawable(R.drawable.iv_unbookmark));
        });

        // The toggle listener gets this listener, the dialog and the icon, so a later save can
        // reach the activity through this host and update the same icon.
        bookmark.setOnClickListener(new BookmarkToggleListener(this, dialog, bookmarkIcon));

        dialog.setContentView(dialogView);

        // Show/hide control bar and bookmark icon based on whether a page is loaded
        if (host.activity.customWebLayout.getVisibility() == View.GONE) {
            controlBar.setVisibility(View.VISIBLE);
            // Sets the icon to match whether the current page is bookmarked; this only runs while
            // a page is showing.
            host.activity.updateBookmarkIcon(bookmarkIcon);
        } else {
            controlBar.setVisibility(View.GONE);
        }

        dialog.show();
    }
}
