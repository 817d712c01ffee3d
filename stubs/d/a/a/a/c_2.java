// Stand-in for the tab switcher library (de.mrapp ChromeLikeTabSwitcher), written from the app's callers.
// An animation of adding or removing a tab. The stand-in does not animate: animations only carry their values.
package d.a.a.a;

import android.view.animation.Interpolator;

public abstract class c_2 {

    public final long duration;
    public final Interpolator interpolator;

    protected c_2(long duration, Interpolator interpolator) {
        this.duration = duration;
        this.interpolator = interpolator;
    }
}
