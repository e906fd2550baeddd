/*
 * Holds an empty-section item whose kind is fixed at construction, while its two nullable texts
 * can change later.
 */
package com.zomato.restaurantkit.newRestaurant.viewmodel

import com.zomato.restaurantkit.newRestaurant.models.CustomRestaurantData

class EmptySectionData(val emptyViewType: EmptyViewType) : CustomRestaurantData {
    var emptyErrorDesc: String? = null
    var emptyActionText: String? = null

    enum class EmptyViewType {
        REVIEW
    }

    override fun getType(): Int = 157
}
