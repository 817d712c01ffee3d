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
 * Toggles a bookmark for the page in the shared webView. It removes the bookmark if the URL is
 * already saved; otherwise it opens an add dialog.
 */
public class BookmarkToggleListener implements View.OnClickListener {

    public final PopupMenuClickListener owner;
    public final Dialog dialog;
    public final ImageView bookmarkIcon;

    public BookmarkToggleListener(PopupMenuClickListener owner, Dialog dialog, ImageView bookmarkIcon) {
        this.owner = owner;
        this.dialog = dialog;
        this.bookmarkIcon = bookmarkIcon;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        if (owner.menuActions.activity.customWebLayout.getVisibility() == View.GONE) {
            // activity.tabs is reused as scratch storage and refilled with the full bookmark list
            // on every click.
            owner.menuActions.activity.tabs.clear();
            owner.menuActions.activity.tabs.addAll(owner.menuActions.activity.historyManager.getBookmarks());
            String bookmarkTitle = null;
            boolean found = false;
            // Nothing happens while no page URL is available.
            if (Browser_Activity.webView != null && Browser_Activity.webView.getUrl() != null) {
                int i = 0;
                while (true) {
                    if (i >= owner.menuActions.activity.tabs.size()) {
                        break;
                    }
                    // URLs must match exactly. The first match wins, and its title, not its URL,
                    // is what deleteBookmark receives.
                    if (owner.menuActions.activity.tabs.get(i).url.equals(Browser_Activity.webView.getUrl())) {
                        bookmarkTitle = owner.menuActions.activity.tabs.get(i).title;
                        found = true;
                        break;
                    }
                    i++;
                }
                if (found) {
                    owner.menuActions.activity.historyManager.deleteBookmark(bookmarkTitle);
                    bookmarkIcon.setImageDrawable(owner.menuActions.activity.getResources().getDrawable(R.drawable.iv_unbookmark));
                    return;
                }
                // Kept on the activity so the cancel and done listeners can reach and dismiss it.
                owner.menuActions.activity.dialog = new Dialog(owner.menuActions.activity, R.style.WideDialog);
                owner.menuActions.activity.dialog.setContentView(R.layout.popup_bookmark);
                owner.menuActions.activity.dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                final EditText txt_title = (EditText) owner.menuActions.activity.dialog.findViewById(R.id.bookmark_edit_title);
                final EditText txt_url = (EditText) owner.menuActions.activity.dialog.findViewById(R.id.bookmark_edit_url);
                ((TextView) owner.menuActions.activity.dialog.findViewById(R.id.dialog_title)).setText("Add Bookmark");
                txt_title.setText(Browser_Activity.webView.getTitle());
                // getOriginalUrl is the URL as first requested, before any redirects.
                txt_url.setText(Browser_Activity.webView.getOriginalUrl());
                Button done = (Button) owner.menuActions.activity.dialog.findViewById(R.id.bookmark_done);
                ((Button) owner.menuActions.activity.dialog.findViewById(R.id.bookmark_cancel)).setOnClickListener(new BookmarkCancelListener(this));
                done.setOnClickListener(new BookmarkDoneListener(this, txt_title, txt_url));
                owner.menuActions.activity.dialog.show();
            }
        }
    }
}
