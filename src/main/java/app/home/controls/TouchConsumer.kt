/*
 * Returns true for every event, so it consumes all touches on any view it is set on.
 */
package app.home.controls

import android.view.MotionEvent
import android.view.View

object TouchConsumer : View.OnTouchListener {

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        return true
    }
}
