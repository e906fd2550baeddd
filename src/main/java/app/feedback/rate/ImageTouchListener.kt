/*
 * Gives a virtual-key haptic pulse on the wrapped image when a press begins, and returns false so
 * that click and other touch handling still run.
 */
package app.feedback.rate

import android.view.HapticFeedbackConstants
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView

class ImageTouchListener(val imageView: ImageView?): View.OnTouchListener {
    override fun onTouch(view: View?, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            imageView?.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
        }
        return false
    }
}
