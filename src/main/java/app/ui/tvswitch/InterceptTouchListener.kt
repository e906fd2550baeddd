package app.ui.tvswitch

import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

/**
 * Keeps a gesture that starts on the list with the list: on touch down the parents are asked not
 * to intercept it, so an enclosing scrolling container does not take the list's scroll.
 */
class InterceptTouchListener(private val recyclerView: RecyclerView) : RecyclerView.OnItemTouchListener {

    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        if (e.actionMasked == MotionEvent.ACTION_DOWN) {
            recyclerView.parent?.requestDisallowInterceptTouchEvent(true)
        }
        return false
    }

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) = Unit

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) = Unit
}
