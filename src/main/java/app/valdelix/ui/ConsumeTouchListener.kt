/*
 * Touch listener that swallows every touch event on its view.
 */
package app.valdelix.ui

import android.view.MotionEvent
import android.view.View

internal object ConsumeTouchListener : View.OnTouchListener {
    override fun onTouch(view: View?, event: MotionEvent?) = true
}
