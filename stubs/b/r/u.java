// Stand-in for a minified utility class from the libraries the app was built with: its error log.
package b.r;

import android.util.Log;

public class u {

    public static void f3(String message, Throwable throwable) {
        Log.e("u", message, throwable);
    }
}
