/*
 * On every touch, applies disallowIntercept to the touched view's parent and returns it, so true
 * also consumes the event.
 */
package app.crystal.listeners

import android.view.MotionEvent
import android.view.View

class ParentTouchInterceptListener(val disallowIntercept: Boolean) : View.OnTouchListener {
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        v?.let {
            v.parent?.requestDisallowInterceptTouchEvent(disallowIntercept)
        }
        return disallowIntercept
    }
}
