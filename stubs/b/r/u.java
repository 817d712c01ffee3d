// Stand-in for a minified utility class that merges small static helpers from the libraries the
// app was built with: a theme dimension, the display width, a not-null check and an error log.
package b.r;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.Log;

public class u {

    /**
     * The theme attribute attr as a size in pixels, 0 when the theme does not set it.
     */
    public static int U(Context context, int attr) {
        TypedArray typedArray = context.obtainStyledAttributes(new int[]{attr});
        int size = typedArray.getDimensionPixelSize(0, 0);
        typedArray.recycle();
        return size;
    }

    /**
     * The display width in pixels.
     */
    public static int V(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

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
