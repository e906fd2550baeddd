/*
 * Describes a promo code offer block parsed from JSON: a list of image-text snippet items, an
 * optional header, and a background color. Each part defaults to null, so code that reads them
 * must handle a missing key.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type15.V2ImageTextSnippetDataType15

import java.io.Serializable

data class PromoCodeOfferData(
        @SerializedName("items")
        @Expose
        val items: List<V2ImageTextSnippetDataType15>? = null,
        @SerializedName("header")
        @Expose
        val header: PromoHeaderData? = null,
        @SerializedName("bg_color")
        @Expose
        val bgColor: ColorData? = null): Serializable
