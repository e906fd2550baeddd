package app.restaurant.map.listeners;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

import com.application.zomato.restaurant.map.MapFragment;

/**
 * Touches on the overlay above the map: while a finger is down the scrolling parents may not take
 * the gesture, so the map gets the pan; the touch is not consumed.
 */
public class TouchListener implements View.OnTouchListener {

    private final MapFragment mapFragment;

    public TouchListener(MapFragment mapFragment) {
        this.mapFragment = mapFragment;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        ViewParent parent = view.getParent();
        if (parent != null) {
            int action = event.getActionMasked();
            parent.requestDisallowInterceptTouchEvent(action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL);
        }
        return false;
    }
}
