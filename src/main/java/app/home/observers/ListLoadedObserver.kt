/*
 * Reacts to a newly loaded home list. It ends refreshing and load-more, hides the list and sticky
 * header, swaps in the new items, refreshes the filter pills and restores the saved scroll state.
 * It then posts ShowListRunnable to show everything again 500 ms later. Because the views are
 * hidden first, the replacement and scroll restore happen out of sight. The visible state returns
 * only through that delayed runnable.
 */
package app.home.observers

import android.view.View
import androidx.lifecycle.Observer
import com.library.zomato.ordering.R
import com.library.zomato.ordering.home.HomeListFragment
import com.zomato.ui.android.sticky.StickyHeadContainer
import com.zomato.ui.lib.organisms.snippets.video.toro.widget.Container
import com.zomato.ui.lib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

class ListLoadedObserver(private val fragment: HomeListFragment) : Observer<Any?> {
    override fun onChanged(data: Any?) {

        val finalDataList: List<UniversalRvData>? = data as List<UniversalRvData>?

        fragment.stopRefreshing()
        fragment.adapter.updateLoadMoreState(UniversalAdapter.LoadMoreRequestState.FINISHED)
        fragment.view?.findViewById<Container>(R.id.homeRecyclerView)?.let {
            // INVISIBLE keeps the list in layout while it is hidden. The sticky header is instead
            // removed from layout with GONE.
            it.visibility = View.INVISIBLE
        }
        fragment.view?.findViewById<StickyHeadContainer>(R.id.stickyHeaderContainer)?.let {
            it.visibility = View.GONE
        }

        // Null data throws here, since the list is force-unwrapped.
        fragment.adapter.replaceItems(finalDataList!!)
        fragment.updateFilterPills(true)
        fragment.childNitroOverlay?.setOverlayType(3)
        fragment.view?.findViewById<Container>(R.id.homeRecyclerView)?.let {
            // This runs after replaceItems, so the restored state applies to the new items.
            it.layoutManager?.onRestoreInstanceState(fragment.viewModel.getPreFetchedResultCurrentState())
        }

        // If the list view is missing, no reveal is scheduled.
        fragment.view?.findViewById<Container>(R.id.homeRecyclerView)?.postDelayed(
            ShowListRunnable(fragment),
            500L
        )
    }
}
