/*
 * Turns each Resource result of a collection request into list and overlay updates on the
 * fragment. What happens depends on both the result status and the view model's current request
 * type. A NORMAL success rebuilds the list behind a header card, and a LOAD_MORE success appends
 * rows. A failure or a loading state either changes the overlay or flags the load-more row. The
 * fragment's adapter, overlay and view model are read and written on every call.
 */
package app.collections.listeners

import androidx.lifecycle.Observer
import collection.model.response.CollectionApiResponseV2
import com.application.zomato.collections.v14.views.CollectionDetailsFragment
import com.application.zomato.nitro.home.listfragment.rv.data.HomeSmallCardData
import com.library.zomato.ordering.home.RequestType
import com.zomato.commons.network.Resource
import com.zomato.ui.lib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

class CollectionDataObserver<T>(val fragment: CollectionDetailsFragment) :
    Observer<Resource<CollectionApiResponseV2>> {
    override fun onChanged(result: Resource<CollectionApiResponseV2>?) {
        // A null result, or one with no status, is ignored and leaves the screen unchanged.
        if (result?.status != null) {
            when (result.status) {
                Resource.Status.SUCCESS -> {
                    // Any success marks load-more as FINISHED and sets overlay type 0, even when
                    // no data came back.
                    fragment.adapter.updateLoadMoreStateDefaults(UniversalAdapter.LoadMoreRequestState.FINISHED)
                    fragment.homeNitroOverlay.setOverlayType(0)
                    val response = result.data
                    if (response != null) {
                        // The request type decides whether the response replaces or extends the
                        // list. Any other type, or null data, changes nothing beyond the two calls
                        // above.
                        when (fragment.collectionDetailsViewModel.getNetworkRequestType()) {
                            RequestType.NORMAL -> {
                                // The first page starts with the collection's header card
                                val list = ArrayList<UniversalRvData>()
                                // A null restaurant count is shown as 0.
                                list.add(
                                    HomeSmallCardData(
                                        response.getName(),
                                        response.subtitle,
                                        response.getNumRestaurants() ?: 0,
                                        response.getImageUrl(),
                                        null,
                                        null,
                                        0
                                    )
                                )
                                fragment.appendResponseItems(response, list)
                                // setItems replaces the whole list, so a NORMAL request drops rows
                                // left from earlier pages.
                                fragment.adapter.setItems(list)
                            }

                            RequestType.LOAD_MORE -> {
                                val list = ArrayList<UniversalRvData>()
                                fragment.appendResponseItems(response, list)
                                // insertItems appends after existing rows; the header card is added
                                // only on the initial request.
                                fragment.adapter.insertItems(list)
                            }

                            else -> {}
                        }
                    }
                }

                // A failed first load switches the overlay to size 1 and type 1. A failed page
                // keeps the rows already shown and only flags the load-more row as ERROR.
                Resource.Status.ERROR -> when (fragment.collectionDetailsViewModel.getNetworkRequestType()) {
                    RequestType.NORMAL -> {
                        fragment.homeNitroOverlay.setSizeType(1)
                        fragment.homeNitroOverlay.setOverlayType(1)
                    }

                    RequestType.LOAD_MORE -> {
                        fragment.adapter.updateLoadMoreStateDefaults(UniversalAdapter.LoadMoreRequestState.ERROR)
                    }

                    else -> {}
                }

                // LOAD_MORE requests leave the overlay alone while loading, so existing rows stay
                // visible during paging.
                Resource.Status.LOADING -> if (fragment.collectionDetailsViewModel.getNetworkRequestType() != RequestType.LOAD_MORE) {
                    fragment.homeNitroOverlay.setOverlayType(2)
                }

                else -> {}
            }
        }
    }
}
