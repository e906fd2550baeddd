/*
 * Holds a dialog and a feedback flag parsed by Gson from the "dialog_data" and
 * "feedback_submitted" keys.
 */
package com.application.zomato.lorneVioV2.cartPage.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.action.AlertActionData
import java.io.Serializable

/**
 * Both fields default to null, so JSON with neither key still yields an instance, and
 * feedbackSubmitted stays a raw string rather than a boolean.
 */
data class FirstTimeVisitData(
    @field:SerializedName("dialog_data")
    @field:Expose
    var dialogData: AlertActionData? = null,

    @field:SerializedName("feedback_submitted")
    @field:Expose
    var feedbackSubmitted: String? = null
) : Serializable {
}
