// Stand-in for the tab switcher library (de.mrapp ChromeLikeTabSwitcher), written from the app's callers.
// A swipe gesture within an area. It only carries its values.
package d.a.a.a;

import android.graphics.RectF;

public class t extends DragGesture {

    public final long animationDuration;

    /** The last parameter is unused (always null). */
    public t(int threshold, RectF touchableArea, long animationDuration, Object unused) {
        super(threshold, touchableArea);
        this.animationDuration = animationDuration;
    }
}
