/*
 * Returning true from onTouch tells Android the event is handled, so it goes no further.
 */
package app.dine.suborder.cart.ui

import android.view.MotionEvent
import android.view.View

// Consumes every touch event.
object ConsumeTouchListener : View.OnTouchListener {
    override fun onTouch(v: View?, event: MotionEvent?) = true
}
