/*
 * Function value that reads the holder's adapterPosition on every call, so callers get the current
 * position rather than one captured earlier.
 */
package com.application.zomato.newRestaurant.evdaVan.viewHolder

import app.editorial.review.ui.EvdaVanVideoHolder
class EvdaVanVideoVHCompanionGetClosure6x1(
    private val holder: EvdaVanVideoHolder
) : (() -> Int) {
    override fun invoke(): Int {
        return holder.adapterPosition
    }
}
