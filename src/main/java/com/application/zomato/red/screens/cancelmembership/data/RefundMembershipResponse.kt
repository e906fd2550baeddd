/*
 * Models the refund page payload that Gson maps from the JSON keys named in each annotation: a
 * status and message, an optional title and close action, data for the following feedback page,
 * typed page sections and bottom buttons. Tracking fields come from BaseTrackingData.
 */
package com.application.zomato.red.screens.cancelmembership.data

import app.data.typed.RefundSection
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.organisms.BaseTrackingData

/**
 * With no no-arg constructor, Gson builds this class without calling the constructor, so the
 * Kotlin defaults do not apply to parsed objects and absent keys stay null.
 */
class RefundMembershipResponse(
        @SerializedName("status") @Expose val status: String?,
        @SerializedName("message") @Expose val message: String?,
        @SerializedName("page_title") @Expose val pageTitle: TextData? = null,
        @SerializedName("cross_click_action") @Expose val crossButtonClickAction: ActionItemData? = null,
        @SerializedName("next_page_data") @Expose val nextPageData: GoldCancellationFeedbackPageData?,
        @SerializedName("page_items") @Expose val sectionItems: List<RefundSection>?,
        @SerializedName("action_items") @Expose val actionItems: List<ButtonData>?
) : BaseTrackingData() {

    /**
     * Constants for the literal key "type" and for section names; nothing in this class reads
     * them.
     */
    companion object {
        const val TYPE = "type"
        const val RED_USER_BANNER_SECTION = "RED_USER_BANNER_SECTION"
        const val RED_MEMBERSHIP_REFUND_INFO_SECTION = "RED_MEMBERSHIP_REFUND_INFO_SECTION"
        const val RED_MEMBERSHIP_CANCELLATION_PAGE_HEADER = "RED_MEMBERSHIP_CANCELLATION_PAGE_HEADER"
        const val RED_MEMBERSHIP_SAVINGS_SECTION = "RED_MEMBERSHIP_SAVINGS_SECTION"
        const val RED_MEMBERSHIP_IMPROVE_EXPERIENCE_SECTION = "RED_MEMBERSHIP_IMPROVE_EXPERIENCE_SECTION"
    }
}
