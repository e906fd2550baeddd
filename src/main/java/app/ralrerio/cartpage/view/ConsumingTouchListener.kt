package app.ralrerio.cartpage.view

import android.view.MotionEvent
import android.view.View

// Swallows every touch so nothing underneath the view receives it.
class ConsumingTouchListener : View.OnTouchListener {
    /**
     * Returning true marks every event handled, so none reach views below.
     */
    override fun onTouch(view: View?, event: MotionEvent?): Boolean = true

    companion object {
        @JvmField
        val instance = ConsumingTouchListener()
    }
}
