/*
 * A menu section header row with a non-null title, reported as list type 118.
 */
package com.zomato.restaurantkit.newRestaurant.models.kt

import com.zomato.restaurantkit.newRestaurant.models.CustomRestaurantData

class MenuSectionHeaderData(val title: String) : CustomRestaurantData {

    override fun getType() = 118
}
