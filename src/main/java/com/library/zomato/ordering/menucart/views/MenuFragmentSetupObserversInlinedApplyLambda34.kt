/*
 * Opens a review screen: the pair's second element, typed as RestaurantCompact, supplies id, name
 * and location fields copied into a new RestaurantCompact, whose id and the pair's string go to
 * the review router's createReviewIntent, and the returned intent is started from the fragment.
 */
package com.library.zomato.ordering.menucart.views

import app.di.ProviderRegistry
import app.bridge.ReviewRouter
import com.library.zomato.ordering.data.Restaurant
import com.zomato.zdatakit.restaurantModals.RestaurantCompact
import com.zomato.zdatakit.restaurantModals.RestaurantLocation

class MenuFragmentSetupObserversInlinedApplyLambda34(
    private val fragment: MenuFragment,
) : (Pair<String?, Restaurant?>) -> Unit {
    override fun invoke(pair: Pair<String?, Restaurant?>) {
        val first = pair.first
        val second: RestaurantCompact? = pair.second
        val id = second?.id
        val location = second?.location
        // Rebuild a compact copy of the restaurant to open the review screen with
        val restaurantLocation = RestaurantLocation(
            location?.address,
            second?.name,
            location?.latitude,
            location?.longitude,
            location?.address,
            location?.city,
            location?.mapImageUrlWithoutSize,
            location?.locality
        )
        // A null restaurant still yields a review intent, with id 0 and a location made entirely
        // of nulls.
        val restaurantCompact = RestaurantCompact(id ?: 0, second?.name, restaurantLocation)
        val activity = fragment.activity
        // Without an attached activity no intent is built or started.
        if (activity != null) {
            (ProviderRegistry.provider as ReviewRouter).createReviewIntent(
                activity,
                restaurantCompact.id, first, null
            ).let(
                fragment::startActivity
            )
        }
    }
}
