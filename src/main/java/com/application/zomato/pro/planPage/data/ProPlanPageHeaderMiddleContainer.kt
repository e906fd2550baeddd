/*
 * Holds the header's middle area: an optional background image and a list of entries, each parsed
 * into ProPlanPageHeaderMiddleContainerItem.
 */
package com.application.zomato.pro.planPage.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.image.ImageData

import java.io.Serializable

data class ProPlanPageHeaderMiddleContainer(
    @SerializedName("bg_image") @Expose val bgImage: ImageData? = null,
    @SerializedName("items") @Expose val items: List<ProPlanPageHeaderMiddleContainerItem>? = null
) : Serializable
