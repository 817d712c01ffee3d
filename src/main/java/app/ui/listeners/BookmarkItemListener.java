/*
 * Toggles a bookmark for the page in the shared static web view when the menu's bookmark row is
 * tapped. It reloads the activity's bookmark list from bookmarkStore and looks for an entry whose
 * url equals the page's original URL. If one is found, it deletes that entry by name; if not, it
 * opens an "Add Bookmark" dialog prefilled with the page title and URL. Saving and cancelling are
 * handed to BookmarkDoneListener and BookmarkCancelListener, and each of them receives this
 * listener.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.telrono.indianbrowser.Activity.Browser_Activity;
import com.telrono.indianbrowser.R;

public class BookmarkItemListener implements View.OnClickListener {
    /**
     * The route to the activity, as menuListener.owner.activity, that every step of onClick
     * follows.
     */
    public final MenuClickListener menuListener;
    public final Dialog dialog;
    /**
     * The menu's bookmark-state icon; in this class only the delete branch changes it.
     */
    public final ImageView bookmarkIcon;

    public BookmarkItemListener(MenuClickListener menuListener, Dialog dialog, ImageView bookmarkIcon) {
        this.menuListener = menuListener;
        this.dialog = dialog;
        this.bookmarkIcon = bookmarkIcon;
    }

    @Override
    public void onClick(View v) {
        // Dismissed before any check, so the menu closes even when no bookmark action follows.
        dialog.dismiss();
        // Continues only when customWebLayout is GONE, the state BrowserChromeClient3 sets when a
        // page reaches 100% progress; otherwise the tap just closes the menu.
        if (menuListener.owner.activity.customWebLayout.getVisibility() == View.GONE) {
            // activity.bookmarks is reused as a working list, and anything it held is replaced by the
            // saved bookmarks.
            menuListener.owner.activity.bookmarks.clear();
            menuListener.owner.activity.bookmarks.addAll(menuListener.owner.activity.bookmarkStore.getBookmarks());
            String name = null;
            boolean bookmarkAvailable = false;
            // Needs both a web view and a loaded URL; if either is missing, nothing is deleted and
            // no dialog opens.
            if (Browser_Activity.webView != null && Browser_Activity.webView.getUrl() != null) {
                for (int i = 0; i < menuListener.owner.activity.bookmarks.size(); i++) {
                    // Uses an exact string match on getOriginalUrl(). The first matching bookmark
                    // wins.
                    if (menuListener.owner.activity.bookmarks.get(i).url.equals(Browser_Activity.webView.getOriginalUrl())) {
                        bookmarkAvailable = true;
                        name = menuListener.owner.activity.bookmarks.get(i).name;
                        break;
                    }
                }
                // Deletion goes by the matched entry's name rather than its URL, and the icon
                // switches to the unbookmarked drawable straight after.
                if (bookmarkAvailable) {
                    menuListener.owner.activity.bookmarkStore.deleteBookmark(name);
                    bookmarkIcon.setImageDrawable(menuListener.owner.activity.getResources().getDrawable(R.drawable.iv_unbookmark));
                } else {
                    // Stored in the activity's popupDialog field, replacing whatever it held
                    // before.
                    menuListener.owner.activity.popupDialog = new Dialog(menuListener.owner.activity, R.style.WideDialog);
                    menuListener.owner.activity.popupDialog.setContentView(R.layout.popup_bookmark);
                    // With a transparent window background, only the popup_bookmark layout's own
                    // background shows.
                    menuListener.owner.activity.popupDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

                    EditText edt_title = (EditText) menuListener.owner.activity.popupDialog.findViewById(R.id.bookmark_edit_title);
                    EditText edt_url = (EditText) menuListener.owner.activity.popupDialog.findViewById(R.id.bookmark_edit_url);
                    TextView txt_title = (TextView) menuListener.owner.activity.popupDialog.findViewById(R.id.dialog_title);
                    txt_title.setText("Add Bookmark");

                    edt_title.setText(Browser_Activity.webView.getTitle());
                    // Prefilled with getOriginalUrl(), the value the lookup above compares.
                    edt_url.setText(Browser_Activity.webView.getOriginalUrl());

                    Button done = (Button) menuListener.owner.activity.popupDialog.findViewById(R.id.bookmark_done);
                    Button cancel = (Button) menuListener.owner.activity.popupDialog.findViewById(R.id.bookmark_cancel);

                    // Both button listeners get this instance, through which the activity and
                    // bookmarkIcon can be reached; the done listener also gets the edit fields so
                    // it reads what the user typed.
                    cancel.setOnClickListener(new BookmarkCancelListener(this));

                    done.setOnClickListener(new BookmarkDoneListener(this, edt_title, edt_url));
                    menuListener.owner.activity.popupDialog.show();
                }
            }
        }
    }
}
