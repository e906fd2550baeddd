/*
 * Built like GoldBoldColorText but with a different fixed second argument; the caller supplies the
 * typeface and gravity.
 */
package com.application.zomato.red.nitro.alvotia.data

import com.zomato.restaurantkit.newRestaurant.models.kt.ItemResTextData

class SubHeaderText(text: CharSequence, typeFace: Int, gravity: Int) : ItemResTextData(text, 1, typeFace, 0, 0, 0) {
    init {
        this.gravity = gravity
    }
}
