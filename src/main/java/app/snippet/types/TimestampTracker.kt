package app.snippet.types

import android.os.Handler
import android.os.Looper
import android.os.SystemClock

import java.util.LinkedHashMap

/**
 * Holds a timestamp per string key, kept in insertion order, with a fixed delay value.
 */
class TimestampTracker(val delayMillis: Long) {

    companion object {
        const val DEFAULT_DELAY = 500L
    }

    val timestamps: LinkedHashMap<String, Long>  = LinkedHashMap()

    private val handler = Handler(Looper.getMainLooper())

    /**
     * Runs the block once no other call for the key has come within the delay: each call stamps
     * the key, and only the block whose stamp is still the key's when the delay ends runs.
     */
    fun throttle(key: String, block: () -> Unit) {
        val stamp = SystemClock.uptimeMillis()
        timestamps[key] = stamp
        handler.postDelayed({
            if (timestamps[key] == stamp) {
                timestamps.remove(key)
                block()
            }
        }, delayMillis)
    }

    /** Drops the key's pending block. */
    fun cancelKey(key: String) {
        timestamps.remove(key)
    }

}
