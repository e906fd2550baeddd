/*
 * A restaurant section header that reuses HeaderItemData's title, subtitle, description and
 * padding flag, adding only the fixed list type 116.
 */
package com.zomato.restaurantkit.newRestaurant.models.kt

import com.zomato.restaurantkit.newRestaurant.models.CustomRestaurantData

import app.caption.model.HeaderItemData

open class RestaurantSectionHeaderData(title: String?, subtitle: String?, description: String?, withBottomPadding: Boolean)
    : HeaderItemData(title, subtitle, description, withBottomPadding), CustomRestaurantData {

    override fun getType() = 116
}
