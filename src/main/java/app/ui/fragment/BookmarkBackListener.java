package app.ui.fragment;

import android.view.View;

/**
 * Toolbar back handler; keeps its fragment to reach that fragment's manager.
 */
public class BookmarkBackListener implements View.OnClickListener {
    public final BookmarkFragment aboutFragment;

    /**
     * Toolbar back handler for the history screen.
     */
    public BookmarkBackListener(BookmarkFragment aboutFragment){
        this.aboutFragment=aboutFragment;
    }

    @Override
    public void onClick(View view) {
        aboutFragment.getFragmentManager().popBackStack();
    }
}
