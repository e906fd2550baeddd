/*
 * Section header text item that applies the given color as its text color.
 */
package com.application.zomato.newRestaurant.evdaVan.model

import com.zomato.restaurantkit.newRestaurant.models.kt.ItemResTextData

class EditorialSectionHeaderData(text: String, color: Int) : ItemResTextData(text, 2, -2147483647, 0, 0, 0) {
    init {
        textColor = color
    }
}
