/*
 * Serves a similar-restaurants list and header that are already placed in a Bundle, and hands them
 * to the presenter without any loading.
 */
package app.restaurant.similar

import android.os.Bundle
import app.utils.CollectionUtils
import com.zomato.zdatakit.restaurantModals.RestaurantCompact
import similar.restaurant.RestaurantListPresenter
import similar.restaurant.SimilarRestaurantsModel

class SimilarRestaurantsSource(args: Bundle?): SimilarRestaurantsModel.DataSource {
    val restaurants: ArrayList<RestaurantCompact>?
    val header: String?

    init {
        restaurants = args?.getSerializable("similar_restaurant_list") as? ArrayList<RestaurantCompact>
        header = args?.getString("similar_restaurant_header")
    }

    override fun fetch(listener: SimilarRestaurantsModel.DataSource.Listener?) {
        if (CollectionUtils.isNullOrEmpty(restaurants)) {
            (listener as RestaurantListPresenter).model.target?.onError("")
        } else {
            (listener as RestaurantListPresenter).onRestaurantsLoaded(restaurants)
        }
    }

    /**
     * A missing header gives an empty title, never null.
     */
    override fun getTitle(): String? {
        return header ?: ""
    }

    companion object
}
