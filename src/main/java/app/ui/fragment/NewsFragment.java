/*
 * Loads one news category into a list screen. The category index is kept in the arguments bundle
 * so it survives re-creation through the no-argument constructor. onCreateView shows the progress
 * bar, picks the matching NewsService request, and enqueues it asynchronously with a NewsCallback
 * that holds this fragment, so results arrive after the view is returned.
 */
package app.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.telrono.indianbrowser.R;

import app.model.ClickData;
import app.network.ApiClient;
import app.network.NewsService;

import java.util.ArrayList;

import retrofit2.Call;

public class NewsFragment extends Fragment {
    public int category;
    public View rootView;
    public NewsService newsService;
    public ArrayList<ClickData> newsItems = new ArrayList<>();
    public RecyclerView newsRecycler;

    public ProgressBar progressBar;

    public NewsFragment(int pos) {
        category = pos;
        Bundle arguments = new Bundle();
        arguments.putInt("category", pos);
        setArguments(arguments);
    }

    public NewsFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_movies, container, false);
        category = requireArguments().getInt("category");
        newsService = ApiClient.getInstance().create(NewsService.class);
        newsRecycler = rootView.findViewById(R.id.rv_news_items);
        progressBar = rootView.findViewById(R.id.progress);
        progressBar.setVisibility(View.VISIBLE);
        final Call<ArrayList<ClickData>> call;
        // Indexes 0 to 3 map to top, world, sports and entertainment news; any other value, for
        // example 7 or -1, falls through to the default feed.
        if (category == 0) {
            call = newsService.getTopNews();
        } else if (category == 1) {
            call = newsService.getWorldNews();
        } else if (category == 2) {
            call = newsService.getSportsNews();
        } else if (category == 3) {
            call = newsService.getEntertainmentNews();
        } else {
            call = newsService.getDefaultNews();
        }
        call.enqueue(new NewsCallback(this));
        return rootView;
    }
}
