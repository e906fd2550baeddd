/*
 * Drags a view with the finger while keeping it on screen. ACTION_DOWN stores the offset between
 * the view's position and the touch point in the activity's topInset (x) and bottomInset (y). Each
 * ACTION_MOVE places the view at the touch point plus that offset, so the grabbed spot stays under
 * the finger.
 */
package app.home.controls

import android.view.MotionEvent
import android.view.View
import com.application.zomato.tabbed.home.HomeActivity

class PipDragListener(val activity: HomeActivity) : View.OnTouchListener {

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                activity.topInset = v.x - event.rawX
                activity.bottomInset = v.y - event.rawY
            }
            MotionEvent.ACTION_UP -> {
            }
            MotionEvent.ACTION_MOVE -> {
                // Each axis is checked on its own. Example: a view 200 px tall on a 2000 px screen
                // with offset -50 and rawY 1900 gives 1850 + 200 > 2000, so y stays put while x
                // may still move.
                if ((event.rawY + activity.bottomInset < 0) ||
                    (event.rawY + activity.bottomInset + v.height > activity.resources.displayMetrics.heightPixels)
                ) {
                    // do nothing: shouldn't extend out of the parent for bottom
                } else {
                    v.y = event.rawY + activity.bottomInset
                }
                if ((event.rawX + activity.topInset < 0) ||
                    (event.rawX + activity.topInset + v.width > activity.resources.displayMetrics.widthPixels)
                ) {
                    // do nothing: shouldn't extend out of the parent for the right side
                } else {
                    v.x = event.rawX + activity.topInset
                }
            }
        }
        return true
    }

}
