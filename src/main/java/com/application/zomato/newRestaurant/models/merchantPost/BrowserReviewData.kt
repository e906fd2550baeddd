/*
 * Wraps a nullable, replaceable review as restaurant list data whose getType always returns 125.
 */
package com.application.zomato.newRestaurant.models.merchantPost

import com.zomato.restaurantkit.newRestaurant.models.CustomRestaurantData
import com.zomato.zdatakit.restaurantModals.Review

class BrowserReviewData(var review: Review?) : CustomRestaurantData {

    override fun getType(): Int {
        return 125
    }

}
