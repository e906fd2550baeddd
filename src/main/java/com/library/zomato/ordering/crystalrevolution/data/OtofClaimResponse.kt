/*
 * Parses a claim reply shaped as response.response_action: Container reads the outer object, and
 * OtofClaimResponse carries the nested action, which is null when absent.
 */
package com.library.zomato.ordering.crystalrevolution.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.action.ActionItemData
import java.io.Serializable

data class OtofClaimResponse(@Expose @SerializedName("response_action") val actionData : ActionItemData?) : Serializable {
    data class Container(@Expose @SerializedName("response") val response: OtofClaimResponse?) : Serializable
}
