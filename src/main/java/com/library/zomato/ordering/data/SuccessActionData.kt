/*
 * Pairs an action with its type. Gson reads the type from either "type" or "action_type", and
 * reads the payload from the "action" key.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.action.ActionItemData
import java.io.Serializable

data class SuccessActionData (
    @Expose @SerializedName("type", alternate = ["action_type"]) val type: String? = null,
    @Expose @SerializedName("action") val data: ActionItemData? = null
) : Serializable {
    companion object {
        const val TYPE_DEFAULT = "default"
        const val TYPE_THRESHOLD_SAVINGS = "threshold_savings"
    }
}
