package app.cart.view

import android.view.MotionEvent
import android.view.View

// Consumes every touch event it receives
object ConsumeTouchListener : View.OnTouchListener {
    /**
     * Returning true stops touches reaching views underneath.
     */
    override fun onTouch(v: View?, event: MotionEvent?): Boolean = true
}
