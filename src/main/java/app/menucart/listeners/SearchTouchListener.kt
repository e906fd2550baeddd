/*
 * Hides the keyboard on every touch of the attached view. It returns false so the event still gets
 * its usual handling.
 */
package app.menucart.listeners

import android.view.MotionEvent
import android.view.View
import com.library.zomato.ordering.menucart.views.MenuSearchFragment

class SearchTouchListener(private val fragment: MenuSearchFragment) : View.OnTouchListener {
    override fun onTouch(view: View?, event: MotionEvent?): Boolean {
        fragment.hideKeyboard()
        return false
    }
}
