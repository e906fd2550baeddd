/*
 * Gson-mapped cover photo with an id, a url and an integer set flag, each defaulted when its key
 * is absent.
 */
package app.cover.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CoverPhoto(
    @SerializedName("id") @Expose val id: String? = "",
    @SerializedName("url") @Expose val url: String? = "",
    @SerializedName("is_set") @Expose var isSet: Int = 0
) {
    //copy constructor
    constructor(coverPhoto: CoverPhoto) : this(coverPhoto.id, coverPhoto.url, coverPhoto.isSet)
}
