/*
 * Holds a nullable title and image read from the JSON keys title and image. It is Serializable so
 * it can be put in an Intent or Bundle extra.
 */
package com.zomato.library.edition.options

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.image.ImageData
import com.zomato.ui.lib.data.text.TextData
import java.io.Serializable

data class EditionRequestLocationModel(
        @SerializedName("title") @Expose val titleData: TextData?,
        @SerializedName("image") @Expose val imageData: ImageData?) : Serializable
