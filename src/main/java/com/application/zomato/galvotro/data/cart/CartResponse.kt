/*
 * Gson model of a cart reply that carries payment method details, event details, the buy button
 * and footer text, on top of the BaseResponse fields.
 */
package com.application.zomato.galvotro.data.cart

import app.common.kotlin.utils.extensions.strings.safe
import app.checkout.cart.EventDetails
import app.checkout.cart.HeaderText
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.library.payments.paymentdetails.PaymentMethodsDetails
import com.zomato.zdatakit.userModals.BaseResponse

class CartResponse(
        @SerializedName("payment_methods_details")
        @Expose var paymentMethodDetails: PaymentMethodsDetails? = null,
        @SerializedName("footer_text")
        @Expose
        private var _footerText: String? = "",
        @SerializedName("event")
        @Expose var cartEvent: EventDetails? = null,
        @SerializedName("buy_button")
        @Expose var buyButton: HeaderText? = null
) : BaseResponse() {
    /**
     * The getter passes the nullable backing field through safe(), so a null from the JSON reaches
     * callers as a String; the setter writes the backing field directly.
     */
    var footerText: String
        get() = _footerText.safe()
        set(value) {
            _footerText = value
        }
}
