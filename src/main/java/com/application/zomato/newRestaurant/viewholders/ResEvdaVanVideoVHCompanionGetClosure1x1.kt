/*
 * Wraps a video view holder as a no-argument function that returns the holder's adapter position
 * at each call.
 */
package com.application.zomato.newRestaurant.viewholders

import app.restaurant.viewholders.ResEvdaVanVideoViewHolder

class ResEvdaVanVideoVHCompanionGetClosure1x1(private val videoHolder: ResEvdaVanVideoViewHolder) :
    () -> Int {
    override fun invoke(): Int {
        return videoHolder.adapterPosition
    }
}
