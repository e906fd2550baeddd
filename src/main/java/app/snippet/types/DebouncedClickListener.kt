/*
 * Passes a click on to onDebouncedClick only when it comes more than intervalMillis after the same
 * view's previous click. Times are kept per view, and every click resets that view's time, even a
 * dropped one.
 */
package app.snippet.types

import android.os.SystemClock
import android.view.View
import java.util.WeakHashMap
import kotlin.math.abs

abstract class DebouncedClickListener(intervalMillis: Long = DEFAULT_INTERVAL) : View.OnClickListener {

    /**
     * A zero or negative interval becomes MIN_INTERVAL, so 0 gives 100 ms.
     */
    var intervalMillis: Long = if (intervalMillis <= 0) MIN_INTERVAL else intervalMillis

    // Weak keys let tracked views be garbage collected
    var lastClickTimes: MutableMap<View, Long>? = WeakHashMap()

    companion object {
        const val MIN_INTERVAL = 100L  // Used when the given interval is not positive
        const val DEFAULT_INTERVAL = 300L
    }

    override fun onClick(clickedView: View) {
        val lastClickTime = lastClickTimes?.get(clickedView)
        val currentTime = SystemClock.uptimeMillis()

        lastClickTimes?.put(clickedView, currentTime)

        // With 300 ms, clicks at 0, 200 and 450 run only the first, because 450 − 200 = 250. A
        // null map lets every click through.
        if (lastClickTime == null || abs(currentTime - lastClickTime) > intervalMillis) {
            onDebouncedClick(clickedView)
        }
    }

    abstract fun onDebouncedClick(view: View)
}
