/*
 * Holds the optional images shown at the top of the plan page header. Gson reads them from the
 * keys bg_image, image and image2, and the class is Serializable.
 */
package com.application.zomato.pro.planPage.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.image.ImageData
import java.io.Serializable

data class ProPlanPageHeaderTopContainer(
    @Expose @SerializedName("bg_image") val bgImage: ImageData? = null,
    @Expose @SerializedName("image")    val image1: ImageData? = null,
    @Expose @SerializedName("image2")   val image2: ImageData? = null
) : Serializable
