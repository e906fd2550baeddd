/*
 * Builds the title and subtitle for a "been here" restaurant card from a marked flag and a visit
 * count. Both are computed from the current values each time they are read, so updating the
 * mutable fields changes the text.
 */
package com.application.zomato.newRestaurant.models

import com.application.zomato.R
import com.zomato.restaurantkit.newRestaurant.models.CustomRestaurantData

import app.restaurant.share.ValueObject
import com.zomato.commons.helpers.ResourceUtils

class ResBeenHereData(var isBeenHereMarked: Boolean, var beenHereCount: Int) : ValueObject(), CustomRestaurantData {

    val subTitle: String
        get() {
            // A count of zero or less gives the "be the first" string. A count of 1 gives the
            // singular string formatted with 1, and a count of 5 gives the plural string formatted
            // with 5.
            return if (beenHereCount <= 0) {
                ResourceUtils.getString(R.string.be_first_one_been_here)
            } else beenHereCount
                .let { ResourceUtils.getString(if (it == 1) R.string.special_beenhere_person_subtitle else R.string.special_beenhere_people_subtitle, it) }
        }

    val title: String
        get() = if (isBeenHereMarked) ResourceUtils.getString(R.string.you_have_been_here) else ResourceUtils.getString(R.string.have_you_been_here)

    /**
     * Returns a fixed type value for this card kind.
     */
    override fun getType(): Int {
        return 144
    }
}
