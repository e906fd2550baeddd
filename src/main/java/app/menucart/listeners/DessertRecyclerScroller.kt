/*
 * Smooth scroller for the dessert add-on list, with a fixed time per inch and start-aligned
 * snapping.
 */
package app.menucart.listeners

import android.view.View
import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearLayoutManager
import com.library.zomato.ordering.R
import com.library.zomato.ordering.menucart.views.DessertSuperAddOnFragment
import com.zomato.ui.lib.atom.ZTouchInterceptRecyclerView

class DessertRecyclerScroller(
    private val fragment: DessertSuperAddOnFragment, context: Context?
) : androidx.recyclerview.widget.LinearSmoothScroller(context)
{
    /**
     * The direction comes from the layout manager of the fragment's recycler view. If the view is
     * gone or the manager is not linear, null is returned and no direction is given.
     */
    override fun computeScrollVectorForPosition(targetPosition: Int) = (fragment.view?.findViewById<View>(R.id.recycler_view) as ZTouchInterceptRecyclerView?)?.layoutManager.run {
        if(this is LinearLayoutManager) {
            this.computeScrollVectorForPosition(targetPosition)
        }
        else {
            null
        }
    }

    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics?): Float {
        val MILLISECONDS_PER_INCH = 60f
        // Time per pixel is 60 ms divided by the screen dpi; for example, 60 / 480 = 0.125 ms.
        // Missing metrics give 60 ms per pixel.
        return MILLISECONDS_PER_INCH /
                (displayMetrics?.densityDpi?.toFloat() ?: 1f)
    }

    override fun getVerticalSnapPreference(): Int {
        // -1 is SNAP_TO_START, which lines up the top of the target item with the top of the list.
        return -1
    }
}
