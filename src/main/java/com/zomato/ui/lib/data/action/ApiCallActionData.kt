package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * postback_params and post_body are separate strings; the success or failure action runs according
 * to the call's outcome.
 */
open class ApiCallActionData(
        @SerializedName("url")
        @Expose
        val url: String? = null,
        @SerializedName("postback_params")
        @Expose
        val postParams: String? = null,
        @SerializedName("post_body")
        @Expose
        val postBody: String? = null,
        @SerializedName("success_action")
        @Expose
        val successAction: ActionItemData? = null,
        @SerializedName("failure_action")
        @Expose
        val failureAction: ActionItemData? = null
): ActionData
