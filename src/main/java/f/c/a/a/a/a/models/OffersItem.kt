/*
 * One offer entry pairing an image with descriptive text, both read from JSON and either possibly
 * null.
 */
package f.c.a.a.a.a.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.image.ImageData
import com.zomato.ui.lib.data.text.TextData

data class OffersItem(
    @Expose @SerializedName("image") val image: ImageData?,
    @Expose @SerializedName("description") val description: TextData?
)
