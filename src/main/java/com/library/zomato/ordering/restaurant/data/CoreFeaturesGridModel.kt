/*
 * A grid section whose items are DeepLinkGridDataModel entries, with an optional subtitle read
 * from the "subtitle" key.
 */
package com.library.zomato.ordering.restaurant.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.text.TextData

class CoreFeaturesGridModel : RestaurantSectionMultipleItemData<DeepLinkGridDataModel>() {
    @Expose
    @SerializedName("subtitle")
    var subtitle: TextData? = null
}
