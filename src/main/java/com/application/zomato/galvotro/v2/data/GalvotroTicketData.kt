/*
 * Holds a ticket page response as Gson reads it: each property is bound to the JSON key named in
 * its SerializedName, and every property defaults to null, so an absent key simply stays null.
 */
package com.application.zomato.galvotro.v2.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.text.TextData
import java.io.Serializable

/**
 * Implements Serializable, so Java serialization of an instance succeeds only if the nested
 * TextData, ZLTicketTimeline and ZLTicketInfoHeader values are serializable too.
 */
data class GalvotroTicketData(
    @Expose
    @SerializedName("code")
    val code: Int? = null,
    @Expose
    @SerializedName("status")
    val status: String? = null,
    @Expose
    @SerializedName("page_title")
    val pageTitle: TextData? = null,
    @Expose
    @SerializedName("ticket_timeline")
    val ticketTimelineData: List<ZLTicketTimeline>? = null,
    @Expose
    @SerializedName("ticket_timeline_header")
    val infoHeader: ZLTicketInfoHeader? = null
) : Serializable
