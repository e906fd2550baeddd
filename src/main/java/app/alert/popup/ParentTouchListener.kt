package app.alert.popup

import android.view.MotionEvent
import android.view.View

// Stops the parent from intercepting touches while a press or drag is in progress on the view.
object ParentTouchListener : View.OnTouchListener {
    /**
     * ACTION_DOWN and ACTION_MOVE return false so the view still gets the event. ACTION_UP
     * releases the lock and consumes the event. All other actions are consumed without releasing
     * the lock.
     */
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        return when (event.action) {
            MotionEvent.ACTION_MOVE -> {
                v.parent.requestDisallowInterceptTouchEvent(true)
                false
            }
            MotionEvent.ACTION_DOWN -> {
                v.parent.requestDisallowInterceptTouchEvent(true)
                false
            }
            MotionEvent.ACTION_UP -> {
                v.parent.requestDisallowInterceptTouchEvent(false)
                true
            }
            else -> true
        }
    }
}
