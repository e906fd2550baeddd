package com.library.zomato.ordering.order.address.v2.views

import android.view.MotionEvent
import android.view.View

/**
 * Consumes every touch event so the view underneath does not react to it.
 */
object NoOpTouchListener : View.OnTouchListener {
    /**
     * Returning true marks the event consumed, so it is not passed to the view's own touch
     * handling or to views beneath it.
     */
    override fun onTouch(view: View?, event: MotionEvent?) = true
}
