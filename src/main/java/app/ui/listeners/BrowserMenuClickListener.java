/*
 * Builds and shows the browser's overflow menu as a fresh dialog on each click, wiring every menu
 * entry to a tab, page or activity action on the host browser activity and the static shared
 * WebView. Every entry dismisses the dialog before it acts. The page-control row, with back,
 * forward, refresh, home and the bookmark star, is shown only while the start layout is hidden,
 * that is while a web page is on screen. The star toggles the current page in the bookmark store:
 * a matching entry is deleted, otherwise an add-bookmark dialog saves a new row straight into the
 * Bookmark table.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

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

import java.io.ByteArrayOutputStream;

public class BrowserMenuClickListener implements View.OnClickListener {
    public final Browser_Activity.TabViewDecorator host;
    /**
     * Receives new tabs from the New Tab entry; its current count also picks the index handed to
     * createTab.
     */
    public final TabSwitcher tabSwitcher;

    /**
     * Used only for the Link copied toast; the other toasts use the host activity.
     */
    public final Context context;

    public BrowserMenuClickListener(Browser_Activity.TabViewDecorator host, TabSwitcher tabSwitcher, Context context) {
        this.host = host;
        this.tabSwitcher = tabSwitcher;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        // A new Dialog and view tree are built on every click, so nothing here carries over
        // between openings of the menu.
        Dialog dialog = new Dialog(host.activity);
        Log.e("KKKKKKKKKKK", "....................22");
        LayoutInflater factory = (LayoutInflater) host.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = factory.inflate(R.layout.popup_menu, null);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView newtab = layout.findViewById(R.id.new_tab);
        TextView private_tab = layout.findViewById(R.id.private_tab);
        TextView bookmarks = layout.findViewById(R.id.bookmarks);
        TextView history = layout.findViewById(R.id.history);
        TextView download = layout.findViewById(R.id.download);
        TextView find = layout.findViewById(R.id.find);
        TextView copy = layout.findViewById(R.id.copy);
        TextView share = layout.findViewById(R.id.share);
        TextView setting = layout.findViewById(R.id.setting);
        LinearLayout nextpage = layout.findViewById(R.id.web_next);
        LinearLayout homebtn = layout.findViewById(R.id.web_home);
        LinearLayout control_button = layout.findViewById(R.id.control_btn);
        ImageView image_bookmark = layout.findViewById(R.id.bookmark_image);
        LinearLayout previouspage = layout.findViewById(R.id.web_previous);
        LinearLayout img_star = layout.findViewById(R.id.bookmark);
        LinearLayout img_refresh = layout.findViewById(R.id.Refresh);

        newtab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Toast.makeText(host.activity, "New Tab Add Successfully", Toast.LENGTH_SHORT).show();
                // Add a new tab
                Tab tabItem = host.activity.createTab(tabSwitcher.getCount());
                Animation animation = host.activity.createButtonRevealAnimation();
                // The index given to createTab above is the tab count before adding, e.g. 3 with
                // three tabs open, yet addTab places the new tab at position 0, the front of the
                // switcher.
                tabSwitcher.addTab(tabItem, 0, animation);
            }
        });

        img_refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Reload acts on the static Browser_Activity.webView field, not on a view handed
                // in by the tab.
                Browser_Activity.webView.reload();
            }
        });

        private_tab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

                // The private-tab entry opens Incognito_Activity as a separate activity; the fade
                // pair replaces the default transition for this start.
                host.activity.startActivity(new Intent(host.activity, Incognito_Activity.class));
                host.activity.overridePendingTransition(R.anim.fadein, R.anim.fadeout);
            }
        });

        bookmarks.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

                host.activity.showFragment(new BookmarkFragment(0));
            }
        });

        history.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                host.activity.showFragment(new HistoryFragment(0));
            }
        });

        download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

                host.activity.startActivity(new Intent(host.activity, Download_Activity.class));
            }
        });

        find.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Find, copy and share act only when the start layout is GONE and the WebView
                // exists, so on the start screen these entries just close the menu.
                if (host.activity.customWebLayout.getVisibility() == View.GONE && Browser_Activity.webView != null) {
                    host.activity.showFindDialog();
                }
            }
        });

        copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (host.activity.customWebLayout.getVisibility() == View.GONE && Browser_Activity.webView != null) {
                    ClipboardManager clipboardManager = (ClipboardManager) host.activity.getSystemService(Context.CLIPBOARD_SERVICE);
                    // Copies getUrl, the URL after any redirects, whereas the bookmark star
                    // matches and saves getOriginalUrl.
                    ClipData clipData = ClipData.newPlainText("copy", Browser_Activity.webView.getUrl());
                    clipboardManager.setPrimaryClip(clipData);
                    Toast.makeText(context, "Link copied", Toast.LENGTH_SHORT).show();
                }
            }
        });

        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

                if (host.activity.customWebLayout.getVisibility() == View.GONE && Browser_Activity.webView != null) {
                    Intent sendIntent = new Intent();
                    // A plain-text ACTION_SEND carries the page title as subject and the current
                    // URL as body, for any app that accepts shared text.
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.putExtra(Intent.EXTRA_SUBJECT, Browser_Activity.webView.getTitle());
                    sendIntent.putExtra(Intent.EXTRA_TEXT, Browser_Activity.webView.getUrl());
                    sendIntent.setType("text/plain");
                    host.activity.startActivity(sendIntent);
                }
            }
        });

        setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

                host.activity.startActivity(new Intent(host.activity, first_Setting_Activity.class));
            }
        });

        homebtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

                // Drop history, cache and form data before showing the configured home page.
                // Cookies, caching and form saving stay as the settings have them for later pages.
                android.webkit.CookieManager.getInstance().setAcceptCookie(!Prefrancemanager.isCookiesBlocked());
                // LOAD_DEFAULT puts the cache mode back to normal cache use before the cache
                // itself is emptied, including files on disk since clearCache is passed true.
                Browser_Activity.webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
                Browser_Activity.webView.clearCache(true);
                Browser_Activity.webView.clearFormData();
                Browser_Activity.webView.getSettings().setSavePassword(true);
                Browser_Activity.webView.getSettings().setSaveFormData(true);
                // ignoreNextNavigation is raised when there is back history or the start layout is
                // not already visible; it keeps its old value only when neither holds, and this
                // handler never lowers it. For example, on the start screen with no history it
                // stays unchanged.
                if (Browser_Activity.webView.canGoBack()) {
                    host.activity.ignoreNextNavigation = true;
                } else if (host.activity.customWebLayout.getVisibility() != View.VISIBLE) {
                    host.activity.ignoreNextNavigation = true;
                }
                // Cleared only after the history check above has read it.
                Browser_Activity.webView.clearHistory();
                // Each stored home-page choice picks which of the start layout and the WebView
                // stay visible: Default shows the start layout, Blank hides both, Webpage loads
                // the fixed search page and shows the WebView, and Bookmarks opens the bookmark
                // list without touching visibility. Any other value matches no case, leaving both
                // views as they were.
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
                        Browser_Activity.webView.loadUrl("https://www.google.co.in/");
                        host.activity.customWebLayout.setVisibility(View.GONE);
                        Browser_Activity.webView.setVisibility(View.VISIBLE);
                        break;
                    case "Bookmarks":
                        host.activity.showFragment(new BookmarkFragment(0));
                        break;
                }

                // The address bar is emptied and the star shown unbookmarked whatever home-page
                // choice ran above.
                host.activity.urlView.setText("");
                image_bookmark.setImageDrawable(host.activity.getResources().getDrawable(R.drawable.iv_unbookmark));
            }
        });

        nextpage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                host.navigateForward();
            }
        });
        previouspage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

                host.navigateBack();
                // The star is reset to unbookmarked after going back, with no lookup of the page
                // now shown.
                image_bookmark.setImageDrawable(host.activity.getResources().getDrawable(R.drawable.iv_unbookmark));
            }
        });

        // The star listener gets this dialog and the popup's star image so it can close the menu
        // and repaint the star after a toggle.
        img_star.setOnClickListener(new BookmarkClickListener(dialog, image_bookmark));

        // Content is set only after every listener is wired; the views were looked up on the
        // inflated layout directly, not through the dialog.
        dialog.setContentView(layout);
        // With a page on screen the control row appears and updateBookmarkIcon sets the star to
        // match the page before the menu shows.
        if (host.activity.customWebLayout.getVisibility() == View.GONE) {
            control_button.setVisibility(View.VISIBLE);
            host.activity.updateBookmarkIcon(image_bookmark);
        } else {
            control_button.setVisibility(View.GONE);
        }
        dialog.show();
    }

    /**
     * Inner, not static, so its handlers reach the outer listener's host. Each click toggles the
     * current page's bookmark: it refills the activity's bookmark list from the store, looks for
     * an entry whose URL equals the page's original URL, deletes that entry by name when found,
     * and otherwise opens an add-bookmark dialog kept in the activity's popupDialog field.
     */
    public class BookmarkClickListener implements View.OnClickListener {
        private final Dialog dialog;
        private final ImageView bookmarkImage;

        public BookmarkClickListener(Dialog dialog, ImageView bookmarkImage) {
            this.dialog = dialog;
            this.bookmarkImage = bookmarkImage;
        }

        @Override
        public void onClick(View v) {
            // The menu closes first, so a click on the start screen or with no current URL only
            // closes the menu.
            dialog.dismiss();

            if (host.activity.customWebLayout.getVisibility() == View.GONE) {
                // The shared bookmarks list is refilled from stored bookmarks, replacing whatever it
                // held.
                host.activity.bookmarks.clear();
                host.activity.bookmarks.addAll(host.activity.bookmarkStore.getBookmarks());

                // The WebView must exist and have a current URL before any match or dialog;
                // otherwise the click does nothing further.
                if (Browser_Activity.webView != null && Browser_Activity.webView.getUrl() != null) {
                    boolean inBookmarkList = false;
                    String bookmarkName = null;
                    for (int i = 0; i < host.activity.bookmarks.size(); i++) {
                        // Exact string match on the whole original URL, the one the add dialog is
                        // prefilled with, so a URL differing only by a trailing slash counts as not
                        // bookmarked. Only the first match is used.
                        if (host.activity.bookmarks.get(i).url.equals(Browser_Activity.webView.getOriginalUrl())) {
                            inBookmarkList = true;
                            bookmarkName = host.activity.bookmarks.get(i).name;
                            break;
                        }
                    }

                    if (inBookmarkList) {
                        // Deletion is by the matched entry's name, not its URL, and the star is
                        // set unbookmarked right after.
                        host.activity.bookmarkStore.deleteBookmark(bookmarkName);
                        bookmarkImage.setImageDrawable(host.activity.getResources().getDrawable(R.drawable.iv_unbookmark));
                    } else {
                        // Stored on the activity rather than locally so the Cancel and Done
                        // handlers can dismiss it later.
                        host.activity.popupDialog = new Dialog(host.activity, R.style.WideDialog);
                        host.activity.popupDialog.setContentView(R.layout.popup_bookmark);
                        host.activity.popupDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

                        final EditText edt_title = host.activity.popupDialog.findViewById(R.id.bookmark_edit_title);
                        final EditText edt_url = host.activity.popupDialog.findViewById(R.id.bookmark_edit_url);
                        TextView txt_title = host.activity.popupDialog.findViewById(R.id.dialog_title);

                        txt_title.setText("Add Bookmark");
                        edt_title.setText(Browser_Activity.webView.getTitle());
                        // Prefilled with the original URL from before redirects, the value matched
                        // above.
                        edt_url.setText(Browser_Activity.webView.getOriginalUrl());

                        Button done = host.activity.popupDialog.findViewById(R.id.bookmark_done);
                        Button cancel = host.activity.popupDialog.findViewById(R.id.bookmark_cancel);

                        // Cancel only closes the add dialog; nothing is written and the star keeps
                        // its look.
                        cancel.setOnClickListener(new CancelBookmarkClickListener());

                        done.setOnClickListener(new SaveBookmarkClickListener(edt_title, edt_url));

                        host.activity.popupDialog.show();
                    }
                }
            }
        }

        /**
         * Closes the add-bookmark dialog held in the activity's popupDialog field.
         */
        public class CancelBookmarkClickListener implements View.OnClickListener {
            @Override
            public void onClick(View v) {
                host.activity.popupDialog.dismiss();
            }
        }

        /**
         * Validates and saves the add-bookmark form. Both fields must hold text after trimming;
         * the title is checked first, so with both empty only the Enter Title toast appears and
         * the dialog stays open for another try.
         */
        public class SaveBookmarkClickListener implements View.OnClickListener {

            private final EditText edt_title;
            private final EditText edt_url;

            public SaveBookmarkClickListener(EditText edt_title, EditText edt_url) {
                this.edt_title = edt_title;
                this.edt_url = edt_url;
            }

            @Override
            public void onClick(View v) {
                if (edt_title.getText().toString().trim().length() > 0) {
                    if (edt_url.getText().toString().trim().length() > 0) {
                        String favicon_str;
                        // The stored title and URL are the edited fields, as typed.
                        String title = edt_title.getText().toString();
                        String url = edt_url.getText().toString();
                        // The favicon is read from the WebView at save time, not when the dialog
                        // opened; PNG is lossless, so the quality 100 has no effect, and Base64
                        // DEFAULT output includes line breaks.
                        if (Browser_Activity.webView.getFavicon() != null) {
                            ByteArrayOutputStream stream = new ByteArrayOutputStream();
                            Browser_Activity.webView.getFavicon().compress(Bitmap.CompressFormat.PNG, 100, stream);
                            byte[] imageBytes = stream.toByteArray();
                            favicon_str = Base64.encodeToString(imageBytes, Base64.DEFAULT);
                        } else {
                            // Without a favicon the column receives the four-letter text null, not
                            // an SQL NULL.
                            favicon_str = "null";
                        }
                        // The row goes straight into the Bookmark table through the store's
                        // writable database, bypassing the activity's bookmarks list, which is
                        // refilled from the store on the next star click.
                        SQLiteDatabase database = host.activity.bookmarkStore.getWritableDatabase();
                        ContentValues values = new ContentValues();
                        values.put("bookmark_name", title);
                        values.put("bookmark_url", url);
                        values.put("bookmark_image", favicon_str);
                        database.insert("Bookmark", null, values);
                        database.close();

                        Toast.makeText(host.activity, "Add Bookmark Successfully", Toast.LENGTH_SHORT).show();
                        host.activity.popupDialog.dismiss();
                        // Only after saving does the star show bookmarked; the validation failures
                        // below leave it unchanged.
                        bookmarkImage.setImageDrawable(host.activity.getResources().getDrawable(R.drawable.iv_bookmark));
                    } else {
                        Toast.makeText(host.activity, "Enter Url...", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(host.activity, "Enter Title...", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }
}
