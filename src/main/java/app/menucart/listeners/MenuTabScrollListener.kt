/*
 * Updates a menu tab's view model as its list scrolls. Each scroll-state change reports a cart
 * update and restores the normal fling multiplier once the list is idle. Each scroll step toggles
 * checkout around the collapsing toolbar height and reports through setRefreshing whether the
 * first membership item is on screen. When sticky decoration is disabled, it also selects the
 * category of the nearest header at or above the first visible row.
 */
package app.menucart.listeners

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.R
import com.library.zomato.ordering.menucart.rv.data.MenuHeaderData
import com.library.zomato.ordering.menucart.rv.data.MenuItemData
import com.library.zomato.ordering.menucart.views.MenuTabFragment
import com.zomato.ui.lib.atom.ZTouchInterceptRecyclerView
import com.zomato.ui.lib.organisms.snippets.helper.SpanLayoutConfigGridLayoutManager
import f.j.b.f.h.a.um

class MenuTabScrollListener (private val recyclerView: ZTouchInterceptRecyclerView, private val tabFragment: MenuTabFragment) :
    RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(
        recyclerView: RecyclerView,
        newState: Int
    ) {
        super.onScrollStateChanged(recyclerView, newState)
        tabFragment.viewModel?.onCartUpdated()
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            this.recyclerView.flingVelocityMultiplier = 1f
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        tabFragment.menuAdapter?.let {
            um.Q2(tabFragment, recyclerView, null, it, 0.0f, 8, null)
        }
        // A 10-unit margin sits past the toolbar height. With a toolbar of 200, scrolling down
        // past 210 enables checkout, scrolling up below 210 disables it, and an offset of exactly
        // 210 changes nothing.
        if (dy > 0) {
            val yOfScroll = recyclerView?.computeVerticalScrollOffset()
            if (yOfScroll != null && yOfScroll > tabFragment.collapsingToolbarHeight + 10) {
                tabFragment.viewModel?.setCheckoutEnabled(true)
            }
        } else {
            val yOfScroll = recyclerView?.computeVerticalScrollOffset()
            if (yOfScroll != null && yOfScroll < tabFragment.collapsingToolbarHeight + 10) {
                tabFragment.viewModel?.setCheckoutEnabled(false)
            }
        }
        // A missing membership item and a null adapter both give -1, equal to NO_POSITION, and
        // this leaves the refresh flag unchanged.
        val pos = tabFragment.menuAdapter?.items?.indexOfFirst { data ->
            data is MenuItemData && data.itemType == "membership"
        } ?: RecyclerView.NO_POSITION

        val recyclerView = tabFragment.requireView().findViewById<ZTouchInterceptRecyclerView>(R.id.recyclerView)
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager
        val first = layoutManager?.findFirstVisibleItemPosition() ?: RecyclerView.NO_POSITION
        val last = layoutManager?.findLastVisibleItemPosition() ?: RecyclerView.NO_POSITION

        if (first != RecyclerView.NO_POSITION && last != RecyclerView.NO_POSITION && pos != RecyclerView.NO_POSITION) {
            // The range check is inclusive: with visible rows 3..8, a membership item at 5 gives
            // true and one at 9 gives false.
            tabFragment.viewModel?.setRefreshing(first <= pos && last >= pos)
        }
        if (tabFragment.initModel?.disableStickyDecoration == true) {
            // Walk back from the first visible position to the nearest menu header and report its highlight id
            val layoutManager = tabFragment.requireView().findViewById<ZTouchInterceptRecyclerView>(R.id.recyclerView).layoutManager as? SpanLayoutConfigGridLayoutManager
            // The position stays -1 when the layout manager is not a
            // SpanLayoutConfigGridLayoutManager, so the loop is skipped. If there is no header at
            // or above the first row, nothing is reported.
            var mFirstVisibleItemPosition = layoutManager?.findFirstVisibleItemPosition() ?: -1
            while (mFirstVisibleItemPosition >= 0) {
                val data: MenuHeaderData? =
                    tabFragment.menuAdapter?.getItemOrNull(mFirstVisibleItemPosition) as? MenuHeaderData
                if (data != null) {
                    tabFragment.viewModel?.onCategoryClicked(data.getHighlightId())
                    break
                }
                mFirstVisibleItemPosition--
            }
        }
    }

}
