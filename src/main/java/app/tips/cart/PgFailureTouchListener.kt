package app.tips.cart

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

/**
 * Set on the payment-failure panel: consumes every touch, so nothing beneath the panel gets it.
 */
object PgFailureTouchListener : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View?, event: MotionEvent?): Boolean = true
}
