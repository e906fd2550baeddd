/*
 * Holds one photo category's details as Gson parses them: a numeric total next to a ready-made
 * display string, plus a name and a category id kept as a string.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class RestaurantPhotoMetadataModel : Serializable {
    /**
     * Int? rather than Int, so a missing count stays null and is not read as zero photos.
     */
    @SerializedName("total_photo_count")
    @Expose
    var totalPhotoCount: Int? = null

    @SerializedName("total_photo_str")
    @Expose
    var totalPhotoStr: String? = null

    @SerializedName("name")
    @Expose
    var name: String? = null

    @SerializedName("category_id")
    @Expose
    var categoryId: String? = null
}
