/*
 * Builds and shows a fresh overflow menu dialog on every click and wires each entry to the host
 * activity or to the static Browser_Activity.webView shared by all tabs. Every entry dismisses the
 * dialog before it acts. Entries that read the page, such as find, copy and share, act only while
 * customWebLayout is GONE, and control_btn is shown only then. The bookmark entry goes to
 * BookmarkToggleListener, which gets this listener as owner and reaches the activity through host.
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

public class PopupMenuClickListener implements View.OnClickListener {

    /**
     * host supplies the activity for dialogs, fragments and intents; context is used only for the
     * copy toast.
     */
    public final Browser_Activity.TabViewDecorator host;
    public final Context context;
    /**
     * The tab switcher that the new-tab entry adds to.
     */
    public final TabSwitcher tabSwitcher;

    public PopupMenuClickListener(Browser_Activity.TabViewDecorator host, TabSwitcher tabSwitcher, Context context) {
        this.host = host;
        this.tabSwitcher = tabSwitcher;
        this.context = context;
    }

    @Override
    public void onClick(View view) {
        Log.e("KKKKKKKKKKK","....................33");

        // A new Dialog and layout are built on each click, so listeners never carry over from one
        // menu to the next.
        final Dialog dialog = new Dialog(host.activity);

        LayoutInflater inflater = (LayoutInflater) host.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent, so the views can be found and wired before the layout is given
        // to the dialog.
        final View dialogLayout = inflater.inflate(R.layout.popup_menu, null);
        // The window background is transparent, so only the layout's own drawing shows around the
        // menu.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        final TextView private_tab = (TextView) dialogLayout.findViewById(R.id.private_tab);
        final TextView bookmarks = (TextView) dialogLayout.findViewById(R.id.bookmarks);
        final TextView history = (TextView) dialogLayout.findViewById(R.id.history);
        final TextView download = (TextView) dialogLayout.findViewById(R.id.download);
        final TextView find = (TextView) dialogLayout.findViewById(R.id.find);
        final TextView copy = (TextView) dialogLayout.findViewById(R.id.copy);
        final TextView share = (TextView) dialogLayout.findViewById(R.id.share);
        final TextView setting = (TextView) dialogLayout.findViewById(R.id.setting);
        final LinearLayout web_next = (LinearLayout) dialogLayout.findViewById(R.id.web_next);
        final LinearLayout web_home = (LinearLayout) dialogLayout.findViewById(R.id.web_home);
        final LinearLayout control_btn = (LinearLayout) dialogLayout.findViewById(R.id.control_btn);
        final ImageView bookmark_image = (ImageView) dialogLayout.findViewById(R.id.bookmark_image);
        final LinearLayout web_previous = (LinearLayout) dialogLayout.findViewById(R.id.web_previous);
        final LinearLayout bookmark_image_layout = (LinearLayout) dialogLayout.findViewById(R.id.bookmark);

        ((LinearLayout) dialogLayout.findViewById(R.id.Refresh)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // Reloads the shared webView, whichever tab is selected.
                Browser_Activity.webView.reload();
            }
        });

        ((TextView) dialogLayout.findViewById(R.id.new_tab)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // The toast shows before the tab exists. The activity builds the tab from the
                // current count, and it is inserted first with the activity's reveal animation.
                Toast.makeText(host.activity, "New Tab Add Successfully", Toast.LENGTH_SHORT).show();

                Tab tab = host.activity.createTab(tabSwitcher.getCount());
                Animation revealAnimation = host.activity.createButtonRevealAnimation();
                tabSwitcher.addTab(tab, 0, revealAnimation);

            }
        });
        private_tab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Private browsing opens the separate Incognito_Activity instead of adding a tab
                // to this switcher.
                dialog.dismiss();

                // overridePendingTransition has to follow startActivity directly for the fade to
                // apply to this launch.
                host.activity.startActivity(new Intent(host.activity, Incognito_Activity.class));
                host.activity.overridePendingTransition(R.anim.fadein, R.anim.fadeout);
            }
        });

        bookmarks.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();

                // Bookmarks and history open as fragments inside this activity, each constructed
                // with 0.
                host.activity.showFragment(new BookmarkFragment(0));
            }
        });

        history.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();

                host.activity.showFragment(new HistoryFragment(0));

            }
        });
        download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // Downloads open in a separate activity with the default transition.
                host.activity.startActivity(new Intent(host.activity, Download_Activity.class));
            }
        });

        find.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();

                // With the home layout showing or no webView, the menu just closes.
                if (host.activity.customWebLayout.getVisibility() == View.GONE) {
                    if (Browser_Activity.webView != null) {
                        host.activity.showFindDialog();
                    }
                }
            }
        });

        copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();

                if (host.activity.customWebLayout.getVisibility() == View.GONE) {
                    if (Browser_Activity.webView != null) {
                        ClipboardManager clipboard = (ClipboardManager) host.activity.getSystemService(Context.CLIPBOARD_SERVICE);


                        // Copies getUrl, the current address, under the clip label "copy"; the
                        // bookmark entry matches on getOriginalUrl instead.
                        ClipData clip = ClipData.newPlainText("copy", Browser_Activity.webView.getUrl());
                        // Replaces whatever the clipboard held.
                        clipboard.setPrimaryClip(clip);

                        Toast.makeText(context, "Link copied", Toast.LENGTH_SHORT).show();

                    }


                }
            }
        });

        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();

                if (host.activity.customWebLayout.getVisibility() == View.GONE) {
                    if (Browser_Activity.webView != null) {
                        // An ACTION_SEND intent started directly, with no chooser; the page title
                        // goes in the subject and the URL goes in as plain text.
                        Intent sharingIntent = new Intent();
                        sharingIntent.setAction(Intent.ACTION_SEND);
                        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, Browser_Activity.webView.getTitle());
                        sharingIntent.putExtra(Intent.EXTRA_TEXT, Browser_Activity.webView.getUrl());
                        sharingIntent.setType("text/plain");
                        host.activity.startActivity(sharingIntent);
                    }
                }

            }
        });
        setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // Settings also open in a separate activity.
                host.activity.startActivity(new Intent(host.activity, first_Setting_Activity.class));
            }
        });

        web_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // Going home leaves cookies as the settings have them and caching and saving
                // passwords and form data on, for the pages that follow.
                // It wipes history, cache and form data on the shared webView.
                CookieManager.getInstance().setAcceptCookie(!Prefrancemanager.isCookiesBlocked());
                Browser_Activity.webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
                Browser_Activity.webView.clearCache(true);
                Browser_Activity.webView.clearFormData();
                Browser_Activity.webView.getSettings().setSavePassword(true);
                Browser_Activity.webView.getSettings().setSaveFormData(true);
                // ignoreNextNavigation is set to true unless the webView cannot go back and
                // customWebLayout is visible; in that case it keeps its earlier value.
                if (Browser_Activity.webView.canGoBack()) {
                    host.activity.ignoreNextNavigation = true;
                } else if (host.activity.customWebLayout.getVisibility() != View.VISIBLE) {
                    host.activity.ignoreNextNavigation = true;
                }
                // Cleared only after the history check above has read it.
                Browser_Activity.webView.clearHistory();
                int homeMode = -1;
                // Maps the stored home page choice to a mode: Default 0, Blank 1, Webpage 2,
                // Bookmarks 3. Any other value leaves -1, so no view changes, but the address text
                // is still cleared below.
                switch (Prefrancemanager.getHomePage()) {
                    case "Webpage":
                        homeMode = 2;
                        break;
                    case "Default":
                        homeMode = 0;
                        break;
                    case "Bookmarks":
                        homeMode = 3;
                        break;
                    case "Blank":
                        homeMode = 1;
                        break;
                    default:
                        break;
                }
                if (homeMode == 0) {
                    host.activity.customWebLayout.setVisibility(View.VISIBLE);
                    // Mode 0 shows the home layout and hides the webView.
                    Browser_Activity.webView.setVisibility(View.GONE);
                } else if (homeMode == 1) {
                    host.activity.customWebLayout.setVisibility(View.GONE);
                    // Blank hides both views, so neither a page nor the home layout is on screen.
                    Browser_Activity.webView.setVisibility(View.GONE);
                } else if (homeMode == 2) {
                    // Webpage loads a fixed address and shows the webView in place of the home
                    // layout.
                    Browser_Activity.webView.loadUrl("https://www.google.co.in/");
                    host.activity.customWebLayout.setVisibility(View.GONE);
                    Browser_Activity.webView.setVisibility(View.VISIBLE);
                } else if (homeMode == 3) {
                    // Bookmarks opens the bookmark fragment and leaves view visibility as it was.
                    host.activity.showFragment(new BookmarkFragment(0));
                }
                // The address text is cleared whatever the mode.
                host.activity.urlView.setText("");
                bookmark_image.setImageDrawable(host.activity.getResources().getDrawable(R.drawable.iv_unbookmark));
            }
        });

        web_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // Forward navigation is left to host.
                host.navigateForward();
            }
        });

        web_previous.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                host.navigateBack();
                // Only back resets the bookmark icon to unbookmarked; forward leaves it as it is.
                bookmark_image.setImageDrawable(host.activity.getResources().getDrawable(R.drawable.iv_unbookmark));

            }
        });

        // The toggle gets this listener, the menu dialog to dismiss and the icon to change after
        // adding or removing a bookmark.
        bookmark_image_layout.setOnClickListener(new BookmarkToggleListener(this, dialog, bookmark_image));
        dialog.setContentView(dialogLayout);

        // control_btn is shown only while the home layout is GONE, and then the activity's
        // updateBookmarkIcon is given bookmark_image to set its state.
        if (host.activity.customWebLayout.getVisibility() == View.GONE) {

            control_btn.setVisibility(View.VISIBLE);
            host.activity.updateBookmarkIcon(bookmark_image);

        } else {
            control_btn.setVisibility(View.GONE);
        }
        // Shown last, after the content and control_btn visibility are set.
        dialog.show();

    }

}
