/*
 * Runnable that forwards a tracking event for the interaction's restaurant to its view, skipping
 * it when no view is attached.
 */
package app.restaurant.navigation

import com.application.zomato.newRestaurant.domain.presenters.RestaurantAdapterInteractionImpl

internal class TrackEventTask(val interaction: RestaurantAdapterInteractionImpl, val params: Map<String, String>) : Runnable {
    override fun run() {
        val view = interaction.view
        if (view != null) {
            // A null previous search id is sent as an empty string.
            view.trackEvent(interaction.resId, RestaurantAdapterInteractionImpl.getPreviousSearchId(interaction) ?: "", params)
        }
    }
}
