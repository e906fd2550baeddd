/*
 * Dismisses the popup on any touch and consumes the event, so it goes no further.
 */
package app.dine.ui.popup

import android.view.MotionEvent
import android.view.View

object TouchDismissListener : View.OnTouchListener {
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        PopupManager.dismiss()
        return true
    }
}
