/*
 * Wraps a titled section whose items are typed as CFTDetailsSectionItemData, with the title read
 * from the JSON key "title".
 */
package com.application.zomato.newRestaurant.models.data.v14

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.restaurant.data.RestaurantSectionSingleItemData
import com.zomato.ui.lib.data.text.TextData

/**
 * title is a var, so it can be replaced after parsing.
 */
data class CFTDetailsData(
    @Expose
    @SerializedName("title")
    var title : TextData?
) : RestaurantSectionSingleItemData<CFTDetailsSectionItemData>()
