/*
 * Holds the server's reply to placing an order: status, message, order id, amount and payment
 * hash, each nullable.
 */
package f.c.a.a.a.a.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * message takes its value from either the "message" or the "error_message" JSON key.
 */
data class GalvotroPaymentPlaceOrderResponse(
    @Expose @SerializedName("status") val status: String?,
    @Expose @SerializedName(value = "message", alternate = ["error_message"]) val message: String?,
    @Expose @SerializedName("order_id") val orderID: String?,
    @Expose @SerializedName("ticket_detail_deeplink") val ticketDeeplink: String? = null,
    @Expose @SerializedName("amount") val amount: String?,
    @Expose @SerializedName("payments_hash") val paymentHash: String?
)
