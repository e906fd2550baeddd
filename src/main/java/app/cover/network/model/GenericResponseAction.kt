/*
 * Gson-mapped reply to deleteDocument, pairing a follow-up action with a status string.
 */
package app.cover.network.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.action.ActionItemData

data class GenericResponseAction(
    @Expose @SerializedName("response_action") val responseAction: ActionItemData?,
    @Expose @SerializedName("status") val status: String?
) {
    /**
     * Prints the action under the label actionData, not responseAction.
     */
    override fun toString() = "GenericResponseAction(actionData=$responseAction, status=$status)"
}
