/*
 * Gson-mapped reply to setting a cover photo, carrying only a status string.
 */
package app.cover.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CoverPhotoSetResponse(
    @SerializedName("status") @Expose val status: String? = "",
)
