/*
 * Declares the contract for loading points of interest asynchronously, delivered as locations.
 */
package app.location.data.fetch

import app.network.Callback
import com.library.zomato.ordering.location.model.ZomatoLocation

interface PoiListFetcher {
    fun fetchPois(callback: Callback<in List<ZomatoLocation>>)
}
