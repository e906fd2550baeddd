/*
 * A swipe-to-refresh layout that stops claiming a gesture once the finger has moved sideways by
 * more than the touch slop, so horizontal drags reach the child views. Touch handling is otherwise
 * left to the parent class, except that an IllegalArgumentException during touch handling is
 * caught and the event is reported as handled.
 */
package com.library.zomato.ordering.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

public class SwipeRefreshLayout extends androidx.swiperefreshlayout.widget.SwipeRefreshLayout {
    public boolean isDragIntercepted;
    public int touchSlop;
    public float touchDownX;

    public SwipeRefreshLayout(Context context) {
        super(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public SwipeRefreshLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        int action = event.getAction();
        // Action 0 is ACTION_DOWN and 2 is ACTION_MOVE; each new touch-down records its start x
        // and resets the flag for the new gesture.
        if (action == 0) {
            touchDownX = event.getX();
            isDragIntercepted = false;
        } else if (action == 2) {
            // Once the flag is set, every later move in the same gesture skips interception. For
            // example, with a slop of 16, a touch-down at x=100 followed by a move to x=120 gives
            // 20 > 16, so the layout stops intercepting.
            if (isDragIntercepted ||
                    (Math.abs(event.getX() - touchDownX) > (float) touchSlop)) {
                isDragIntercepted = true;
                return false;
            }
        }
        return super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        try {
            // If the parent throws IllegalArgumentException while handling the touch, the event is
            // counted as consumed instead of crashing.
            Math.round(event.getX());
            Math.round(event.getY());
            return super.onTouchEvent(event);
        } catch (IllegalArgumentException e) {
            return true;
        }
    }
}
