/*
 * Implements FavouritesFetcher by enqueuing the service's favourites request asynchronously and
 * adapting the RetrofitCallback result onto the app's Callback, where a success passes the
 * response through and an error goes to onFailure.
 */
package app.favourites

import app.network.Callback
import com.library.tonguestun.faworderingsdk.globalsearch.api.models.GlobalSearchResponse
import com.library.tonguestun.faworderingsdk.network.RetrofitCallback

class FavouritesRepository2(private val service: FavouritesService) :
    FavouritesFetcher {

    override fun fetchFavourites(callback: Callback<in GlobalSearchResponse?>) {
        service.getFavourites().enqueue(FavouritesCallback(callback))
    }

    class FavouritesCallback(
        private val callback: Callback<in GlobalSearchResponse?>
    ) : RetrofitCallback<GlobalSearchResponse>() {

        override fun onSuccess(response: GlobalSearchResponse) {
            callback.onSuccess(response)
        }

        /**
         * The Throwable reaches the caller unchanged, with no retry or wrapping here.
         */
        override fun onError(e: Throwable) {
            callback.onFailure(e)
        }
    }
}
