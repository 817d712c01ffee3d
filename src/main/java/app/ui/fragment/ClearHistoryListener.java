/*
 * Deletes every stored history entry, then redraws the history screen. It reloads the full history
 * from the store so each stored row is deleted by id, not only those on screen; refreshHistory
 * then re-reads the store.
 */
package app.ui.fragment;

import android.view.View;
import android.widget.Toast;

public class ClearHistoryListener implements View.OnClickListener {
    public final HistoryFragment fragment;
    public ClearHistoryListener(HistoryFragment fragment){
        this.fragment=fragment;
    }
    @Override
    public void onClick(View view) {
        fragment.historyItems.clear();

        Toast.makeText(fragment.getActivity(), "Delete Successfully", Toast.LENGTH_SHORT).show();
        fragment.historyItems.addAll(fragment.database.getHistory());
        for (int i = 0; i < fragment.historyItems.size(); i++) {
            fragment.database.deleteHistory(fragment.historyItems.get(i).id);
        }
        fragment.refreshHistory();
    }
}
