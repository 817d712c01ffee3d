package app.ui.network;

import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.GET;

/**
 * The home-page feed: a JSON object whose "items" array holds {title, url, image}.
 */
public interface ApiService {
    @GET("feed")
    Call<JsonObject> getFeed();
}
