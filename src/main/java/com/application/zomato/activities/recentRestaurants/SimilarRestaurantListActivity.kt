/*
 * Shows restaurants similar to the one passed in: the base screen gets its list from a
 * SimilarRestaurantsSource built on this activity's intent extras, plus fixed trigger and
 * source-page strings.
 */
package com.application.zomato.activities.recentRestaurants

import similar.restaurant.BaseSimilarActivity
import similar.restaurant.SimilarRestaurantsModel
import app.restaurant.similar.SimilarRestaurantsSource

class SimilarRestaurantListActivity : BaseSimilarActivity() {
    override fun getDataSource(): SimilarRestaurantsModel.DataSource {
        return SimilarRestaurantsSource(this.intent?.extras)
    }

    override fun getTriggerIdentifier(): String {
        return "similar_restaurant"
    }

    override fun getSourcePage(): String {
        return "similar_restaurant_page"
    }

    companion object
}
