// Stand-in for the AndroidUtil library (de.mrapp), written from the app's callers.
// A binder that loads data for views. The app never calls a load, so this stand-in only keeps the context.
package d.a.a.b.i;

import android.content.Context;

import androidx.collection.LruCache;

import java.util.concurrent.ExecutorService;

public abstract class b_2 {

    /** Listener of a binder. */
    public interface a_2 {

        /** Whether the data of key may be loaded. */
        boolean g(b_2 binder, Object key, Object[] params);

        /** The data of key was loaded and shown in view. */
        void r(b_2 binder, Object key, Object data, Object view, Object[] params);
    }

    /** The context. */
    protected final Context a;

    public b_2(Context context, ExecutorService executor, LruCache<?, ?> cache) {
        a = context;
    }

    /** Loads the data of key, in the background. */
    public abstract Object a(Object key, Object[] params);

    /** Shows loaded data in view. */
    public abstract void f(Object view, Object data, long duration, Object[] params);
}
