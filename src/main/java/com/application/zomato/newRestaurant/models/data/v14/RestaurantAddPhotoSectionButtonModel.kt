/*
 * Wraps one DeepLinkButtonData, read from the JSON key "button", as a restaurant section item.
 */
package com.application.zomato.newRestaurant.models.data.v14

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.restaurant.data.BaseRestaurantSectionItemData

class RestaurantAddPhotoSectionButtonModel : BaseRestaurantSectionItemData() {
    /**
     * Stays null until Gson sets it or a caller assigns it.
     */
    @Expose
    @SerializedName("button")
    var buttonData : DeepLinkButtonData?= null
}
