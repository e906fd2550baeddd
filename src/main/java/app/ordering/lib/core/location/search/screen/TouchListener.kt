package app.ordering.lib.core.location.search.screen

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import app.utils.KeyboardHelper
import com.library.zomato.ordering.location.search.ui.LocationSearchFragment

/** Touching the results list closes the keyboard; the touch goes on to the list. */
class TouchListener(private val fragment: LocationSearchFragment) : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View?, event: MotionEvent?): Boolean {
        if (event?.action == MotionEvent.ACTION_DOWN) {
            fragment.activity?.let { KeyboardHelper.hideKeyboard(it) }
        }
        return false
    }
}
