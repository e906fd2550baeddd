/*
 * Converts dp to whole pixels by system display density; default spacing is 12 dp.
 */
package app.dimen

import android.content.res.Resources

object DpUtils {
    /**
     * Convert Dp to Pixel
     */
    fun dpToPx(dp: Int): Int {
        val r = Resources.getSystem()
        return (dp * r.displayMetrics.density).toInt()
    }

    val defaultSpacingPx: Int = dpToPx(12)
}
