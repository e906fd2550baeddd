package app.ui.tvswitch

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

/**
 * Touch feedback for an icon: the icon dims while pressed and is restored on release or cancel.
 * The touch is not consumed, so the icon's click listener still fires.
 */
class IconTouchListener(private val icon: View) : View.OnTouchListener {

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        when (event?.actionMasked) {
            MotionEvent.ACTION_DOWN -> icon.alpha = PRESSED_ALPHA
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> icon.alpha = 1f
        }
        return false
    }

    companion object {
        private const val PRESSED_ALPHA = 0.5f
    }
}
