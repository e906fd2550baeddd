/*
 * Adds two lists of follow-up actions to the status and message reply, one for failure and one for
 * success.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

open class APICallMultiActionResponse : ApiCallActionResponse() {
    @SerializedName("failure_action_list")
    @Expose
    var failureActionList: List<ActionItemData>? = null
        /**
         * The setter is private, so outside code only reads these lists while Gson fills them by
         * reflection.
         */
        private set

    @SerializedName("success_action_list")
    @Expose
    var successActionList: List<ActionItemData>? = null
        private set
}
