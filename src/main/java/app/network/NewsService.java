/*
 * Declares the news endpoints for Retrofit, which builds an implementation from ApiClient's
 * instance. Each method returns an unstarted Call that the caller enqueues, for example with a
 * NewsCallback.
 */
package app.network;

import app.model.ClickData;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.http.GET;

/**
 * The news server's feeds, one per tab of the news screen. Each returns a JSON array of
 * {title, url, image}.
 */
public interface NewsService {
    @GET("news/top")
    Call<ArrayList<ClickData>> getTopNews();

    @GET("news/world")
    Call<ArrayList<ClickData>> getWorldNews();

    @GET("news/sports")
    Call<ArrayList<ClickData>> getSportsNews();

    @GET("news/entertainment")
    Call<ArrayList<ClickData>> getEntertainmentNews();

    @GET("news/default")
    Call<ArrayList<ClickData>> getDefaultNews();
}
