/*
 * Top-level Gson model for an order response, holding status text, the order with its items, the
 * event, a numeric code, and a title and image for display. The code field is private, so only
 * Gson writes it.
 */
package app.checkout.order

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class OrderResponse {

    @Expose
    @SerializedName("status")
    var status: String? = null

    @Expose
    @SerializedName("order")
    var order: Order2? = null

    @Expose
    @SerializedName("event")
    var event: Event? = null

    @Expose
    @SerializedName("code")
    private var code: Int = 0

    @Expose
    @SerializedName("title")
    var title: String? = null

    @Expose
    @SerializedName("image")
    var image: String? = null
}
