/*
 * Request body that Gson serializes as a selected_ticket_items list, where each entry pairs a
 * ticket_id with the count the user picked.
 */
package app.checkout.cart

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CartUploadData(
    @Expose
    @SerializedName("selected_ticket_items")
    val selectedTicketItems: List<SelectedTicket>
) {
    data class SelectedTicket (
        @Expose
        @SerializedName("ticket_id")
        val ticketId: Int,
         @Expose
        @SerializedName("count")
        val count: Int,
    )
}
