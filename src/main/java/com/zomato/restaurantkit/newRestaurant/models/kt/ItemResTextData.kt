/*
 * A styled text row for restaurant pages: the text with its view type, colour, paddings and
 * optional truncation settings. getType reads the mutable dataType, which defaults to 126, each
 * time it is called.
 */
package com.zomato.restaurantkit.newRestaurant.models.kt

import com.zomato.restaurantkit.newRestaurant.models.CustomRestaurantData

open class ItemResTextData(var text: CharSequence, var textViewType : Int, var textColor :Int, var topPadding :Int, var bottomPadding :Int, var sidePadding :Int, val lineSpacingExtra: Int = 0) : CustomRestaurantData {

    var expanded: Boolean = false
    var dataType: Int =  126
    override fun getType(): Int {
        return dataType
    }

    // Gravity.START
    var gravity: Int = 8388611
    var joiningText: String? = null
    var truncationActionText: CharSequence? = null
    /**
     * Starts at zero, and is meant to be paired with truncationActionText.
     */
    var truncationLength: Int = 0
    var shouldSetMovementMethod: Boolean = false
}
