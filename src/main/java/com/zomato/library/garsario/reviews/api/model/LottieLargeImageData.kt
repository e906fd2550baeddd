/*
 * Holds the settings for a large animated image shown as review section data. Every parameter has
 * a default, so Kotlin also emits a no-argument constructor that Gson uses. Keys missing from JSON
 * therefore keep these defaults, such as width 0.5f and height ratio 1f.
 */
package com.zomato.library.garsario.reviews.api.model

import app.review.api.model.ReviewItemData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class LottieLargeImageData(
    @SerializedName("image_name") @Expose val imageName: String? = null,
    @SerializedName("animate") @Expose val animate: Boolean = true,
    @SerializedName("repeat") @Expose val repeat: Boolean = true,
    @SerializedName("repeat_count") @Expose val repeatCount: Int = 0,
    @SerializedName("width") @Expose val width: Float = 0.5f,
    @SerializedName("height_ratio") @Expose val heightRatio: Float = 1f
): ReviewItemData, Serializable
