/*
 * Describes one label built from several text pieces, with an optional leading image and a
 * background colour, each read from the JSON key named on it.
 */
package com.zomato.ui.lib.organisms.snippets.deals.type1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.image.ImageData

import java.io.Serializable

/**
 * All three fields are nullable and default to null, so a label may carry any mix of them.
 */
class CompositeTextLabel(
    @Expose
    @SerializedName("labels")
    var labels: List<CompositeTextLabelItem>? = null,
    @Expose @SerializedName("prefix_image") var prefixImage: ImageData? = null,
    @Expose @SerializedName("bg_color") var bgColor: ColorData? = null
) : Serializable
