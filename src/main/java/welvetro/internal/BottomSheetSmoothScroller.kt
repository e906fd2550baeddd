/*
 * Smooth scroller for the sheet's list whose speed comes from sheet fields and which lines up the
 * target with the top.
 */
package welvetro.internal

import android.content.Context
import android.util.DisplayMetrics
import com.library.zomato.ordering.views.welvetro.WelveTro
import androidx.recyclerview.widget.LinearSmoothScroller

internal class BottomSheetSmoothScroller(
    private val bottomSheet: WelveTro,
    context: Context
) : LinearSmoothScroller(context) {

    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics?): Float {
        // Milliseconds per pixel equal peekHeightDp divided by densityDpi, with scaleFactor as the
        // divisor when metrics are null.
        return bottomSheet.peekHeightDp / (displayMetrics?.densityDpi ?: bottomSheet.scaleFactor).toFloat()
    }

    /**
     * -1 is SNAP_TO_START, so the target aligns with the top edge.
     */
    override fun getVerticalSnapPreference(): Int {
        return -1
    }
}
