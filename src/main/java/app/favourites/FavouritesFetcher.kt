/*
 * Abstracts fetching the favourites list, delivering a GlobalSearchResponse or a failure through a
 * Callback.
 */
package app.favourites

import app.network.Callback
import com.library.tonguestun.faworderingsdk.globalsearch.api.models.GlobalSearchResponse

interface FavouritesFetcher {
    fun fetchFavourites(callback: Callback<in GlobalSearchResponse?>)
}
