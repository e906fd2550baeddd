package app.tips.cart

import android.view.MotionEvent
import android.view.View

/**
 * A general purpose {@link View.OnTouchListener} that indicates that the touch has been consumed and no further processing is required.
 */
object ConsumingTouchListener : View.OnTouchListener {
    /**
     * Returning true consumes every touch, so views beneath never receive it.
     */
    override fun onTouch(v: View, event: MotionEvent) = true
}
