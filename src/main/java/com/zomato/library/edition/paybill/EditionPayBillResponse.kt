/*
 * Gson model for the pay-bill response, adding a checkout button, payment data, currency and user
 * details on top of the generic list response it extends.
 */
package com.zomato.library.edition.paybill

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.library.edition.misc.models.EditionGenericListResponse
import com.zomato.library.edition.onboarding.models.EditionCurrencyModel
import com.zomato.zdatakit.userModals.UserCompact

/**
 * All four fields are nullable, so any key the server leaves out parses to null instead of failing
 * the whole response.
 */
data class EditionPayBillResponse(

        @SerializedName("checkout_button")
        @Expose
        val checkoutButton: EditionCheckoutButtonData?,

        @SerializedName("payment_data")
        @Expose
        val paymentData: EditionPaymentData?,

        @SerializedName("currency")
        @Expose
        val currencyModel: EditionCurrencyModel?,

        @SerializedName("user_details")
        @Expose
        val userDetails: UserCompact?

) : EditionGenericListResponse()
