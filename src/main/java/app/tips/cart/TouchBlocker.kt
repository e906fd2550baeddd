/*
 * Consumes every touch it receives by always returning true.
 */
package app.tips.cart

import android.view.MotionEvent
import android.view.View

object TouchBlocker : View.OnTouchListener {
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        return true
    }
}
