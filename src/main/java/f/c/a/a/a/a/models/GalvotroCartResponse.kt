package f.c.a.a.a.a.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.library.payments.paymentdetails.PaymentMethodsDetails

/**
 * The JSON key "cancel_order_time" fills paymentLoaderDuration, and sections decode through
 * GalvotroCartItem's custom deserializer; any field may be null.
 */
data class GalvotroCartResponse(
    @Expose @SerializedName("status") val status: String?,
    @Expose @SerializedName("code") val code: Int?,
    @Expose @SerializedName("payment_methods_details") val paymentMethodDetails: PaymentMethodsDetails?,
    @Expose @SerializedName("user_details") val userModel: GalvotroUserModel?,
    @Expose @SerializedName("sections") val sections: List<GalvotroCartItem>?,
    @Expose @SerializedName("payment_criteria") val paymentCriteria: String?,
    @Expose @SerializedName("payment_params") val paymentParams: String?,
    @Expose @SerializedName("online_payment_flag") val onlinePaymentFlag: String?,
    @Expose @SerializedName("cancel_order_time") val paymentLoaderDuration: Double?,
    @Expose @SerializedName("disable_success_animation") val disableSuccessAnimation: Boolean?
)
