package app.dine.timeline.ui

import androidx.lifecycle.Observer
import com.library.zomato.ordering.R
import com.library.zomato.ordering.dine.history.timeline.data.DineTimelinePageModel
import com.library.zomato.ordering.dine.history.timeline.view.DineTimelineFragment
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.ui.lib.utils.rv.adapter.UniversalAdapter

class DineTimelinePageObserver<T>(private val timelineFragment: DineTimelineFragment) : Observer<T> {
    override fun onChanged(t: T) {
        // Unchecked cast, so only DineTimelinePageModel values may be posted to this observer.
        val pageModel = t as DineTimelinePageModel

        // Each update flag is checked on its own, so one model can apply several changes in this
        // order.
        if (pageModel.updateNitroOverlayData) {
            timelineFragment.requireView().findViewById<NitroOverlay<NitroOverlayData>>(R.id.overlay).item = pageModel.nitroOverlayData
        }

        if (pageModel.updateRvItems) {
            timelineFragment.adapter.setItems(pageModel.rvItems)
        }

        if (pageModel.updatePageHeader) {
            timelineFragment.listener?.setPageTitle(pageModel.headerData)
        }

        if (pageModel.updateRequestType) {
            pageModel.requestType?.let { type ->
                timelineFragment.requestType = type
            }
        }

        if(pageModel.updateLoadMoreRequestStatus) {
            // With no load-more state, this block does nothing.
            val type = pageModel.loadMoreRequestState ?: return
            timelineFragment.adapter.let { adapter ->
                when (type) {
                    UniversalAdapter.LoadMoreRequestState.LOADING,
                    UniversalAdapter.LoadMoreRequestState.ERROR -> adapter.updateLoadMoreState(type)
                    // NO_ACTION also passes rvItems to addItems, whereas updateRvItems uses
                    // setItems.
                    UniversalAdapter.LoadMoreRequestState.NO_ACTION -> {
                        adapter.updateLoadMoreState(type)
                        adapter.addItems(pageModel.rvItems)
                    }
                    else -> {}
                }
            }
        }
    }
}
