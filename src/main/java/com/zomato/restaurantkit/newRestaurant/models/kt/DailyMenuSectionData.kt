/*
 * Row data for one daily-menu entry with a title, price text and description, reported as list
 * type 117.
 */
package com.zomato.restaurantkit.newRestaurant.models.kt

import com.zomato.restaurantkit.newRestaurant.models.CustomRestaurantData

import app.list.item.Typed

import java.io.Serializable

class DailyMenuSectionData(val title: String?, val priceText: String?, val description: String?) : CustomRestaurantData, Serializable, Typed {
    /**
     * This is on by default, so callers must clear it to drop the padding.
     */
    var bottomPadding = true

    /**
     * Callers with only a title and a price get an empty description instead of null.
     */
    constructor(title: String, priceText: String) : this(title, priceText, "")

    override fun getType() = 117
}
