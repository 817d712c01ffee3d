/*
 * Shows browsing history grouped by URL. onCreateView wires the toolbar's back icon and clear
 * button, then calls refreshHistory to load everything from BookmarkStore. ClearHistoryListener
 * calls refreshHistory again after deleting rows, so that method needs the views that onCreateView
 * sets. refreshHistory reverses the loaded list, collects the distinct URLs in that order, and
 * builds a flat row list in which each URL string is followed by its HistoryItem entries for
 * HistoryAdapter. With no history it hides the list and clear button and shows the empty layout.
 */
package app.ui.fragment;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telrono.indianbrowser.R;
import com.telrono.indianbrowser.Utils.Prefrancemanager;

import app.database.BookmarkStore;
import app.model.HistoryItem;
import app.ui.adapter.HistoryAdapter;

import java.util.ArrayList;
import java.util.Collections;

public class HistoryFragment extends Fragment {
    public int mode;

    public View rootView;
    public ArrayList<HistoryItem> historyItems =new ArrayList<>();
    public Toolbar toolbar;
    public RecyclerView historyRecycler;
    public BookmarkStore database;
    public ImageView clearButton;
    public LinearLayout noHistoryLayout;


    public HistoryFragment() {
    }

    /**
     * Stored in the arguments so onCreateView can recover it after the framework re-creates the
     * fragment with the no-argument constructor.
     */
    public HistoryFragment(int mode) {
        this.mode = mode;
        Bundle arguments = new Bundle();
        arguments.putInt("mode", mode);
        setArguments(arguments);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView=inflater.inflate(R.layout.fragment_history,container,false);
        mode=requireArguments().getInt("mode");
        database=new BookmarkStore(getActivity());
        Prefrancemanager.getAdPlatform(getActivity());
        toolbar=(Toolbar)rootView.findViewById(R.id.toolbar_history);
        toolbar.setTitle("History");
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.iv_back));
        toolbar.setNavigationOnClickListener(new HistoryBackListener(this));
        historyRecycler=(RecyclerView)rootView.findViewById(R.id.recycler_history);
        noHistoryLayout=(LinearLayout)rootView.findViewById(R.id.no_history);
        // The clear button is looked up inside the toolbar view, not the root layout.
        clearButton=(ImageView)toolbar.findViewById(R.id.clear_history);
        clearButton.setOnClickListener(new ClearHistoryListener(this));
        refreshHistory();
        return rootView;
    }

    /**
     * Uses clearButton, historyRecycler and noHistoryLayout, which are assigned in onCreateView;
     * calling this before then throws NullPointerException.
     */
    public void refreshHistory(){
        // Clearing first stops each reload from appending to the entries already held.
        historyItems.clear();
        historyItems.addAll(database.getHistory());
        if (historyItems.size()>0) {
            int historySize = historyItems.size();
            if (historySize >= 12) {
                ConnectivityManager cm = (ConnectivityManager)getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
                cm.getActiveNetworkInfo();
            }
            clearButton.setVisibility(View.VISIBLE);
            historyRecycler.setVisibility(View.VISIBLE);
            noHistoryLayout.setVisibility(View.GONE);
            Collections.reverse(historyItems);

        // group the entries under each distinct key, newest first
        ArrayList<String> urls = new ArrayList<>();
        urls.clear();
        // Distinct URLs in first-seen order, for example items A1, B1, A2 give [A, B]; the
        // contains check makes this quadratic in the number of entries.
        for (int i = 0; i < historyItems.size(); i++) {
            if (!urls.contains(historyItems.get(i).url))
                urls.add(historyItems.get(i).url);
        }
        ArrayList<Object> rows = new ArrayList<>();
        rows.clear();
        // Each URL string becomes a header row followed by all its entries in list order, so the
        // example above becomes [A, A1, A2, B, B1]. The adapter therefore gets a mixed list of
        // Strings and HistoryItems.
        for (int i = 0; i < urls.size(); i++) {
            rows.add(urls.get(i));
            for (int j = 0; j < historyItems.size(); j++) {
                if (urls.get(i).equals(historyItems.get(j).url))
                    rows.add(historyItems.get(j));
            }
        }
        HistoryAdapter adapter = new HistoryAdapter(getActivity(), rows, this,mode);
         historyRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        historyRecycler.setAdapter(adapter);
    }else {
            clearButton.setVisibility(View.GONE);

            historyRecycler.setVisibility(View.GONE);
            noHistoryLayout.setVisibility(View.VISIBLE);
        }

    }
}
