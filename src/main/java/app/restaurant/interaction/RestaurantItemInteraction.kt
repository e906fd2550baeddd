package app.restaurant.interaction

import com.application.zomato.newRestaurant.models.models_v14.rendererdata.RestaurantSectionHeaderRendererData

/**
 * Taps on the restaurant page's own items that no snippet listener covers.
 */
interface RestaurantItemInteraction {
    /** The disclosure of a section header was tapped. */
    fun onDisclosureClicked(data: RestaurantSectionHeaderRendererData)
}
