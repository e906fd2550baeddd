/*
 * Wraps a chef detail as restaurant list data with mutable expansion and feedback flags.
 */
package com.application.zomato.newRestaurant.models.kt

import com.application.zomato.data.ChefDetail
import com.zomato.restaurantkit.newRestaurant.models.CustomRestaurantData

class ChefDetailsViewData(chefDetail: ChefDetail) : CustomRestaurantData {
    val chefDetail: ChefDetail

    /**
     * Starts false and is only changed by callers, not here.
     */
    var isExpanded: Boolean = false

    var shouldShowFeedback: Boolean = true

    init {
        this.chefDetail = chefDetail
    }

    override fun getType(): Int {
        return 139
    }
}
