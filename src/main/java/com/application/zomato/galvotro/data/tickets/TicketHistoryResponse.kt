/*
 * Gson-mapped response holding a nullable list of Ticket entries and an explore link.
 */
package com.application.zomato.galvotro.data.tickets

import app.util2.CommonHelpers
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.zdatakit.userModals.BaseResponse

class TicketHistoryResponse : BaseResponse() {

    @SerializedName("tickets")
    @Expose
    var tickets: List<Ticket>? = null

    /**
     * The custom getter runs the stored string through CommonHelpers.getActualDeepLink on every
     * read, so the backing field keeps the raw server value.
     */
    @SerializedName("explore_url")
    @Expose
    var exploreUrl: String = ""
        get() = CommonHelpers.getActualDeepLink(field)
}
