/*
 * Ignores clicks that arrive within debounceInterval of the last accepted click and passes the
 * rest to onSafeClick.
 */
package app.ui

import android.os.SystemClock
import android.view.View

abstract class SafeClickListener(val debounceInterval: Long) : View.OnClickListener {
    private object SafeClickListenerHelper {
        /**
         * This object holds one time for every instance, so a click on one listener can block
         * another.
         */
        var lastClickTime: Long = -1
    }

    override fun onClick(clickedView: View) {
        val currentTime = SystemClock.uptimeMillis()
        // -1 means no click has been accepted yet, so the first click always passes.
        if (SafeClickListenerHelper.lastClickTime == -1L || currentTime - SafeClickListenerHelper.lastClickTime > debounceInterval) {
            SafeClickListenerHelper.lastClickTime = currentTime
            onSafeClick(clickedView)
        }
    }

    abstract fun onSafeClick(v: View)
}
