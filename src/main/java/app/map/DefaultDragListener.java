/*
 * A shared DragListener instance whose onDrag reads MapHostFragment.DRAG_STATE and leaves the
 * event and all state unchanged.
 */
package app.map;

import android.view.MotionEvent;

public final class DefaultDragListener implements DragTouchLayout.DragListener {
    public static final DefaultDragListener INSTANCE = new DefaultDragListener();

    @Override
    public final void onDrag(MotionEvent motionEvent) {
        int dragState = MapHostFragment.DRAG_STATE;
    }
}
