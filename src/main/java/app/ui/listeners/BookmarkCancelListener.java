package app.ui.listeners;

import android.view.View;

/**
 * Closes the add-bookmark dialog held on the activity without saving.
 */
public class BookmarkCancelListener implements View.OnClickListener {

    public final BookmarkToggleListener toggle;

    public BookmarkCancelListener(BookmarkToggleListener toggle) {
        this.toggle = toggle;
    }

    @Override
    public void onClick(View view) {
        toggle.owner.menuActions.activity.dialog.dismiss();
    }
}
