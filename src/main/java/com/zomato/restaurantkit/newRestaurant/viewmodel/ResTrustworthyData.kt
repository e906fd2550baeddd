/*
 * Holds the title, description and badge image text for one item; all three may be null.
 */
package com.zomato.restaurantkit.newRestaurant.viewmodel

import com.zomato.restaurantkit.newRestaurant.models.CustomRestaurantData

data class ResTrustworthyData(val title: String?, val description: String?, val badgeImage: String?) : CustomRestaurantData {

    override fun getType(): Int = 152
}
