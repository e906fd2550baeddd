/*
 * Scrolls the cart list so the target row lines up with the top edge. It gets the direction from
 * the fragment's recycler view layout manager, which must be a LinearLayoutManager or the cast
 * throws.
 */
package app.menucart.listeners

import android.content.Context
import android.graphics.PointF
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import com.library.zomato.ordering.menucart.views.CartFragment

class CartSmoothScroller(val cartFragment: CartFragment, context: Context) : LinearSmoothScroller(context) {
    override fun getVerticalSnapPreference() = SNAP_TO_START

    override fun computeScrollVectorForPosition(targetPosition: Int): PointF? =
        cartFragment.recyclerView.layoutManager.run { (this as LinearLayoutManager).computeScrollVectorForPosition(targetPosition) }

    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics?): Float {
        val dpi = displayMetrics?.densityDpi?.toFloat() ?: 1f
        val milliSecondsPerInch = 60f
        // 60 ms per inch divided by dpi gives ms per pixel. For example, 480 dpi gives 0.125. Null
        // metrics use a dpi of 1, which gives 60.
        val ratio = milliSecondsPerInch / dpi
        return ratio
    }
}
