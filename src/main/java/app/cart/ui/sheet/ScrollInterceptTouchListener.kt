package app.cart.ui.sheet

import android.view.MotionEvent
import android.view.View

/**
 * Asks the parent not to intercept touch events while the view is pressed or dragged,
 * and lets it intercept them again once the touch is released.
 */
class ScrollInterceptTouchListener : View.OnTouchListener {

    /**
     * One shared instance is enough because the listener holds no state.
     */
    companion object {
        val instance = ScrollInterceptTouchListener()
    }

    /**
     * Returns false on DOWN, MOVE and UP so the view still handles the touch itself; it returns true
     * on all other actions, which consumes them.
     */
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                view.parent.requestDisallowInterceptTouchEvent(true)
                return false
            }
            MotionEvent.ACTION_MOVE -> {
                view.parent.requestDisallowInterceptTouchEvent(true)
                return false
            }
            // Only UP releases the block; on CANCEL the parent may stay disallowed from
            // intercepting.
            MotionEvent.ACTION_UP -> view.parent.requestDisallowInterceptTouchEvent(false)
            else -> return true
        }
        return false
    }

}
