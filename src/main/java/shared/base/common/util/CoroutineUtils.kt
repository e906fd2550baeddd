package shared.base.common.util

import android.util.Log

/**
 * Debug logging for the payment headers: writes the message to logcat under the given tag.
 */
object CoroutineUtils {

    @JvmStatic
    fun log(tag: String, message: String) {
        Log.d(tag, message)
    }
}
