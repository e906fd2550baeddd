/*
 * Touch listener that consumes every event in modes 0, 1 and 2, so the view it is attached to
 * never passes touches on. Any other mode throws a NullPointerException on the first touch.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

public final class ConsumingTouchListener implements View.OnTouchListener {
    /**
     * Shared instances hold no state beyond the mode, so one can be set on many views.
     */
    public static final ConsumingTouchListener CONSUMING_MODE_0 = new ConsumingTouchListener(0);
    public static final ConsumingTouchListener CONSUMING_MODE_1 = new ConsumingTouchListener(1);
    public static final ConsumingTouchListener CONSUMING_MODE_2 = new ConsumingTouchListener(2);
    public final int classId;

    public ConsumingTouchListener(int i) {
        this.classId = i;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int i = this.classId;
        if (i == 0 || i == 1 || i == 2) {
            return true;
        }
        throw null;
    }
}
