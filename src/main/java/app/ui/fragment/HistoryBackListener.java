package app.ui.fragment;

import android.view.View;

public class HistoryBackListener implements View.OnClickListener {
    public final HistoryFragment aboutFragment;
    public HistoryBackListener(HistoryFragment aboutFragment){
        this.aboutFragment=aboutFragment;
    }
    @Override
    public void onClick(View view) {
        aboutFragment.getFragmentManager().popBackStack();
    }
}
