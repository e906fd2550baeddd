/*
 * Pauses the snippet's auto-scroll while a finger is down or moving and resumes it on lift or on
 * any other action, such as cancel. Returning false leaves the event to the view's own handling.
 */
package ui.viewpager.type1

import android.view.MotionEvent
import android.view.View
import com.zomato.ui.lib.organisms.snippets.viewpager.type1.ZViewPagerSnippetType1

class Type1TouchListener(val snippet: ZViewPagerSnippetType1) : View.OnTouchListener {
    override fun onTouch(view: View?, motionEvent: MotionEvent): Boolean {
        when (motionEvent.action) {
            MotionEvent.ACTION_DOWN -> snippet.setAutoScrollEnabled(false)
            MotionEvent.ACTION_MOVE -> snippet.setAutoScrollEnabled(false)
            MotionEvent.ACTION_UP -> snippet.setAutoScrollEnabled(true)
            else -> snippet.setAutoScrollEnabled(true)
        }
        return false
    }

}
