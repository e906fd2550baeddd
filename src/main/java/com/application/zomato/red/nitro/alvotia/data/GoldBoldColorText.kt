/*
 * Text item that passes fixed arguments to ItemResTextData and then sets the gravity the caller
 * supplies.
 */
package com.application.zomato.red.nitro.alvotia.data

import com.zomato.restaurantkit.newRestaurant.models.kt.ItemResTextData

class GoldBoldColorText(text: CharSequence, typeFace: Int, gravity: Int) : ItemResTextData(text, 5, typeFace, 0, 0, 0) {
    init {
        this.gravity = gravity
    }
}
