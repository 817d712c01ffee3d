/*
 * Keeps one shared Retrofit instance that converts JSON with Gson and delivers callbacks on the
 * main thread. getInstance rebuilds it whenever the configured base URL differs from the one it
 * was built with.
 */
package app.network;

import android.os.Handler;
import android.os.Looper;

import com.telrono.indianbrowser.Utils.Prefrancemanager;

import java.util.concurrent.Executor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The one Retrofit client of the app, for the home-page feed and the news screen. Its base URL is
 * the "news_base_url" setting.
 */
public class ApiClient {
    /**
     * retrofit and baseUrl change together in getInstance, so baseUrl always names the URL that
     * retrofit was built with.
     */
    public static Retrofit retrofit;
    public static String baseUrl;

    /**
     * Built again only when the base URL setting has changed.
     */
    public static Retrofit getInstance() {
        String url = Prefrancemanager.getNewsBaseUrl();
        // Retrofit requires a base URL that ends in "/", or building throws; paths such as
        // "news/top" are resolved against it.
        if (retrofit == null || !url.equals(baseUrl)) {
            baseUrl = url;
            retrofit = new Retrofit.Builder()
                    .baseUrl(url)
                    .addConverterFactory(GsonConverterFactory.create())
                    // Callbacks run on the main thread, where they touch the views.
                    .callbackExecutor(new MainThreadExecutor())
                    .build();
        }
        return retrofit;
    }

    /**
     * Posts each callback to the main Looper.
     */
    public static class MainThreadExecutor implements Executor {
        public final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable command) {
            // post queues the callback, so it runs after the current main-thread work even when
            // called on that thread.
            handler.post(command);
        }
    }
}
