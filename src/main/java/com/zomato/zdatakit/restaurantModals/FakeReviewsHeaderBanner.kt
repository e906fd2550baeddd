/*
 * Immutable Gson model for a header banner's title, subtitle, icon image and their colors, with
 * equals, hashCode and copy generated because it is a data class.
 */
package com.zomato.zdatakit.restaurantModals

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Each property defaults to an empty string but is nullable, so a JSON null for a key replaces
 * that default with null.
 */
data class FakeReviewsHeaderBanner(
    @Expose
    @SerializedName("title")
    val title: String? = "",

    @Expose
    @SerializedName("title_color")
    val titleColor: String? = "",

    @Expose
    @SerializedName("subtitle")
    val subtitle: String? = "",

    @Expose
    @SerializedName("subtitle_color")
    val subtitleColor: String? = "",

    @Expose
    @SerializedName("icon_image")
    val image: String? = "",

    @Expose
    @SerializedName("background_color")
    val backgroundColor: String? = ""
): Serializable
