/*
 * Adds or removes a bookmark for the page in the shared browser webView when the overflow menu's
 * bookmark entry is clicked. It closes the menu, refills the activity's bookmarks list from
 * bookmarkStore and looks for an entry whose url equals the webView's original URL. A match is
 * deleted by name and the icon shows unbookmarked; no match opens an add-bookmark dialog prefilled
 * with the page title and URL. That dialog is stored in activity.popupDialog, where the cancel and
 * save listeners find it to dismiss it.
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

public class BookmarkToggleListener implements View.OnClickListener {

    public final PopupMenuClickListener owner;
    // Set instead of owner when built by PopupMenuListener; onClick then runs onPopupClick.
    public final PopupMenuListener popupListener;
    public final Dialog dialog;
    /**
     * bookmarkIcon and bookmarkImage always hold the same view, since each constructor sets both.
     */
    public final ImageView bookmarkIcon;
    public final ImageView bookmarkImage;

    public BookmarkToggleListener(PopupMenuClickListener owner, Dialog dialog, ImageView bookmarkIcon) {
        this.owner = owner;
        this.popupListener = null;
        this.dialog = dialog;
        this.bookmarkIcon = bookmarkIcon;
        this.bookmarkImage = bookmarkIcon;
    }

    public BookmarkToggleListener(PopupMenuListener popupListener, Dialog dialog, ImageView bookmarkImage) {
        this.owner = null;
        this.popupListener = popupListener;
        this.dialog = dialog;
        this.bookmarkIcon = bookmarkImage;
        this.bookmarkImage = bookmarkImage;
    }

    @Override
    public void onClick(View view) {
        if (popupListener != null) {
            onPopupClick(view);
            return;
        }
        // The menu is dismissed first, so it closes even when nothing else happens.
        dialog.dismiss();
        // Acts only while customWebLayout is GONE; while the home layout shows, the click just
        // closes the menu.
        if (owner.host.activity.customWebLayout.getVisibility() == View.GONE) {
            // activity.bookmarks is reused as scratch storage and refilled with the full bookmark list
            // on every click.
            owner.host.activity.bookmarks.clear();
            owner.host.activity.bookmarks.addAll(owner.host.activity.bookmarkStore.getBookmarks());
            String bookmarkTitle = null;
            boolean found = false;
            // With no webView or no loaded URL, nothing more happens after the list is refilled.
            if (Browser_Activity.webView != null && Browser_Activity.webView.getUrl() != null) {
                int i = 0;
                while (true) {
                    if (i >= owner.host.activity.bookmarks.size()) {
                        break;
                    }
                    // Matches on getOriginalUrl, the URL first requested, so a redirected page is
                    // found under the address it was opened with; the first match wins.
                    if (owner.host.activity.bookmarks.get(i).url.equals(Browser_Activity.webView.getOriginalUrl())) {
                        bookmarkTitle = owner.host.activity.bookmarks.get(i).name;
                        found = true;
                        break;
                    }
                    i++;
                }
                if (found) {
                    // Deletes by the bookmark's name, not its URL. Returning here skips the add
                    // dialog, so one click either removes a bookmark or offers to add one.
                    owner.host.activity.bookmarkStore.deleteBookmark(bookmarkTitle);
                    bookmarkIcon.setImageDrawable(owner.host.activity.getResources().getDrawable(R.drawable.iv_unbookmark));
                    return;
                }
                // The new dialog replaces activity.popupDialog, which the cancel and done
                // listeners read when they dismiss it.
                owner.host.activity.popupDialog = new Dialog(owner.host.activity, R.style.WideDialog);
                owner.host.activity.popupDialog.setContentView(R.layout.popup_bookmark);
                owner.host.activity.popupDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                final EditText txt_title = (EditText) owner.host.activity.popupDialog.findViewById(R.id.bookmark_edit_title);
                final EditText txt_url = (EditText) owner.host.activity.popupDialog.findViewById(R.id.bookmark_edit_url);
                ((TextView) owner.host.activity.popupDialog.findViewById(R.id.dialog_title)).setText("Add Bookmark");
                txt_title.setText(Browser_Activity.webView.getTitle());
                // The URL field gets the same original URL used in the search, so an unchanged
                // save is found on the next click.
                txt_url.setText(Browser_Activity.webView.getOriginalUrl());
                Button done = (Button) owner.host.activity.popupDialog.findViewById(R.id.bookmark_done);
                ((Button) owner.host.activity.popupDialog.findViewById(R.id.bookmark_cancel)).setOnClickListener(new BookmarkCancelListener(this));
                done.setOnClickListener(new BookmarkDoneListener(this, txt_title, txt_url));
                owner.host.activity.popupDialog.show();
            }
        }
    }

    /**
     * Same flow as onClick, but the activity is reached through popupListener and the done button
     * gets a BookmarkSaveListener instead of a BookmarkDoneListener.
     */
    public void onPopupClick(View view) {
        dialog.dismiss();

        // Only act while the web page is shown
        if (popupListener.host.activity.customWebLayout.getVisibility() == View.GONE) {
            // Replaces whatever the bookmarks list held with all stored bookmarks. onPageStarted refills the
            // same list.
            popupListener.host.activity.bookmarks.clear();
            popupListener.host.activity.bookmarks.addAll(popupListener.host.activity.bookmarkStore.getBookmarks());

            if (Browser_Activity.webView != null && Browser_Activity.webView.getUrl() != null) {
                boolean isAlreadyBookmarked = false;
                String bookmarkTitleToRemove = null;

                for (int i = 0; i < popupListener.host.activity.bookmarks.size(); i++) {
                    // As in onClick, the first bookmark whose url equals the original URL is the
                    // one removed.
                    if (popupListener.host.activity.bookmarks.get(i).url.equals(Browser_Activity.webView.getOriginalUrl())) {
                        isAlreadyBookmarked = true;
                        bookmarkTitleToRemove = popupListener.host.activity.bookmarks.get(i).name;
                        break;
                    }
                }

                if (isAlreadyBookmarked) {
                    // Remove bookmark
                    popupListener.host.activity.bookmarkStore.deleteBookmark(bookmarkTitleToRemove);
                    bookmarkImage.setImageDrawable(popupListener.host.activity.getResources().getDrawable(R.drawable.iv_unbookmark));
                } else {
                    // Show dialog to add bookmark
                    popupListener.host.activity.popupDialog = new Dialog(popupListener.host.activity, R.style.WideDialog);
                    popupListener.host.activity.popupDialog.setContentView(R.layout.popup_bookmark);
                    popupListener.host.activity.popupDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

                    EditText title = popupListener.host.activity.popupDialog.findViewById(R.id.bookmark_edit_title);
                    EditText url = popupListener.host.activity.popupDialog.findViewById(R.id.bookmark_edit_url);
                    TextView dialogTitle = popupListener.host.activity.popupDialog.findViewById(R.id.dialog_title);
                    dialogTitle.setText("Add Bookmark");

                    title.setText(Browser_Activity.webView.getTitle());
                    url.setText(Browser_Activity.webView.getOriginalUrl());

                    Button done = popupListener.host.activity.popupDialog.findViewById(R.id.bookmark_done);
                    Button cancel = popupListener.host.activity.popupDialog.findViewById(R.id.bookmark_cancel);

                    cancel.setOnClickListener(new BookmarkCancelListener(this));
                    done.setOnClickListener(new BookmarkSaveListener(this, title, url));

                    popupListener.host.activity.popupDialog.show();
                }
            }
        }
    }
}
