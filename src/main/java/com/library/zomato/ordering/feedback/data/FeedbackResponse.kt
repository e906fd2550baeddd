/*
 * Gson model of a feedback page response: status and message strings, a page title, a tab id, the
 * list of FeedbackItem entries and an action for success, with the tracking fields inherited from
 * BaseTrackingData.
 */
package com.library.zomato.ordering.feedback.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.organisms.BaseTrackingData

/**
 * Every parameter has a default, so Kotlin generates a no-argument constructor and Gson keeps
 * these defaults for missing keys. For example, resId reads as 0 when "res_id" is absent.
 */
data class FeedbackResponse(
    @Expose
    @SerializedName("status")
    val status: String? = null,

    @Expose
    @SerializedName("message")
    val message: String? = null,

    @Expose
    @SerializedName("title")
    val pageTitle: TextData? = null,

    @Expose
    @SerializedName("res_id")
    val resId: Int = 0,

    @Expose
    @SerializedName("tab_id")
    val tabId: String? = null,

    @Expose
    @SerializedName("items")
    val pageItems: List<FeedbackItem>? = null,

    @Expose
    @SerializedName("success_action")
    val successAction: ActionItemData? = null,
) : BaseTrackingData()
