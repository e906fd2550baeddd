/*
 * Describes the parsed dine order history page: status and message, a navigation header, a header
 * drawn as a DineTimelineItemData, and the ordered items as page sections.
 */
package com.library.zomato.ordering.dine.history

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.dine.commons.DinePageSection

import java.io.Serializable

/**
 * Every field defaults to null, so a key absent from the JSON leaves its field null.
 */
data class DineHistoryOrderPageData(
        @SerializedName("status") @Expose
        val status: String? = null,
        @SerializedName("message") @Expose
        val message: String? = null,
        @SerializedName("navigation_header") @Expose
    val navigationHeader: HistoryOrderNavigationHeader? = null,
        @SerializedName("header") @Expose
        val orderHeader: DineTimelineItemData? = null,
        @SerializedName("order_items") @Expose
        val orderItems: List<DinePageSection>? = null
) : Serializable
