package app.core.application.red.screens.common.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.action.ActionData

/**
 * Payload of the membership pages' own actions (cancel_gold_membership, submit_feedback): an action
 * that the page's view model handles itself instead of the shared action handler. A feedback
 * action carries the reason the user picked.
 */
class ActionWrapper : ActionData {
    @SerializedName("reason_id")
    @Expose
    var reasonId: String? = null

    @SerializedName("reason_text")
    @Expose
    var reasonText: String? = null
}
