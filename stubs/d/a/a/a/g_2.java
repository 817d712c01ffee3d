// Stand-in for the tab switcher library (de.mrapp ChromeLikeTabSwitcher), written from the app's callers.
// A peek animation, starting at a point. It only carries its values.
package d.a.a.a;

import android.view.animation.Interpolator;

public class g_2 extends c_2 {

    public final float x;
    public final float y;

    /** The last parameter is unused (always null). */
    public g_2(long duration, Interpolator interpolator, float x, float y, Object unused) {
        super(duration, interpolator);
        this.x = x;
        this.y = y;
    }
}
