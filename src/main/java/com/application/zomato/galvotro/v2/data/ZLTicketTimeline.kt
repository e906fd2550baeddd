/*
 * Groups a timeline header text with its ZLTicketData items, read from timeline_header and
 * section_items, both nullable.
 */
package com.application.zomato.galvotro.v2.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.text.TextData
import java.io.Serializable

data class ZLTicketTimeline(
    @Expose @SerializedName("timeline_header") val timelineHeader: TextData? = null,
    @Expose @SerializedName("section_items") val sectionItems : List<ZLTicketData>?  = null): Serializable
