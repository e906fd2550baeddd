/*
 * Gson model for an advisory block with a title, a subtitle, their colors and an image, each
 * defaulting to an empty string when built in Kotlin without that argument. It also acts as
 * restaurant and recycler-view item data.
 */
package com.zomato.restaurantkit.newRestaurant.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.restaurantkit.newRestaurant.models.CustomRestaurantData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import app.restaurant.share.ValueObject
import java.io.Serializable

data class FakeReviewAdvisoryData(
    @SerializedName("title")
    @Expose
    val title: String? = "",
    @SerializedName("title_color")
    @Expose
    val titleColor: String? = "",
    @SerializedName("subtitle")
    @Expose
    val subtitle: String? = "",
    @SerializedName("subtitle_color")
    @Expose
    val subtitleColor: String? = "",
    @SerializedName("image")
    @Expose
    val image: String? = ""
) : ValueObject(), Serializable, CustomRestaurantData , UniversalRvData {
    /**
     * Every instance reports 167, whatever its field contents.
     */
    override fun getType() = 167
}
