/*
 * Holds one shared touch listener that reports every touch on its view as handled.
 */
package app.dine.checkout.cart.adapter

import android.view.MotionEvent
import android.view.View

object ConsumeTouchListener : View.OnTouchListener {
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        // Returning true consumes the event, so the view's own touch handling never sees it.
        return true
    }
}
