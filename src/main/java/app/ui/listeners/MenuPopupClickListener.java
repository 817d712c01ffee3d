/*
 * Builds and shows the overflow menu dialog for the incognito browser each time its view is
 * clicked. Every item first dismisses the dialog and then acts on Incognito_Activity's static
 * webView and on the host activity's homeView, urlView and backPending fields. Back, forward and
 * home work as a pair: back and home set backPending when they leave a page for the home or blank
 * screen. Forward then uses that flag to reveal the page again instead of navigating. Home and
 * back also follow the home page preference (Default, Blank, Webpage, Bookmarks) to choose which
 * views to show.
 */
package app.ui.listeners;

import static com.telrono.indianbrowser.Activity.Incognito_Activity.webView;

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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.telrono.indianbrowser.Activity.Incognito_Activity;
import com.telrono.indianbrowser.R;
import com.telrono.indianbrowser.Utils.Prefrancemanager;

import app.ui.fragment.BookmarkFragment;
import app.ui.fragment.HistoryFragment;
import de.mrapp.android.tabswitcher.Animation;
import de.mrapp.android.tabswitcher.Tab;
import de.mrapp.android.tabswitcher.TabSwitcher;

public class MenuPopupClickListener implements View.OnClickListener {
    private final Incognito_Activity.TabViewDecorator host;
    /**
     * Used only for the Link copied toast; every other call goes through host.activity.
     */
    private final Context context;
    private final TabSwitcher switcher;

    /**
     * The switcher is the one that receives new tabs from the New Tab item.
     */
    public MenuPopupClickListener(Incognito_Activity.TabViewDecorator host, TabSwitcher tabSwitcher, Context context) {
        this.host = host;
        this.switcher = tabSwitcher;
        this.context = context;
    }

