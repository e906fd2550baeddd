/*
 * Gson model of the make-order reply: order ID, checkout and response URLs, flow type, tracking
 * ID, OTP settings, an app link and event details. Its nullable string fields are private and are
 * read through getters that apply safe(), so callers get non-null Strings.
 */
package com.application.zomato.galvotro.data.cart

import app.deeplink.model.AppLink
import app.common.kotlin.utils.extensions.strings.safe
import app.checkout.cart.EventDetails
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.zdatakit.userModals.BaseResponse

class MakeOrderResponse(
    @SerializedName("response_message")
    @Expose
    private var _responseMsg: String? = "",
    @SerializedName("checkout_url")
    @Expose
    private val _checkoutUrl: String? = null,
    @SerializedName("order_id")
    @Expose
    var orderId: Int = 0,
    @SerializedName("flow_type")
    @Expose
    private val _flowType: String? = null,
    @SerializedName("event")
    @Expose
    var cartEvent: EventDetails? = null,
    @SerializedName("track_id")
    @Expose
    private var _trackId: String? = "",
    @SerializedName("auth_type_otp")
    @Expose
    private val authTypeOtp: Int = 0,
    @SerializedName("otp_message")
    @Expose
    private val _otpMessage: String? = null,
    @SerializedName("intent")
    @Expose
    private val packageIntentData: AppLink? = null,
    @SerializedName("response_url")
    @Expose
    private val _responseUrl: String? = null,
) : BaseResponse() {
    val checkoutUrl
        get() = _checkoutUrl.safe()

    val flowType
        get() = _flowType.safe()

    /**
     * OTP auth counts as on only when auth_type_otp is exactly 1; 0, the default, or any other
     * number gives false.
     */
    val isAuthTypeOtp: Boolean
        get() = authTypeOtp == 1

    val otpMessage
        get() = _otpMessage.safe()

    /**
     * responseMsg and trackId are the only writable strings; their setters store to the backing
     * field, and reads still go through safe().
     */
    var responseMsg: String
        get() = _responseMsg.safe()
        set(value) {
            _responseMsg = value
        }

    var trackId: String
        get() =_trackId.safe()
        set(value) {
            _trackId = value
        }

    val responseUrl
        get() = _responseUrl.safe()

    /**
     * Returns the app link as parsed, which may be null.
     */
    fun getPackageIntentData(): AppLink? = packageIntentData

}
