/*
 * Gson-mapped, Serializable payment request payload: each field reads from and writes to the JSON
 * key in its @SerializedName, and every field defaults to null, so a partial object can be built
 * or parsed. Amounts, credits and cart travel as strings, while cart_button_data and user_details
 * nest typed objects.
 */
package com.library.zomato.ordering.basePaymentHelper

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.menucart.CartButtonNetworkData
import java.io.Serializable

/**
 * The class is open so it can be subclassed, and cartButtonsData is its only var, so it alone can
 * be swapped after construction.
 */
open class GenericPaymentSdkData(
    @SerializedName("service_type") @Expose val serviceType               : String? = null,
    @SerializedName("country_id") @Expose val countryID                 : Int?    = null,
    @SerializedName("amount") @Expose val amount                    : String? = null,
    @SerializedName("zcredits") @Expose val zcredits                  : String? = null,
    @SerializedName("amount_plus_zcredits") @Expose val amountPlusZCredits        : String? = null,
    @SerializedName("promo_code") @Expose val promoCode                 : String? = null,
    @SerializedName("price_text") @Expose val priceText                 : String? = null,
    @SerializedName("criteria") @Expose val criteria                  : String? = null,
    @SerializedName("additional_params") @Expose val additionalParams          : String? = null,
    @SerializedName("cart") @Expose val cart                      : String? = null,
    @SerializedName("online_payments_flag") @Expose val onlinePaymentFlag         : String? = null,
    @SerializedName("cart_button_data") @Expose var cartButtonsData           : CartButtonNetworkData? = null,
    @SerializedName("user_details") @Expose val userDetails               : GenericPaymentSdkUserModel? = null
) : Serializable
