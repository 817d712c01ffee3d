// Stand-in for Google Play services' IObjectWrapper interface (a wrapper around a binder), with
// its Stub.
package com.google.android.gms.dynamic;

import android.os.IBinder;

public interface IObjectWrapper {

    class Stub {
        /**
         * Nothing here wraps binders, so there is no wrapper to return.
         */
        public static IObjectWrapper asInterface(IBinder binder) {
            // The Play services version returns null only for a null binder. For any other binder
            // it returns a wrapper around it.
            return null;
        }
    }
}
