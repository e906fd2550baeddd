/*
 * Holds the page model that RefundGoldFeedbackActivity reads from its "init_model" extra. It is
 * Serializable so it can travel in an intent, and the activity uses only the first page item.
 */
package com.application.zomato.red.screens.cancelmembership.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.action.ActionItemData
import java.io.Serializable

class GoldCancellationFeedbackPageData(
    @Expose
    @SerializedName("page_title")
    val pageTitle: String? = null,
    @Expose
    @SerializedName("cross_click_action")
    val crossButtonClickAction: ActionItemData? = null,
    @Expose
    @SerializedName("page_items")
    val sectionItems: List<SubmitGoldCancellationFeedbackItems>? = null
): Serializable
