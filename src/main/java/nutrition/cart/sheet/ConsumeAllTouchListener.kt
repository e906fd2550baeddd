/*
 * Swallows every touch on the view it is set on by reporting each event as handled.
 */
package nutrition.cart.sheet

import android.view.MotionEvent
import android.view.View

object ConsumeAllTouchListener : View.OnTouchListener {
    override fun onTouch(view: View?, event: MotionEvent?) = true
}
