/*
 * Carries an optional brand logo URL and its background colour as a hex string, both read from
 * JSON by Gson.
 */
package com.library.zomato.ordering.restaurant.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class BrandLogoItemData(
    @Expose
    @SerializedName("url")
    var url: String? = null,

    @Expose
    @SerializedName("bg_color_hex")
    var bg_color_hex: String? = null
) : Serializable
