/*
 * Gson-mapped list of cover photos read from the "photos" key; it is null when the key is absent.
 */
package app.cover.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CoverPhotosResponse(
    @SerializedName("photos") @Expose val coverPhotos: List<CoverPhoto>? = null,
)
