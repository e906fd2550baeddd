/*
 * Sizes the filter sheet once its container has been laid out, then reveals the filter list and
 * range bar. The target height is the smaller of the container's measured height and the
 * fragment's computed maximum. That height goes to setSheetState first and is then written onto
 * the container itself.
 */
package app.filter.search

import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.R
import com.library.zomato.ordering.searchv14.filterv14.FilterV14Fragment
import com.zomato.ui.android.utils.ViewUtils
import app.common.ListUtils

class ContainerHeightRunnable(private val fragment: FilterV14Fragment) : Runnable {
    override fun run() {
        val containerCoordinator = this.fragment.requireView().findViewById<CoordinatorLayout>(R.id.containerCoordinator)
        // The sheet never grows beyond the container's current height
        val maxSheetHeight = if (containerCoordinator.height > FilterV14Fragment.computeMaxSheetHeight(this.fragment)) {
            FilterV14Fragment.computeMaxSheetHeight(this.fragment)
        } else {
            val containerCoordinator2 = this.fragment.requireView().findViewById<CoordinatorLayout>(R.id.containerCoordinator)
            containerCoordinator2.getHeight()
        }
        // The sheet state is set from the clamped height before the container is resized, so both
        // use the same value.
        FilterV14Fragment.setSheetState(this.fragment, containerCoordinator, maxSheetHeight)
        ViewUtils.setViewHeight(containerCoordinator, maxSheetHeight)
        val paramDataRV = this.fragment.requireView().findViewById<RecyclerView>(R.id.paramDataRV)
        // Both views receive 0, the value of View.VISIBLE, only after sizing.
        ListUtils.setVisibility(paramDataRV, 0)
        val rangeBarLayout = this.fragment.requireView().findViewById<View>(R.id.rangeBarLayout)
        ListUtils.setVisibility(rangeBarLayout, 0)
    }
}
