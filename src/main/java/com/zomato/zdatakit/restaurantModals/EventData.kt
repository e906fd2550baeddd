/*
 * Gson model for two event deeplinks and a ticket flag, with the enabled state derived from the
 * flag.
 */
package com.zomato.zdatakit.restaurantModals

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class EventData : Serializable {
    @SerializedName("event_ticket_deeplink")
    @Expose
    var eventTicketDeeplink: String? = null

    @SerializedName("event_experience_deeplink")
    @Expose
    var eventExperienceDeeplink: String? = null

    @SerializedName("show_event_ticket")
    @Expose
    var showeventTicket: Int = 0

    /**
     * True only when show_event_ticket is exactly 1; a missing field keeps the default 0, and
     * other values such as 2 also read as false.
     */
    val isEventTicketEnabled: Boolean
        get() = showeventTicket == 1
}
