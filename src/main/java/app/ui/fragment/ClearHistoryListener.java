package app.ui.fragment;

import android.view.View;
import android.widget.Toast;

public class ClearHistoryListener implements View.OnClickListener {
    public final HistoryFragment aboutFragment;
    public ClearHistoryListener(HistoryFragment aboutFragment){
        this.aboutFragment=aboutFragment;
    }
    @Override
    public void onClick(View view) {
        aboutFragment.historyItems.clear();

        Toast.makeText(aboutFragment.getActivity(), "Delete Successfully", Toast.LENGTH_SHORT).show();
        // Reload every stored entry so each id can be deleted; refreshHistory then reads the store
        // again.
        aboutFragment.historyItems.addAll(aboutFragment.database.getHistory());
        for (int i = 0; i < aboutFragment.historyItems.size(); i++) {
            aboutFragment.database.deleteHistory(aboutFragment.historyItems.get(i).id);
        }
        aboutFragment.refreshHistory();
    }
}
