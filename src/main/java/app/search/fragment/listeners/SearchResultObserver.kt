/*
 * Observes search results and updates the fragment from each resource. Loaded data goes to
 * onSearchResultsLoaded. Loading and error states are shown in a place chosen by the view model's
 * request type: types 0 and 1 use the NitroOverlay, and types 2 and 3 use the adapter's load-more
 * state. Views are looked up through requireView on every update, so updates must arrive while the
 * fragment's view exists.
 */
package app.search.fragment.listeners

import app.home.observers.OverlayViewHolder
import com.library.zomato.ordering.R
import com.library.zomato.ordering.searchv14.SearchV14Fragment
import com.library.zomato.ordering.searchv14.viewholders.HorizontalPillView
import com.zomato.commons.network.Resource
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.utils.rv.adapter.UniversalAdapter
import androidx.lifecycle.Observer

class SearchResultObserver(private val fragment: SearchV14Fragment) : Observer<Resource<List<UniversalRvData>>> {
    override fun onChanged(resource: Resource<List<UniversalRvData>>?) {
        // A null resource, a null status, or an ordinal outside 0 to 2 changes nothing.
        if (resource == null) {
            return
        }

        // Status ordinals: 0 = data loaded, 1 = error, 2 = loading
        when (resource.status?.ordinal) {
            // data is asserted non-null here, so a loaded resource without a list throws.
            0 -> fragment.onSearchResultsLoaded(resource.data!!)
            2 -> when (fragment.searchViewModel.requestType.ordinal) {
                // Type 0 clears the sticky pills and the results before showing overlay type 3, so
                // no old results remain while loading.
                0 -> {
                    fragment.requireView().findViewById<HorizontalPillView>(R.id.stickyPillView).adapter?.clear()
                    fragment.searchAdapter.clear()
                    fragment.requireView().findViewById<NitroOverlay<NitroOverlayData>>(R.id.searchNitroOverlay).setOverlayType(3)
                }
                1 -> fragment.requireView().findViewById<NitroOverlay<NitroOverlayData>>(R.id.searchNitroOverlay).setOverlayType(0)
                2 -> fragment.searchAdapter.updateLoadMoreState(
                    UniversalAdapter.LoadMoreRequestState.STARTED,
                    OverlayViewHolder.OverlayPayload.LoadingPayload(fragment.defaultBackgroundColor))
                3 -> fragment.searchAdapter.updateLoadMoreState(
                    UniversalAdapter.LoadMoreRequestState.STARTED,
                    OverlayViewHolder.OverlayPayload.LoadingPayload(fragment.defaultBackgroundColor))
            }
            1 -> {
                val errorMessage = resource.message
                when (fragment.searchViewModel.requestType.ordinal) {
                    // Only type 0 copies the message into the overlay's no-content data, using an
                    // empty string for null. Type 1 shows overlay 1 without updating the message.
                    0 -> {
                        fragment.requireView()
                            .findViewById<NitroOverlay<NitroOverlayData>>(R.id.searchNitroOverlay).data.noContentViewData.message =
                            errorMessage ?: ""
                        fragment.requireView().findViewById<NitroOverlay<NitroOverlayData>>(R.id.searchNitroOverlay)
                            .setOverlayType(1)
                    }
                    1 -> {
                        fragment.requireView().findViewById<NitroOverlay<NitroOverlayData>>(R.id.searchNitroOverlay)
                            .setOverlayType(1)
                    }
                    // Type 2 keeps a loading payload and passes the message separately, while type
                    // 3 puts the message inside an error payload.
                    2 -> {
                        fragment.searchAdapter.updateLoadMoreState(
                            UniversalAdapter.LoadMoreRequestState.ERROR,
                            OverlayViewHolder.OverlayPayload.LoadingPayload(fragment.defaultBackgroundColor),
                            errorMessage)
                    }
                    3 -> {
                        fragment.searchAdapter.updateLoadMoreState(
                            UniversalAdapter.LoadMoreRequestState.ERROR,
                            OverlayViewHolder.OverlayPayload.ErrorPayload(errorMessage))
                    }
                }
            }
        }
    }
}
