/*
 * Function value that reads the holder's adapterPosition on every call, so callers get the current
 * position rather than one captured earlier.
 */
package com.application.zomato.newRestaurant.evdaVan.viewHolder

import app.editorial.review.ui.LocationVideoHolder

class LocationVideoSnippetVHCompanionGetClosure1x1(
    private val holder: LocationVideoHolder
) : (() -> Int) {
    override fun invoke(): Int {
        return holder.adapterPosition
    }
}
