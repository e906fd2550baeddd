/*
 * Sizes the given container straight to the fragment's computed maximum sheet height and then
 * reveals the filter list and range bar. Unlike ContainerHeightRunnable, it does not compare that
 * height with the container's current height. Setting the sheet state comes before resizing.
 */
package app.filter.search

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.R
import com.library.zomato.ordering.searchv14.filterv14.FilterV14Fragment
import com.zomato.ui.android.utils.ViewUtils
import app.common.ListUtils

class FilterLayoutRunnable(private val fragment: FilterV14Fragment, private val container: View) : 
    Runnable {
    override fun run() {
        val maxSheetHeight = FilterV14Fragment.computeMaxSheetHeight(this.fragment)
        FilterV14Fragment.setSheetState(this.fragment, this.container, maxSheetHeight)
        ViewUtils.setViewHeight(this.container, maxSheetHeight)
        val paramDataRV = this.fragment.requireView().findViewById<RecyclerView>(R.id.paramDataRV)
        ListUtils.setVisibility(paramDataRV, 0)
        val rangeBarLayout = this.fragment.requireView().findViewById<View>(R.id.rangeBarLayout)
        ListUtils.setVisibility(rangeBarLayout, 0)
    }
}
