/*
 * A FrameLayout that reports every touch dispatched to it to an optional DragListener before
 * normal dispatch. The listener cannot consume events, because the result of the standard dispatch
 * is always returned.
 */
package app.map;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class DragTouchLayout extends FrameLayout {
    public DragListener dragListener;

    public interface DragListener {
        void onDrag(MotionEvent event);
    }

    public DragTouchLayout(Context context) {
        super(context);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (dragListener != null) {
            dragListener.onDrag(event);
        }
        return super.dispatchTouchEvent(event);
    }

    public void setOnDragListener(DragListener dragListener) {
        this.dragListener = dragListener;
    }
}
