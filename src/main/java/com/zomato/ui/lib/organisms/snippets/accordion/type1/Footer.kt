/*
 * Maps the JSON keys left_image, title and subtitle1 onto mutable, nullable fields, so callers can
 * reassign them after Gson has parsed the object.
 */
package com.zomato.ui.lib.organisms.snippets.accordion.type1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.image.ImageData
import com.zomato.ui.lib.data.text.TextData
import java.io.Serializable

data class Footer(
    @Expose @SerializedName("left_image") var leftImage: ImageData? = null,
    @Expose @SerializedName("title") var title: TextData? = null,
    @Expose @SerializedName("subtitle1") var subtitle1: TextData? = null,
) : Serializable
