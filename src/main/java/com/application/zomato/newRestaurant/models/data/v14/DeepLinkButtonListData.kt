/*
 * Groups DeepLinkButtonData items under the generic multiple-item restaurant section base and adds
 * a title read from "title".
 */
package com.application.zomato.newRestaurant.models.data.v14

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.restaurant.data.RestaurantSectionMultipleItemData
import com.zomato.ui.lib.data.text.TextData

class DeepLinkButtonListData : RestaurantSectionMultipleItemData<DeepLinkButtonData>() {
    /**
     * Internal, so code outside this module cannot read or set the title.
     */
    @Expose
    @SerializedName("title")
    internal var title: TextData? = null
}
