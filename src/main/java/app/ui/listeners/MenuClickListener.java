/*
 * Builds and shows the browser's main popup menu each time the menu view is tapped, and wires
 * every item to an action on the owning activity or its static web view. Each action dismisses the
 * menu first. The page items (find, copy, share) act only when customWebLayout is GONE and a web
 * view exists. The navigation and bookmark controls appear only in that same state. Bookmark
 * toggling goes to BookmarkItemListener, while tabs are added through tabSwitcher and other
 * screens open through intents or the activity's showFragment.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.ui.fragment.BookmarkFragment;
import app.ui.fragment.HistoryFragment;
import com.telrono.indianbrowser.Activity.Browser_Activity;
import com.telrono.indianbrowser.Activity.Download_Activity;
import com.telrono.indianbrowser.Activity.Incognito_Activity;
import com.telrono.indianbrowser.Activity.first_Setting_Activity;
import com.telrono.indianbrowser.R;
import com.telrono.indianbrowser.Utils.Prefrancemanager;

import de.mrapp.android.tabswitcher.Animation;
import de.mrapp.android.tabswitcher.Tab;
import de.mrapp.android.tabswitcher.TabSwitcher;

public class MenuClickListener implements View.OnClickListener {
    /**
     * All activity state is reached through owner.activity, while navigateForward and navigateBack
     * are called on owner itself.
     */
    public final Browser_Activity.TabViewDecorator owner;
    public final TabSwitcher tabSwitcher;
    /**
     * Used only for the "Link copied" toast; every other call uses owner.activity as its context.
     */
    public final Context context;

    public MenuClickListener(Browser_Activity.TabViewDecorator owner, TabSwitcher tabSwitcher, Context context) {
        this.owner = owner;
        this.tabSwitcher = tabSwitcher;
        this.context = context;
    }

    @Override
    public void onClick(final View view) {
        // A new dialog and layout are built on every tap, so the listeners bind to fresh views and
        // keep no state from an earlier menu.
        final Dialog dialog = new Dialog(owner.activity);
        LayoutInflater inflater = (LayoutInflater) owner.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent; it is attached by setContentView just before the dialog is
        // shown.
        View layout = inflater.inflate(R.layout.popup_menu, null);
        // A transparent window background leaves the popup_menu layout to draw the menu's visible
        // background.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView newTabButton = (TextView) layout.findViewById(R.id.new_tab);
        LinearLayout refreshButton = (LinearLayout) layout.findViewById(R.id.Refresh);
        TextView privateTabButton = (TextView) layout.findViewById(R.id.private_tab);
        TextView bookmarksButton = (TextView) layout.findViewById(R.id.bookmarks);
        TextView historyButton = (TextView) layout.findViewById(R.id.history);
        TextView downloadButton = (TextView) layout.findViewById(R.id.download);
        TextView findButton = (TextView) layout.findViewById(R.id.find);
        TextView copyButton = (TextView) layout.findViewById(R.id.copy);
        TextView shareButton = (TextView) layout.findViewById(R.id.share);
        TextView settingsButton = (TextView) layout.findViewById(R.id.setting);
        LinearLayout nextButton = (LinearLayout) layout.findViewById(R.id.web_next);
        LinearLayout homeButton = (LinearLayout) layout.findViewById(R.id.web_home);
        LinearLayout controlContainer = (LinearLayout) layout.findViewById(R.id.control_btn);
        final ImageView bookmarkImage = (ImageView) layout.findViewById(R.id.bookmark_image);
        LinearLayout previousButton = (LinearLayout) layout.findViewById(R.id.web_previous);
        LinearLayout bookmarkButton = (LinearLayout) layout.findViewById(R.id.bookmark);

        newTabButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Toast.makeText(owner.activity, "New Tab Add Successfully", Toast.LENGTH_SHORT).show();
                // The tab is created with the current tab count as its argument but inserted at
                // position 0, the front of the switcher, using the reveal animation.
                Tab tabItem = owner.activity.createTab(tabSwitcher.getCount());
                Animation animation = owner.activity.createButtonRevealAnimation();
                tabSwitcher.addTab(tabItem, 0, animation);
            }
        });

        refreshButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Browser_Activity.webView.reload();
            }
        });

        privateTabButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent intent = new Intent(owner.activity, Incognito_Activity.class);
                owner.activity.startActivity(intent);
                // Fade animations replace the default transition, and only for the incognito
                // activity.
                owner.activity.overridePendingTransition(R.anim.fadein, R.anim.fadeout);
            }
        });

        bookmarksButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                owner.activity.showFragment(new BookmarkFragment(0));
            }
        });

        historyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                owner.activity.showFragment(new HistoryFragment(0));
            }
        });

        downloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent intent = new Intent(owner.activity, Download_Activity.class);
                owner.activity.startActivity(intent);
            }
        });

        findButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The guard means find runs only while a page is displayed rather than
                // customWebLayout.
                if (owner.activity.customWebLayout.getVisibility() == View.GONE && Browser_Activity.webView != null) {
                    owner.activity.showFindDialog();
                }
            }
        });

        copyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (owner.activity.customWebLayout.getVisibility() == View.GONE && Browser_Activity.webView != null) {

                    ClipboardManager clipboard = (ClipboardManager) owner.activity.getSystemService(Context.CLIPBOARD_SERVICE);
                    // Copies getUrl(), the current URL, whereas bookmark matching uses
                    // getOriginalUrl(); after a redirect the two can differ.
                    ClipData clip = ClipData.newPlainText("copy", Browser_Activity.webView.getUrl());
                    clipboard.setPrimaryClip(clip);
                    Toast.makeText(context, "Link copied", Toast.LENGTH_SHORT).show();
                }
            }
        });

        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (owner.activity.customWebLayout.getVisibility() == View.GONE && Browser_Activity.webView != null) {
                    // An implicit ACTION_SEND carrying the page title as subject and the URL as
                    // plain text; it is started directly, with no chooser wrapper.
                    Intent sharingIntent = new Intent();
                    sharingIntent.setAction(Intent.ACTION_SEND);
                    sharingIntent.putExtra(Intent.EXTRA_SUBJECT, Browser_Activity.webView.getTitle());
                    sharingIntent.putExtra(Intent.EXTRA_TEXT, Browser_Activity.webView.getUrl());
                    sharingIntent.setType("text/plain");
                    owner.activity.startActivity(sharingIntent);
                }
            }
        });

        settingsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent settingsIntent = new Intent(owner.activity, first_Setting_Activity.class);
                owner.activity.startActivity(settingsIntent);
            }
        });

        homeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // CookieManager is process-wide, so cookies for every web view in the app keep
                // the cookies setting.
                CookieManager cookieManager = CookieManager.getInstance();
                // The cookie preference is applied again on each home tap, so a changed setting
                // takes effect from here on.
                cookieManager.setAcceptCookie(!Prefrancemanager.isCookiesBlocked());

                // These settings stay on the web view after this handler returns, so later pages
                // load with the default cache use.
                Browser_Activity.webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);

                // Clears the cache including disk files, and saved form data; back/forward
                // history is cleared below.
                Browser_Activity.webView.clearCache(true);
                Browser_Activity.webView.clearFormData();

                // keep the save password option
                Browser_Activity.webView.getSettings().setSavePassword(true);
                Browser_Activity.webView.getSettings().setSaveFormData(true);

                // ignoreNextNavigation is set when there is back history, or when there is none
                // and customWebLayout is not showing. It stays unchanged only when there is no
                // history and customWebLayout is visible. canGoBack is read before clearHistory,
                // which would make it false.
                if (Browser_Activity.webView.canGoBack()) {
                    owner.activity.ignoreNextNavigation = true;
                } else if (owner.activity.customWebLayout.getVisibility() != View.VISIBLE) {
                    owner.activity.ignoreNextNavigation = true;
                }
                Browser_Activity.webView.clearHistory();

                // A home page value that matches no case changes no visibility. The Bookmarks case
                // also leaves both views as they were and only shows the fragment.
                switch (Prefrancemanager.getHomePage()) {
                    case "Default":
                        owner.activity.customWebLayout.setVisibility(View.VISIBLE);
                        Browser_Activity.webView.setVisibility(View.GONE);
                        break;
                    case "Blank":
                        owner.activity.customWebLayout.setVisibility(View.GONE);
                        Browser_Activity.webView.setVisibility(View.GONE);
                        break;
                    case "Webpage":
                        // The load starts before the views are swapped; BrowserChromeClient3 sets
                        // customWebLayout GONE again at 100% progress.
                        Browser_Activity.webView.loadUrl("https://www.google.co.in/");
                        owner.activity.customWebLayout.setVisibility(View.GONE);
                        Browser_Activity.webView.setVisibility(View.VISIBLE);
                        break;
                    case "Bookmarks":
                        owner.activity.showFragment(new BookmarkFragment(0));
                        break;
                }

                // The URL bar is cleared and the icon reset for every home page choice, including
                // values that matched no case.
                owner.activity.urlView.setText("");
                bookmarkImage.setImageDrawable(owner.activity.getResources().getDrawable(R.drawable.iv_unbookmark));
            }
        });

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                owner.navigateForward();
            }
        });

        previousButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                owner.navigateBack();

                // Only the back action resets the icon; forward leaves it unchanged.
                bookmarkImage.setImageDrawable(owner.activity.getResources().getDrawable(R.drawable.iv_unbookmark));
            }
        });

        // Passing this lets BookmarkItemListener reach owner.activity, and dialog and
        // bookmarkImage let it close the menu and change the icon.
        bookmarkButton.setOnClickListener(new BookmarkItemListener(this, dialog, bookmarkImage));

        // The content is set after every listener is attached, and the dialog is shown only at the
        // very end.
        dialog.setContentView(layout);
        // The navigation controls and bookmark toggle are offered only while a page is displayed;
        // updateBookmarkIcon receives the icon before the menu appears.
        if (owner.activity.customWebLayout.getVisibility() == View.GONE) {
            controlContainer.setVisibility(View.VISIBLE);
            owner.activity.updateBookmarkIcon(bookmarkImage);
        } else {
            controlContainer.setVisibility(View.GONE);
        }
        dialog.show();
    }
}
