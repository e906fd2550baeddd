/*
 * Fills the shared similar-restaurants screen with recently viewed restaurants, using a
 * RecentSettingsProvider as the data source and fixed strings for the trigger and the source page.
 */
package com.application.zomato.activities.recentRestaurants

import similar.restaurant.BaseSimilarActivity
import similar.restaurant.SimilarRestaurantsModel
import app.restaurant.similar.RecentSettingsProvider

class RecentlyViewedRestaurantActivity : BaseSimilarActivity() {

    override fun getDataSource(): SimilarRestaurantsModel.DataSource {
        return RecentSettingsProvider()
    }

    override fun getTriggerIdentifier(): String {
        return "recently_viewed"
    }

    override fun getSourcePage(): String {
        return "recent_restaurant_page"
    }
}
