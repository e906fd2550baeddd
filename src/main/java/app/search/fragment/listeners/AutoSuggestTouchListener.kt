/*
 * Hides the keyboard whenever the watched view is touched.
 */
package app.search.fragment.listeners

import android.view.MotionEvent
import android.view.View
import com.library.zomato.ordering.searchv14.AutoSuggestionV14Fragment
import app.utils.KeyboardHelper

class AutoSuggestTouchListener(private val fragment: AutoSuggestionV14Fragment) : View.OnTouchListener {
    override fun onTouch(view: View?, motionEvent: MotionEvent?): Boolean {
        KeyboardHelper.hideKeyboard(fragment.activity)
        // Returning false leaves the touch unconsumed, so the view's own scrolling and clicks keep
        // working.
        return false
    }
}
