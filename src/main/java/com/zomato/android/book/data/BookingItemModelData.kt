/*
 * Serializable booking view model that copies a RestaurantCompact's phones, support flags,
 * identity, locality, cuisines and rating snippets into flat fields.
 */
package com.zomato.android.book.data

import com.zomato.ui.lib.snippets.RatingSnippetItemData
import com.zomato.zdatakit.restaurantModals.RestaurantCompact
import java.io.Serializable

class BookingItemModelData : Serializable {

    var phoneList: List<String>? = null
    var isMedioSupport: Boolean? = null
    var isMezzoSupport: Boolean? = null

    /**
     * Stays 0 until init copies the restaurant's id.
     */
    var id: Int = 0
    var mezzoProvider: String? = null
    var name: String? = null
    var localityVerbose: String? = null
    var cuisineType: String? = null
    var diningRating: List<RatingSnippetItemData>? = null

    /**
     * Overwrites every field from restaurantCompact and returns this, so
     * BookingItemModelData().init(restaurant) builds and fills in one expression. Note that
     * cuisines is stored as cuisineType and ratingSnippetItemDataList as diningRating.
     */
    fun init(restaurantCompact: RestaurantCompact): BookingItemModelData {
        phoneList = restaurantCompact.phoneList
        isMedioSupport = restaurantCompact.isMedioSupport
        isMezzoSupport = restaurantCompact.isMezzoSupport
        id = restaurantCompact.id
        mezzoProvider = restaurantCompact.mezzoProvider
        name = restaurantCompact.name
        localityVerbose = restaurantCompact.localityVerbose
        cuisineType = restaurantCompact.cuisines
        diningRating = restaurantCompact.ratingSnippetItemDataList
        return this
    }

}
