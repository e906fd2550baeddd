/*
 * Top-level response for a full ticket page: status, page title, an ordered list of sections and a
 * footer of buttons.
 */
package com.application.zomato.galvotro.v2.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.text.TextData
import galvotro.schedule.data.TicketSectionItem
import java.io.Serializable

/**
 * Elements of sectionItems are typed only as TicketSectionItem, so ZLFullTicketCodeData is one
 * possible kind.
 */
data class ZLFullTicketData(
    @SerializedName("code") @Expose val code: Int? = null,
    @SerializedName("status") @Expose val status: String? = null,
    @SerializedName("page_title") @Expose val pageTitle: TextData? = null,
    @SerializedName("sections") @Expose val sectionItems: List<TicketSectionItem>? = null,
    @SerializedName("ticket_footer") @Expose val footerData: ZLFullTicketFooter? = null
) : Serializable
