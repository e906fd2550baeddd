/*
 * Holds a polled cart payment status as PaymentStatusData, parsed from the JSON keys named in each
 * @SerializedName. The key poll_interval is bound to the delay property, and retry_count to
 * retryCount. deeplink is the only property that does not override the interface.
 */
package app.nutrition.payment.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.data.CartPaymentFailureData
import com.zomato.ui.lib.data.action.ActionItemData
import app.common.ui.PaymentStatusData

/**
 * Every property except successAction defaults to null, so Kotlin callers must always pass
 * successAction explicitly.
 */
data class NutritionCartPaymentStatusResponse(
    @Expose
    @SerializedName("status")
    override val status: String? = null,
    @Expose
    @SerializedName("message")
    override val message: String? = null,
    @Expose
    @SerializedName("deeplink")
    val deeplink: String? = null,
    @Expose
    @SerializedName("order_id")
    override val orderID: String? = null,
    @Expose
    @SerializedName("retry_count")
    override val retryCount: Int? = null,
    @Expose
    @SerializedName("poll_interval")
    override val delay: Int? = null,
    @Expose
    @SerializedName("success_action")
    override val successAction: ActionItemData?,
    @Expose
    @SerializedName("payment_failure_data")
    override val paymentFailureData: CartPaymentFailureData? = null,
) : PaymentStatusData
