package app.ui.listeners;

import android.view.View;

public class BookmarkCancelListener implements View.OnClickListener {
    public final BookmarkItemListener bookmarkItem;

    public BookmarkCancelListener(BookmarkItemListener bookmarkItem) {
        this.bookmarkItem = bookmarkItem;
    }

    @Override
    public void onClick(View v) {
        // Dismisses whatever dialog activity.dialog holds now, normally the add-bookmark dialog
        // opened by BookmarkItemListener.
        bookmarkItem.menuListener.owner.activity.dialog.dismiss();
    }
}
