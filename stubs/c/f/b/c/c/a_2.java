// Stand-in for a minified Google Play services class: the IObjectWrapper interface (a wrapper
// around a binder), with its Stub as the nested a_3, whose P0 is Stub.asInterface.
package c.f.b.c.c;

import android.os.IBinder;

public interface a_2 {

    class a_3 {
        /**
         * Nothing here wraps binders, so there is no wrapper to return.
         */
        public static a_2 P0(IBinder binder) {
            return null;
        }
    }
}
