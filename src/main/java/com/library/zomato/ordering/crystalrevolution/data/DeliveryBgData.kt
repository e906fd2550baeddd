/*
 * Background for the delivery section: a list of colors, an image and an anchor height, each left
 * null when its key is absent.
 */
package com.library.zomato.ordering.crystalrevolution.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.image.ImageData

import java.util.ArrayList

data class DeliveryBgData(
    @SerializedName("colors") @Expose val colors: ArrayList<ColorData>?,
    @SerializedName("image") @Expose val image: ImageData?,
    @SerializedName("anchor_height") @Expose val anchorHeight: Double?

)
