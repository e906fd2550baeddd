/*
 * Touch listener that claims every event by returning true, so the view's own touch handling never
 * runs.
 */
package app.home.controls

import android.view.MotionEvent
import android.view.View

object ConsumeTouchListener : View.OnTouchListener {
    override fun onTouch(view: View?, event: MotionEvent?): Boolean {
        return true
    }
}
