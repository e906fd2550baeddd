/*
 * Gson reads a list of image-tag items and a layout orientation into this model, which can be
 * passed around as a UniversalRvData row.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.imagebottomcontainer

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

/**
 * Both fields are nullable, so readers must handle a missing items list or orientation; VERTICAL
 * is only the Kotlin constructor default.
 */
data class ImageTagBottomContainer(
    @SerializedName("items")
    @Expose
    val items: List<ImageTagBottomContainerItem>? = null,

    @SerializedName("orientation")
    @Expose
    val orientation: Orientation? = Orientation.VERTICAL
) : UniversalRvData
