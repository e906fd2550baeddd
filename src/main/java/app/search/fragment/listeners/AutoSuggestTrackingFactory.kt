/*
 * Builds the location body for search requests from the current state of LocationController,
 * passing fields in the constructor's positional order.
 */
package app.search.fragment.listeners

import app.location.core.LocationController
import app.search.api.SearchApi

object AutoSuggestTrackingFactory {

    @JvmStatic
    fun createTrackingData(): SearchApi.SearchUrls.LocationPostBody {
        val helper = LocationController.Companion
        return SearchApi.SearchUrls.LocationPostBody(
            helper.entityType,
            helper.entityId.toString(),
            helper.place?.placeType.orEmpty(),
            helper.place?.placeId.orEmpty(),
            helper.place?.placeName.orEmpty(),
            helper.place?.placeCellId.orEmpty(),
            helper.cityId.toString()
        )
    }
}
