/*
 * Describes one grid tile with an image, a title, a subtitle, its own type string and a deeplink
 * string. It is the item type of CoreFeaturesGridModel and of CarouselData's feature list.
 */
package com.library.zomato.ordering.restaurant.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.library.garsario.reviews.display.model.RestaurantSectionItem
import com.zomato.ui.lib.data.image.ImageData
import com.zomato.ui.lib.data.text.TextData

class DeepLinkGridDataModel : RestaurantSectionItem {
    @Expose
    @SerializedName("image")
    var image: ImageData? = null

    @Expose
    @SerializedName("type")
    var type: String? = null

    @Expose
    @SerializedName("title")
    var title: TextData? = null

    @Expose
    @SerializedName("subtitle")
    var subtitle: TextData? = null

    @Expose
    @SerializedName("deeplink")
    var deepLink: String? = null
}
