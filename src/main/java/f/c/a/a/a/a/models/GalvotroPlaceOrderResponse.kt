/*
 * Holds the JSON reply to placing an order, which Gson reads through the serialized names below.
 * Every field is nullable, so a key missing from the reply leaves that property null rather than
 * failing the parse.
 */
package f.c.a.a.a.a.models

import app.deeplink.model.AppLink
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class GalvotroPlaceOrderResponse(
    @Expose @SerializedName("status") val status: String?,
    @Expose @SerializedName(value = "message", alternate = ["error_message"]) val message: String?,
    @Expose @SerializedName("track_id") val trackId: String?,
    @Expose @SerializedName("checkout_url") val checkoutUrl: String?,
    @Expose @SerializedName("response_url") val responseUrl: String?,
    @Expose @SerializedName("inserted_card_id") val insertedCardID: Int?,
    @Expose @SerializedName("juspay_browser_support") val isJusPayBrowserSupported: Int?,
    @Expose @SerializedName("order_id") val orderId: String?,
    @Expose @SerializedName("flow_type") val flowType: String?,
    @Expose @SerializedName("intent") val intent: AppLink? = null,
    @Expose @SerializedName("ticket_detail_deeplink") val ticketDeeplink: String? = null,
)
