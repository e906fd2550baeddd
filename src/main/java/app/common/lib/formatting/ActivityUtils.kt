package app.common.lib.formatting

/**
 * Formats a duration in whole seconds as minutes and seconds: 65 gives "1:05", 180 gives "3:00"
 * and 0 gives "0:00".
 */
object ActivityUtils {
    @JvmStatic
    fun formatTime(seconds: Long): String {
        val m = seconds / 60
        val s = seconds % 60
        return "$m" + (if (s < 10) ":0" else ":") + "$s"
    }
}
