/*
 * Gson-mapped action data that holds only a postback_params string.
 */
package app.cover.network.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class DeleteIdProofActionData(
    @Expose @SerializedName("postback_params") val postBackParams: String?
)
