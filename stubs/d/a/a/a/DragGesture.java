// Stand-in for the tab switcher library (de.mrapp ChromeLikeTabSwitcher), written from the app's callers.
// The common base of the drag gestures (t, h_2), which only carry their values.
package d.a.a.a;

import android.graphics.RectF;

public abstract class DragGesture {

    public final int threshold;
    public final RectF touchableArea;

    protected DragGesture(int threshold, RectF touchableArea) {
        this.threshold = threshold;
        this.touchableArea = touchableArea;
    }
}
