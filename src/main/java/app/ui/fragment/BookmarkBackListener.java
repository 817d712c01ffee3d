/*
 * Pops the host fragment manager's back stack when clicked, undoing the most recent back-stack
 * transaction so the previous screen returns.
 */
package app.ui.fragment;

import android.view.View;

public class BookmarkBackListener implements View.OnClickListener {
    public final BookmarkFragment fragment;

    /**
     * Toolbar back handler for the bookmark screen.
     */
    public BookmarkBackListener(BookmarkFragment fragment){
        this.fragment=fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.getFragmentManager().popBackStack();
    }
}
