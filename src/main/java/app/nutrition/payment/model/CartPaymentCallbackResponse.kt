/*
 * Holds the Gson-parsed reply to a cart payment callback. It exposes status, message, order id,
 * payment hash and failure data through PaymentFailureInfo. Each mutable field is filled from the
 * snake_case JSON key named in its @SerializedName. post_call_action is stored privately and can
 * be read only through getPostCallAction.
 */
package app.nutrition.payment.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.data.CartPaymentFailureData
import com.zomato.ui.lib.data.action.ActionItemData
import app.common.ui.PaymentFailureInfo

class CartPaymentCallbackResponse : PaymentFailureInfo {
    @Expose
    @SerializedName("status")
    override var status: String? = null

    @Expose
    @SerializedName("message")
    override var message: String? = null

    @Expose
    @SerializedName("order_id")
    override var orderID: String? = null

    @Expose
    @SerializedName("payment_hash")
    override var paymentHash: String? = null

    @Expose
    @SerializedName("payment_failure_data")
    override var paymentFailureData: CartPaymentFailureData? = null

    /**
     * It does not override an interface member, so it stays private and has an explicit getter.
     */
    @Expose
    @SerializedName("post_call_action")
    private var postCallAction: ActionItemData? = null

    fun getPostCallAction(): ActionItemData? {
        return postCallAction
    }
}
