// Stand-in for the tab switcher library (de.mrapp ChromeLikeTabSwitcher), written from the app's callers.
// A tab: its title and its parameters.
package d.a.a.a;

import android.os.Bundle;

public class u {

    /** The title. */
    public CharSequence b;
    /** The parameters, may be null. */
    public Bundle r;

    public u(CharSequence title) {
        b = title;
    }

    /** Sets the title. */
    public void a(CharSequence title) {
        b = title;
    }
}
