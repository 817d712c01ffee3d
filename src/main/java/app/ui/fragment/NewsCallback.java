/*
 * Handles a news request's result on the main thread. It hides the fragment's progress bar,
 * replaces the fragment's item list with the response body, and installs a new layout manager and
 * NewsAdapter on the fragment's list. A tapped item is returned as the activity result and the
 * activity ends, so the screen that started it receives the choice. A failed request only hides
 * the progress bar and logs the error.
 */
package app.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.model.ClickData;
import app.ui.adapter.NewsAdapter;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fills a NewsFragment's list. A tapped item goes back to the browser as the "clickData" extra of
 * the news screen's result.
 */
public class NewsCallback implements Callback<ArrayList<ClickData>> {
    public final NewsFragment fragment;

    public NewsCallback(NewsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<ArrayList<ClickData>> call, Response<ArrayList<ClickData>> response) {
        fragment.progressBar.setVisibility(View.GONE);
        // Retrofit gives a null body for an HTTP error status; the previous items are then kept,
        // and the adapter is still rebuilt over them.
        if (response.body() != null) {
            fragment.newsItems.clear();
            fragment.newsItems.addAll(response.body());
        }
        final Activity activity = fragment.getActivity();
        // A new layout manager and adapter are set on every response, replacing any previous ones.
        fragment.newsRecycler.setLayoutManager(new LinearLayoutManager(activity));
        fragment.newsRecycler.setAdapter(new NewsAdapter(activity, fragment.newsItems, new NewsAdapter.OnNewsClickListener() {
            @Override
            public void onNewsClick(ClickData item) {
                Intent intent = new Intent();
                // putExtra takes this through its Serializable overload, which is why ClickData
                // implements Serializable.
                intent.putExtra("clickData", item);
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
            }
        }));
    }

    @Override
    public void onFailure(Call<ArrayList<ClickData>> call, Throwable t) {
        fragment.progressBar.setVisibility(View.GONE);
        Log.e("NewsCallback", "news not loaded", t);
    }
}
