// Stand-in for a minified utility class that merges small static helpers from the libraries the
// app was built with: a not-null check and an error log.
package b.r;

import android.util.Log;

public class u {

    /**
     * Throws NullPointerException(message) when object is null, else returns it.
     */
    public static Object P1(Object object, String message) {
        if (object == null) {
            throw new NullPointerException(message);
        }
        return object;
    }

    public static void f3(String message, Throwable throwable) {
        Log.e("u", message, throwable);
    }
}
