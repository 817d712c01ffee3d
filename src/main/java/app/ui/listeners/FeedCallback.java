/*
 * Loads the home-page news feed. It is a Retrofit callback that turns each element of the
 * response's "items" array into a ClickData appended to the caller's list. It then installs a
 * LinearLayoutManager and a NewsAdapter on the activity's newsList. A tapped item loads its url
 * into the static Browser_Activity.webView, shows that view and hides customWebLayout.
 */
package app.ui.listeners;

import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.telrono.indianbrowser.Activity.Browser_Activity;

import app.model.ClickData;
import app.ui.adapter.NewsAdapter;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fills the home page's news list from the feed. A tapped item opens in the browser's WebView.
 */
public class FeedCallback implements Callback<JsonObject> {
    public final Browser_Activity activity;
    /**
     * Supplied by the caller and only appended to here, so if another response arrives it adds its
     * items after the existing ones.
     */
    public final ArrayList<ClickData> list;

    public FeedCallback(Browser_Activity activity, ArrayList<ClickData> list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
        // Retrofit gives a null body for a non-2xx response, and the check below skips parsing in
        // that case.
        JsonObject body = response.body();
        // The feed is {"items": [{title, url, image}, ...]}.
        if (body != null && body.has("items")) {
            Gson gson = new Gson();
            for (JsonElement element : body.getAsJsonArray("items")) {
                list.add(gson.fromJson(element, ClickData.class));
            }
        }
        // Runs whether or not any items were parsed, so a null or item-less body still installs an
        // adapter over whatever the list already holds.
        activity.newsList.setLayoutManager(new LinearLayoutManager(activity));
        activity.newsList.setAdapter(new NewsAdapter(activity, list, new NewsAdapter.OnNewsClickListener() {
            @Override
            public void onNewsClick(ClickData item) {
                Browser_Activity.webView.loadUrl(item.url);
                Browser_Activity.webView.setVisibility(View.VISIBLE);
                activity.customWebLayout.setVisibility(View.GONE);
            }
        }));
    }

    @Override
    public void onFailure(Call<JsonObject> call, Throwable t) {
        // The list stays empty; the home page shows no news.
        Log.e("FeedCallback", "feed not loaded", t);
    }
}
