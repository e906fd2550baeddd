/*
 * Touch listener that stops the parent from intercepting the gesture on down and move, and lets it
 * intercept again on up.
 */
package app.filter.search

import android.view.MotionEvent
import android.view.View

object ParentTouchInterceptor : View.OnTouchListener {
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        return when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                view.parent.requestDisallowInterceptTouchEvent(true)
                // Returning false leaves the event for the view to handle; any other action
                // returns true and is consumed here.
                false
            }
            MotionEvent.ACTION_UP -> {
                view.parent.requestDisallowInterceptTouchEvent(false)
                false
            }
            MotionEvent.ACTION_MOVE -> {
                view.parent.requestDisallowInterceptTouchEvent(true)
                false
            }
            else -> true
        }
    }
}