    @Override
    public void onClick(View view) {
        Dialog dialog = new Dialog(host.activity);
        // Inflated with a null parent because the view becomes the dialog's content at
        // setContentView further down, after all listeners are attached.
        View dialogView = ((LayoutInflater) host.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.popup_menu_inco, null);
        // A transparent window background lets only the layout's own
        // background shows.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        LinearLayout refresh = dialogView.findViewById(R.id.Refresh);
        ImageView settingsIcon = dialogView.findViewById(R.id.seting);
        ImageView downloadIcon = dialogView.findViewById(R.id.dow);
        // Settings, download and bookmark entries are hidden in this incognito menu, so only
        // navigation, tab, history and page actions remain.
        settingsIcon.setVisibility(View.GONE);
        downloadIcon.setVisibility(View.GONE);
        TextView newTab = dialogView.findViewById(R.id.new_tab);
        TextView bookmarkMenu = dialogView.findViewById(R.id.bookmarks);
        TextView history = dialogView.findViewById(R.id.history);

        TextView find = dialogView.findViewById(R.id.find);
        TextView copy = dialogView.findViewById(R.id.copy);
        TextView share = dialogView.findViewById(R.id.share);
        TextView settings = dialogView.findViewById(R.id.setting);
        LinearLayout web_previous = dialogView.findViewById(R.id.web_previous);
        LinearLayout web_next = dialogView.findViewById(R.id.web_next);
        LinearLayout web_home = dialogView.findViewById(R.id.web_home);
        ImageView bookmark_image = dialogView.findViewById(R.id.bookmark_image);
        LinearLayout bookmark = dialogView.findViewById(R.id.bookmark);
        LinearLayout control_btn = dialogView.findViewById(R.id.control_btn);
        refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();

                // Reloads the shared webView directly; no check for a visible page or null WebView
                // is made here.
                webView.reload();

            }
        });

        TextView downloads = dialogView.findViewById(R.id.download);
        downloads.setVisibility(View.GONE);
        settings.setVisibility(View.GONE);
        bookmark.setVisibility(View.GONE);

        newTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Toast.makeText(host.activity, "New Tab Add Successfully", Toast.LENGTH_SHORT).show();
                dialog.dismiss();
                // The new tab is created with the current count as its argument but inserted at
                // index 0: with 3 tabs open, createTab(3) goes to the front of the switcher.
                Tab tab = host.activity.createTab(switcher.getCount());
                Animation content = host.activity.createButtonRevealAnimation();
                switcher.addTab(tab, 0, content);

            }
        });
        bookmarkMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dialog.dismiss();
                // Incognito passes 1 to BookmarkFragment, so a chosen bookmark opens in this activity.
                host.activity.showFragment(new BookmarkFragment(1));

            }
        });
        history.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dialog.dismiss();
                host.activity.showFragment(new HistoryFragment(1));

            }
        });

        find.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

                // Find, copy and share act only when the home screen is hidden and a WebView
                // exists, so they never target a page that is not on screen.
                if (host.activity.homeView.getVisibility() == View.GONE && webView != null) {

                    Incognito_Activity activity = host.activity;
                    Dialog findDialog = new Dialog(activity, R.style.WideDialog);
                    findDialog.setContentView(R.layout.popupfind);
                    findDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    EditText searchText = (EditText) findDialog.findViewById(R.id.search_text);
                    Button search = (Button) findDialog.findViewById(R.id.search);
                    ((Button) findDialog.findViewById(R.id.cancel)).setOnClickListener(new IncognitoDismissListener(activity, findDialog));
                    search.setOnClickListener(new IncognitoSearchListener(activity, searchText, findDialog));
                    findDialog.show();

                }

            }
        });
        copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

                if (host.activity.homeView.getVisibility() == View.GONE && webView != null) {
                    ((ClipboardManager) host.activity.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("copy", webView.getUrl()));
                    Toast.makeText(context, "Link copied", Toast.LENGTH_SHORT).show();
                }
            }
        });
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (host.activity.homeView.getVisibility() == View.GONE && webView != null) {
                    // A plain ACTION_SEND with no chooser: the page title goes in the subject and
                    // the URL in the text.
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_SEND);
                    intent.putExtra(Intent.EXTRA_SUBJECT, webView.getTitle());
                    intent.putExtra(Intent.EXTRA_TEXT, webView.getUrl());
                    intent.setType("text/plain");
                    host.activity.startActivity(intent);
                }
            }
        });
        web_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();

                // backPending set by back or home means a page was left for the home or blank
                // screen, so forward first reveals that page instead of moving through history;
                // the flag is cleared on the first such press.
                if (host.activity.backPending) {
                    host.activity.backPending = false;
                    if (host.activity.homeView.getVisibility() == View.VISIBLE) {
                        host.activity.homeView.setVisibility(View.GONE);
                        webView.setVisibility(View.VISIBLE);
                        // Any mode string other than the three listed leaves urlView unchanged.
                        switch (Prefrancemanager.getUrlDisplayMode()) {
                            case "Title":
                                host.activity.urlView.setText(webView.getTitle());
                                break;
                            case "URL":
                            case "Domain (default)":
                                host.activity.urlView.setText(webView.getUrl());
                                break;
                        }
                    } else if (webView.getVisibility() != View.VISIBLE) {
                        host.activity.homeView.setVisibility(View.GONE);
                        webView.setVisibility(View.VISIBLE);
                        switch (Prefrancemanager.getUrlDisplayMode()) {
                            case "Title":
                                host.activity.urlView.setText(webView.getTitle());
                                break;
                            case "URL":
                            case "Domain (default)":
                                host.activity.urlView.setText(webView.getUrl());
                                break;
                        }
                    }

                } else
                    if (webView.canGoForward()) {

                        if (host.activity.homeView.getVisibility() == View.VISIBLE) {
                            host.activity.homeView.setVisibility(View.GONE);
                            webView.setVisibility(View.VISIBLE);
                            switch (Prefrancemanager.getUrlDisplayMode()) {
                                case "Title":
                                    host.activity.urlView.setText(webView.getTitle());
                                    break;
                                case "URL":
                                case "Domain (default)":
                                    host.activity.urlView.setText(webView.getUrl());
                                    break;
                            }
                        } else
                            webView.goForward();

                    }

            }
        });

        web_previous.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();
                // With back history, going back returns early, so neither backPending nor the URL
                // bar is touched.
                if (webView.canGoBack()) {

                    webView.goBack();
                    return;

                } else {

                    String homePage = Prefrancemanager.getHomePage();
                    // With no back history, the home page preference decides whether this press
                    // closes the activity or only switches views; an unlisted value changes no
                    // views.
                    switch (homePage) {

                        case "Default":
                            // Default closes the activity when the home screen is already showing
                            // and the page is not; otherwise it swaps to the home screen.
                            if (host.activity.homeView.getVisibility() != View.GONE && webView.getVisibility() != View.VISIBLE) {
                                host.activity.finish();
                                host.activity.overridePendingTransition(R.anim.fadein, R.anim.fadeout);
                            } else {
                                host.activity.homeView.setVisibility(View.VISIBLE);
                                webView.setVisibility(View.GONE);

                            }
                            break;
                        case "Blank":
                            // Blank closes when neither view is visible, so a first press blanks
                            // the screen and a second one exits.
                            if (host.activity.homeView.getVisibility() != View.VISIBLE && webView.getVisibility() != View.VISIBLE) {
                                host.activity.finish();
                                host.activity.overridePendingTransition(R.anim.fadein, R.anim.fadeout);
                            } else {
                                host.activity.homeView.setVisibility(View.GONE);
                                webView.setVisibility(View.GONE);

                            }
                            break;
                        case "Webpage":
                            // Webpage closes when the page is showing and the home screen is not;
                            // otherwise it brings the page back in place of the home screen.
                            if (host.activity.homeView.getVisibility() != View.VISIBLE && webView.getVisibility() != View.GONE) {
                                host.activity.finish();
                                host.activity.overridePendingTransition(R.anim.fadein, R.anim.fadeout);
                            } else {
                                host.activity.homeView.setVisibility(View.GONE);
                                webView.setVisibility(View.VISIBLE);

                            }
                            break;
                        case "Bookmarks":
                            // Bookmarks closes like Default; otherwise it shows the home screen
                            // and opens the bookmark list over it.
                            if (host.activity.homeView.getVisibility() != View.GONE && webView.getVisibility() != View.VISIBLE) {
                                host.activity.finish();
                                host.activity.overridePendingTransition(R.anim.fadein, R.anim.fadeout);
                            } else {
                                host.activity.homeView.setVisibility(View.VISIBLE);
                                webView.setVisibility(View.GONE);
                                host.activity.showFragment(new BookmarkFragment(1));

                            }
                            break;
                    }
                }
                // Set after every non-history path, including the ones that call finish, so a
                // later forward press reveals the page again.
                host.activity.backPending = true;
                host.activity.urlView.setText("");
            }
        });

        web_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();
                // These settings change the shared WebView and cookie manager, so they stay in
                // force for every later page load, not just this one.
                CookieManager.getInstance().setAcceptCookie(false);
                webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
                webView.clearCache(true);
                webView.clearFormData();
                webView.getSettings().setSavePassword(false);
                webView.getSettings().setSaveFormData(false);

                // backPending is decided before clearHistory, since clearing history makes
                // canGoBack false; leaving a page with history or a visible page both count.
                if (webView.canGoBack()) {
                    host.activity.backPending = true;
                } else if (host.activity.homeView.getVisibility() != View.VISIBLE) {
                    host.activity.backPending = true;
                }
                webView.clearHistory();
                // Home follows the same preference as back: Default shows the home screen, Blank
                // hides both views, Webpage loads a fixed search page, and Bookmarks only opens
                // the bookmark list without changing visibility.
                switch (Prefrancemanager.getHomePage()) {
                    case "Default":
                        host.activity.homeView.setVisibility(View.VISIBLE);
                        webView.setVisibility(View.GONE);
                        break;
                    case "Blank":
                        host.activity.homeView.setVisibility(View.GONE);
                        webView.setVisibility(View.GONE);
                        break;
                    case "Webpage":
                        webView.loadUrl("https://www.google.co.in/");
                        host.activity.homeView.setVisibility(View.GONE);
                        webView.setVisibility(View.VISIBLE);
                        break;
                    case "Bookmarks":
                        host.activity.showFragment(new BookmarkFragment(1));

                        break;
                }

                // The URL bar is cleared for every home page choice, including Webpage, which is
                // still loading its page at this point.
                host.activity.urlView.setText("");
            }
        });

        dialog.setContentView(dialogView);
        // The back, forward and home row appears only while a page is shown instead of the home
        // screen.
        if (host.activity.homeView.getVisibility() == View.GONE) {
            control_btn.setVisibility(View.VISIBLE);
        } else {
            control_btn.setVisibility(View.GONE);

        }

        dialog.show();
    }
}
