/*
 * Gson-mapped record for a single event ticket, holding its ids, dates, venue, location, QR data,
 * pricing and display text. Implementing Serializable lets a whole Ticket be written into an
 * Intent or Bundle extra. Int and Double fields default to 0 and 0.0, so a missing numeric key
 * cannot be told apart from a real zero. Nullable String fields stay null when absent.
 */
package com.application.zomato.galvotro.data.tickets

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class Ticket:Serializable {
    @SerializedName("info_text")
    @Expose
    var infoText: String? = null

    @SerializedName("info_text_color")
    @Expose
    var infoTextColor: String? = null

    @SerializedName("ticket_id")
    @Expose
    var ticketId: Int = 0

    @SerializedName("order_id")
    @Expose
    var orderId: Int = 0

    @SerializedName("user_ticket_id")
    @Expose
    var userTicketId: String? = null

    @SerializedName("start_date")
    @Expose
    var startDate: String? = null

    @SerializedName("end_date")
    @Expose
    var endDate: String? = null

    @SerializedName("created_at")
    @Expose
    var createdAt: String? = null

    @SerializedName("updated_at")
    @Expose
    var updatedAt: String? = null

    @SerializedName("event_venue_name")
    @Expose
    var eventVenueName: String? = null

    /**
     * Latitude and longitude both default to 0.0, which is itself a valid coordinate. Callers
     * cannot tell a missing location from a real one at 0.0 by value alone.
     */
    @SerializedName("latitude")
    @Expose
    var latitude: Double = 0.toDouble()

    @SerializedName("longitude")
    @Expose
    var longitude: Double = 0.toDouble()

    @SerializedName("qr_code")
    @Expose
    var qrCode: String? = null

    @SerializedName("qr_subtitle")
    @Expose
    var qrSubtitle: String? = null

    @SerializedName("event_name")
    @Expose
    var eventName: String? = null

    @SerializedName("quantity")
    @Expose
    var quantity: Int = 0

    @SerializedName("address")
    @Expose
    var address: String? = null

    @SerializedName("sponsor_text")
    @Expose
    var sponsorText: String? = null

    @SerializedName("sponsor_image_url")
    @Expose
    var sponsorImageUrl: String? = null

    @SerializedName("total_cost")
    @Expose
    var totalCost: Int = 0

    @SerializedName("id")
    @Expose
    var id: Int = 0

    /**
     * The formatted fields hold server-prepared text, kept separate from the raw startDate and
     * endDate strings.
     */
    @SerializedName("start_date_formatted")
    @Expose
    var startDateFormatted: String? = null

    @SerializedName("time_formatted")
    @Expose
    var timeFormatted: String? = null

    @SerializedName("price_formatted")
    @Expose
    var priceFormatted: String? = null

    /**
     * maxAllowed and maxAllowedShort are strings, not numbers, so they are display text and not a
     * limit to compare against.
     */
    @SerializedName("max_allowed")
    @Expose
    var maxAllowed: String? = null
    @SerializedName("max_allowed_short")
    @Expose
    var maxAllowedShort: String? = null

    @SerializedName("status")
    @Expose
    var status: Int = 0

    /**
     * showChat is the only nullable Int here, so an absent key stays null instead of collapsing to
     * 0.
     */
    @SerializedName("show_chat")
    @Expose
    var showChat: Int? = null

    @SerializedName("ticket_disclaimer")
    @Expose
    var ticketDisclaimer: String? = null
}
