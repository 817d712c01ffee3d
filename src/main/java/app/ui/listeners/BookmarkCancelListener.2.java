package app.ui.listeners;

import android.view.View;

/**
 * Closes the add-bookmark dialog through the activity field that the toggle listener set before
 * showing it.
 */
public class BookmarkCancelListener implements View.OnClickListener {
    public final BookmarkToggleListener toggleListener;

    public BookmarkCancelListener(BookmarkToggleListener toggleListener) {
        this.toggleListener = toggleListener;
    }

    @Override
    public void onClick(View v) {
        toggleListener.popupListener.owner.activity.dialog.dismiss();
    }
}
