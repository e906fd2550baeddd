package app.menucart.listeners

import android.view.MotionEvent
import android.view.View
import com.library.zomato.ordering.menucart.views.MenuFragment

/**
 * Forwards touch events to the menu's view pager; ACTION_UP is consumed without being forwarded.
 */
class MenuViewPagerTouchListener(private val fragment: MenuFragment) : View.OnTouchListener {
    override fun onTouch(view: View?, event: MotionEvent): Boolean {
        // ACTION_UP returns true without reaching the view pager, so the pager never sees the
        // gesture end.
        return if (event.action == MotionEvent.ACTION_UP) {
            true
        } else {
            // The pager's own handling result decides whether the event counts as consumed.
            fragment.binding.viewPager.dispatchTouchEvent(event)
        }

    }
}
