/*
 * Top-level cart button payload parsed by Gson. It groups the right button, the message strip, the
 * confirmation content, a flag to hide the left view, extra string parameters and a payment method
 * button. Every field is nullable with a null default, so callers must handle sections that are
 * missing.
 */
package com.library.zomato.ordering.menucart

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class CartButtonNetworkData(
        @Expose
        @SerializedName("right_button")
        val rightButtonData: CartButtonRightButtonData? = null,
        @Expose
        @SerializedName("message_container")
        val messageContainer: CartButtonMessageContainer? = null,
        @Expose
        @SerializedName("confirmation_data")
        val confirmationData: CartButtonConfirmationData? = null,
        @Expose
        @SerializedName("should_hide_left_view")
        val shouldHideLeftView: Boolean? = null,
        @Expose
        @SerializedName("additional_params")
        val additionalParams: Map<String, String>? = null,
        @Expose
        @SerializedName("payment_method_button")
        val paymentMethodButton: PaymentMethodButton? = null
) : Serializable
