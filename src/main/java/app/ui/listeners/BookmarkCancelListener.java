/*
 * Closes the add-bookmark dialog held in the activity's popupDialog field; each constructor
 * records which listener built it, and onClick follows that chain to reach the activity.
 */
package app.ui.listeners;

import android.view.View;

public class BookmarkCancelListener implements View.OnClickListener {

    public final BookmarkToggleListener toggle;
    public final BookmarkToggleListener toggleListener;
    // Set instead of toggle when built by BookmarkItemListener.
    public final BookmarkItemListener bookmarkItem;

    /**
     * Used on the toggle path, where toggle and toggleListener hold the same object.
     */
    public BookmarkCancelListener(BookmarkToggleListener toggle) {
        this.toggle = toggle;
        this.toggleListener = toggle;
        this.bookmarkItem = null;
    }

    public BookmarkCancelListener(BookmarkItemListener bookmarkItem) {
        this.toggle = null;
        this.toggleListener = null;
        this.bookmarkItem = bookmarkItem;
    }

    @Override
    public void onClick(View view) {
        if (bookmarkItem != null) {
            onItemClick(view);
            return;
        }
        // A toggle built by PopupMenuListener has no owner, so the activity must be reached
        // through popupListener instead.
        if (toggle.popupListener != null) {
            onPopupClick(view);
            return;
        }
        toggle.owner.host.activity.popupDialog.dismiss();
    }

    /**
     * The bookmarkItem constructor leaves toggleListener null, so this is only reachable from a
     * toggle that has a popupListener.
     */
    public void onPopupClick(View v) {
        toggleListener.popupListener.host.activity.popupDialog.dismiss();
    }

    public void onItemClick(View v) {
        // Dismisses whatever dialog activity.popupDialog holds now, normally the add-bookmark dialog
        // opened by BookmarkItemListener.
        bookmarkItem.menuListener.owner.activity.popupDialog.dismiss();
    }
}
