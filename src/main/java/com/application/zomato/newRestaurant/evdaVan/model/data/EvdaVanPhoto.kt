/*
 * Extends the shared photo details model with two caption colour strings read from JSON, used by
 * section carousels and image grids.
 */
package com.application.zomato.newRestaurant.evdaVan.model.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.zdatakit.restaurantModals.ZPhotoDetails

class EvdaVanPhoto : ZPhotoDetails() {

    @Expose
    @SerializedName("caption_text_color")
    var captionTextColor: String? = null

    @Expose
    @SerializedName("caption_bg_color")
    var captionBgColor: String? = null
}
