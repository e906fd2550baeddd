/*
 * Marks every touch event as consumed, so events stop at this view and its own touch handling does
 * not run.
 */
package nutrition.cart.sheet

import android.view.MotionEvent
import android.view.View

object ConsumeTouchListener : View.OnTouchListener {
    override fun onTouch(view: View?, event: MotionEvent?): Boolean {
        return true
    }
}
