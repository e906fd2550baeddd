/*
 * Stateless shared listener that consumes every touch, so the view it is set on swallows all
 * events.
 */
package app.ralrerio.cartpage.view

import android.view.MotionEvent
import android.view.View

object TouchConsumer : View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent): Boolean = true
}
