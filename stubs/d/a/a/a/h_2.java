// Stand-in for the tab switcher library (de.mrapp ChromeLikeTabSwitcher), written from the app's callers.
// A pull-down gesture within an area. It only carries its values.
package d.a.a.a;

import android.graphics.RectF;

public class h_2 extends DragGesture {

    /** The last parameter is unused (always null). */
    public h_2(int threshold, RectF touchableArea, Object unused) {
        super(threshold, touchableArea);
    }
}
