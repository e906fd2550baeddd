/*
 * Gson model for an optional image plus a mutable newWidth that starts at Int.MIN_VALUE.
 */
package app.snippet.bglayout

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.image.ImageData

data class BGLayoutType2Data(
    @SerializedName("image") @Expose val image : ImageData? = null,
    var newWidth : Int = Int.MIN_VALUE,
)
