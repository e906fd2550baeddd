/*
 * Holds a Gson-parsed dine timeline response: status, message, navigation header, timeline items
 * and has_more/next_start values, each nullable and null when its key is absent.
 */
package com.library.zomato.ordering.dine.history

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * hasMore and startCount are var, so they can be reassigned after parsing; startCount is filled
 * from the JSON key next_start.
 */
data class DineTimelinePageData(
    @Expose
    @SerializedName("status")
    val status: String? = null,
    @Expose
    @SerializedName("message")
    val message: String? = null,
    @Expose
    @SerializedName("navigation_header")
    val navigationHeader: HistoryOrderNavigationHeader? = null,
    @Expose
    @SerializedName("has_more")
    var hasMore: Int? = null,
    @Expose
    @SerializedName("next_start")
    var startCount: Int? = null,
    @Expose
    @SerializedName("timeline_items")
    val timelineItems: List<DineTimelineItemData>? = null
) : Serializable
