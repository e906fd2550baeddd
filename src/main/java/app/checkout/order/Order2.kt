/*
 * Gson model for the order inside OrderResponse, holding ids, order and payment status codes, the
 * payment method, timestamps, phone details and app source. Outside code can reach only
 * orderDetails, the line items, and totalFormatted, the display total. Int fields stay 0 when
 * their key is absent, and string fields stay null.
 */
package app.checkout.order

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Order2 {
    @Expose
    @SerializedName("order_id")
    private var orderId: Int = 0

    @Expose
    @SerializedName("event_id")
    private var eventId: Int = 0

    @Expose
    @SerializedName("status")
    private var status: Int = 0

    @Expose
    @SerializedName("payment_status")
    private var paymentStatus: Int = 0

    @Expose
    @SerializedName("payment_method_type")
    private var paymentMethodType: String? = null

    @Expose
    @SerializedName("added_on")
    private var addedOn: String? = null

    @Expose
    @SerializedName("payment_success_at")
    private var paymentSuccessAt: String? = null

    @Expose
    @SerializedName("updated_at")
    private var updatedAt: String? = null

    @Expose
    @SerializedName("user_id")
    private var userId: Int = 0

    @Expose
    @SerializedName("phone")
    private var phone: String? = null

    @Expose
    @SerializedName("phone_country_id")
    private var phoneCountryId: Int = 0

    @Expose
    @SerializedName("app_type")
    private var appType: String? = null

    @Expose
    @SerializedName("source")
    private var source: String? = null

    @Expose
    @SerializedName("app_version")
    private var appVersion: String? = null

    /**
     * Null when the response has no order_details key, while an empty JSON array gives an empty
     * list.
     */
    @Expose
    @SerializedName("order_details")
    var orderDetails: List<OrderItem2>? = null

    @Expose
    @SerializedName("total_formatted")
    var totalFormatted: String? = null
}
