package app.ui.listeners;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.telrono.indianbrowser.Activity.Browser_Activity;
import com.telrono.indianbrowser.R;

/**
 * Adds the current page as a bookmark, or removes it if it is already bookmarked.
 */
public class BookmarkToggleListener implements View.OnClickListener {
    public final PopupMenuListener popupListener;
    public final Dialog dialog;
    public final ImageView bookmarkImage;

    public BookmarkToggleListener(PopupMenuListener popupListener, Dialog dialog, ImageView bookmarkImage) {
        this.popupListener = popupListener;
        this.dialog = dialog;
        this.bookmarkImage = bookmarkImage;
    }

    @Override
    public void onClick(View view) {
        // The popup closes on every tap, even when nothing else happens.
        dialog.dismiss();

        // Only act while the web page is shown
        if (popupListener.owner.activity.customWebLayout.getVisibility() == View.GONE) {
            // Replaces whatever tabs held with all stored bookmarks. onPageStarted refills the
            // same list.
            popupListener.owner.activity.tabs.clear();
            popupListener.owner.activity.tabs.addAll(popupListener.owner.activity.historyManager.getAllBookmarks());

            // Without a loaded URL there is nothing to compare, so the tap does nothing more.
            if (Browser_Activity.webView != null && Browser_Activity.webView.getUrl() != null) {
                boolean isAlreadyBookmarked = false;
                String bookmarkTitleToRemove = null;

                // Matching uses exact string equality on the URL, and the first match wins.
                // "a.com" and "a.com/" count as different pages.
                for (int i = 0; i < popupListener.owner.activity.tabs.size(); i++) {
                    if (popupListener.owner.activity.tabs.get(i).url.equals(Browser_Activity.webView.getUrl())) {
                        isAlreadyBookmarked = true;
                        bookmarkTitleToRemove = popupListener.owner.activity.tabs.get(i).title;
                        break;
                    }
                }

                // Removal goes by the matched bookmark's title, not by its URL.
                if (isAlreadyBookmarked) {
                    // Remove bookmark
                    popupListener.owner.activity.historyManager.deleteBookmark(bookmarkTitleToRemove);
                    bookmarkImage.setImageDrawable(popupListener.owner.activity.getResources().getDrawable(R.drawable.iv_unbookmark));
                } else {
                    // Show dialog to add bookmark
                    popupListener.owner.activity.dialog = new Dialog(popupListener.owner.activity, R.style.WideDialog);
                    // The dialog is stored on the activity so the cancel and save listeners can
                    // reach it there.
                    popupListener.owner.activity.dialog.setContentView(R.layout.popup_bookmark);
                    popupListener.owner.activity.dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

                    EditText title = popupListener.owner.activity.dialog.findViewById(R.id.bookmark_edit_title);
                    EditText url = popupListener.owner.activity.dialog.findViewById(R.id.bookmark_edit_url);
                    TextView dialogTitle = popupListener.owner.activity.dialog.findViewById(R.id.dialog_title);
                    dialogTitle.setText("Add Bookmark");

                    title.setText(Browser_Activity.webView.getTitle());
                    // Prefilled with getOriginalUrl, the URL originally requested for the page,
                    // rather than getUrl.
                    url.setText(Browser_Activity.webView.getOriginalUrl());

                    Button done = popupListener.owner.activity.dialog.findViewById(R.id.bookmark_done);
                    Button cancel = popupListener.owner.activity.dialog.findViewById(R.id.bookmark_cancel);

                    cancel.setOnClickListener(new BookmarkCancelListener(this));
                    done.setOnClickListener(new BookmarkSaveListener(this, title, url));

                    popupListener.owner.activity.dialog.show();
                }
            }
        }
    }
}
