/*
 * Holds the restaurant and the loaded albums for the photo list, and starts album requests.
 * fetchAlbums clears the albums, tells the target through onComplete, then asks the fetcher for
 * page 0. PhotoAlbumsCallback later fills in the albums and reports back.
 */
package app.presenters.photos

import android.os.Bundle
import app.ui.action.ActionData2
import app.utils.CollectionUtils
import com.zomato.zdatakit.restaurantModals.PhotoAlbum
import com.zomato.zdatakit.restaurantModals.RestaurantCompact

class PhotoRepository(private val dataFetcher: PhotoDataFetcher, private val pageSize: Int, bundle: Bundle?) : ActionData2<ActionData2.ActionCallback?>(bundle) {

    var restaurant: RestaurantCompact? = bundle?.getSerializable("REST_COMPACT") as RestaurantCompact?
    var restaurantId: Int = restaurant?.id ?: 0
    var albums: ArrayList<PhotoAlbum?>? = null

    fun fetchAlbums() {
        SharedInstance.instance
        if (restaurantId == 0) {
            CollectionUtils.isNullOrEmpty(null)
        }
        albums = null
        if (target != null) {
            target!!.onComplete()
        }

        dataFetcher.fetchPhotos(restaurantId.toLong(), pageSize, DEFAULT_PAGE, PhotoAlbumsCallback(this))
    }

    companion object {
        const val DEFAULT_PAGE = 0
    }
}
