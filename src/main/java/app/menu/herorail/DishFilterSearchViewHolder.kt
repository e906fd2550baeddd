/*
 * Holds the dish filter and search header row: a horizontal RecyclerView of filter chips, fed by a
 * UniversalAdapter built from the given renderers, plus a search icon area. The init block wires
 * the decoration, layout manager and adapter once per holder. FilterItemDecoration reads menuData
 * back from this holder to space the last chip.
 */
package app.menu.herorail

import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.rv.holders.BaseScaleRenderer
import com.library.zomato.ordering.R
import com.library.zomato.ordering.menucart.rv.data.DishFilterSearchData
import com.zomato.ui.lib.atom.ZIconFontTextView
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.atom.ZTouchInterceptRecyclerView
import com.zomato.ui.lib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

class DishFilterSearchViewHolder(
    itemView: View, filterRendererList : List<*>,
    val listener: DishFilterSearchViewHolder.FilterSearchListener? = null) : RecyclerView.ViewHolder(itemView) {

    val FILTER_SPAN: Int = 2
    /**
     * FilterItemDecoration reads this for the filter count; while it is null, no chip gets end
     * padding.
     */
    var menuData: DishFilterSearchData? = null
    val searchIcon = itemView?.findViewById<ZIconFontTextView>(R.id.search_icon)
    val searchText = itemView?.findViewById<ZTextView>(R.id.search_text)
    val searchIconContainer = itemView?.findViewById<LinearLayout>(R.id.search_icon_container)
    val pureVegContainer = itemView?.findViewById<LinearLayout>(R.id.pure_veg_container)
    val filterRecyclerView = itemView?.findViewById<ZTouchInterceptRecyclerView>(R.id.sticky_recycler_view)
    val filtersContainer = itemView?.findViewById<LinearLayout>(R.id.filters)
    val filterAdapter = UniversalAdapter(filterRendererList)
    val menuButton = itemView?.findViewById<ZTextView>(R.id.menu)
    /**
     * The item view must be a ConstraintLayout, or construction fails with a ClassCastException.
     */
    val rootLayout = itemView as ConstraintLayout

    init {
        val stickyItemDecoration = FilterItemDecoration(this)
        filterRecyclerView?.addItemDecoration(stickyItemDecoration)
        val layoutManager = LinearLayoutManager(
                itemView.context,
                LinearLayoutManager.HORIZONTAL,
                false)
        filterRecyclerView?.layoutManager = layoutManager
        filterRecyclerView?.adapter = filterAdapter
        // Taps on the search icon area go to the listener's onSearchBarClicked; with no listener
        // they are ignored.
        searchIconContainer?.setOnClickListener {
            listener?.onSearchBarClicked()
        }
    }

    interface FilterSearchListener : SearchBarViewHolder.SearchBarListener

}
