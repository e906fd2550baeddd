/*
 * Applies each page model emitted through LiveData to the timeline fragment, updating each part of
 * the page only when its matching update flag is set. A single emission can therefore change the
 * overlay, the list, the page title, the request type and the load-more footer independently. The
 * flags are checked in a fixed order, and the load-more block comes last because it can return
 * early.
 */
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
        // This cast is not checked against T, so the observer works only on LiveData that emits
        // DineTimelinePageModel; any other value throws ClassCastException.
        val pageModel = t as DineTimelinePageModel

        if (pageModel.updateNitroOverlayData) {
            // requireView throws when the fragment has no view, so emissions must arrive while the
            // view exists.
            timelineFragment.requireView().findViewById<NitroOverlay<NitroOverlayData>>(R.id.overlay).setItem(pageModel.nitroOverlayData)
        }

        if (pageModel.updateRvItems) {
            timelineFragment.adapter.setItems(pageModel.rvItems)
        }

        if (pageModel.updatePageHeader) {
            timelineFragment.listener?.setPageTitle(pageModel.headerData)
        }

        if (pageModel.updateRequestType) {
            // A null requestType leaves the fragment's current value unchanged, even when the flag
            // is set.
            pageModel.requestType?.let { type ->
                timelineFragment.requestType = type
            }
        }

        if(pageModel.updateLoadMoreRequestStatus) {
            // Without a state the method returns here, and because this is the last block nothing
            // else is skipped.
            val type = pageModel.loadMoreRequestState ?: return
            timelineFragment.adapter.let { adapter ->
                when (type) {
                    UniversalAdapter.LoadMoreRequestState.STARTED,
                    UniversalAdapter.LoadMoreRequestState.ERROR -> adapter.updateLoadMoreState(type)
                    // FINISHED also appends rvItems with insertItems, whereas updateRvItems uses
                    // setItems.
                    UniversalAdapter.LoadMoreRequestState.FINISHED -> {
                        // The footer state changes first, and then the new page's rows are added
                        // after the existing ones.
                        adapter.updateLoadMoreState(type)
                        adapter.insertItems(pageModel.rvItems)
                    }
                    else -> {}
                }
            }
        }
    }
}
