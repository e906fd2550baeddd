/*
 * Holds the user's identity and phone details for dine payment, mapped from JSON by Gson. It turns
 * them into the phone verification arguments that the imported flow helper builds.
 */
package com.library.zomato.ordering.dine.checkoutCart.data

import android.os.Bundle

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import app.cart.payment.options.PhoneVerificationFlow as BaseCartHelper

import java.io.Serializable

@Suppress("ALL")
data class DinePaymentUserModel(
    @Expose @SerializedName("user_name") val userName: String?,
    @Expose @SerializedName("user_email") val userEmail: String?,
    @Expose @SerializedName("is_phone_verified") val isPhoneVerified: Int?,
    @Expose @SerializedName("country_id") val countryID: Int?,
    @Expose @SerializedName("country_isd_code") val countryISDCode: String?,
    @Expose @SerializedName("phone") val phoneNumber: String?
) : Serializable {
    //utility method to get the phone verification bundle
    fun getPhoneVerificationBundle(baseCartHelper: BaseCartHelper): Bundle {
        // Null fields fall back to 0 or an empty string. The ISD code is parsed from text, so "91"
        // gives 91, while an empty or non-numeric value such as "abc" also becomes 0.
        return baseCartHelper.buildPhoneVerificationArgs(
            "dine_master_cart", this.countryID ?: 0, this.countryISDCode?.toIntOrNull() ?: 0, this.phoneNumber ?: "", this.userName ?: ""
        )
    }
}
