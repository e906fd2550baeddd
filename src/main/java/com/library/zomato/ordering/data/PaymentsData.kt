/*
 * Holds the payment request fields that Gson reads from or writes to JSON, binding each property
 * to the snake_case key named in its SerializedName annotation. The nested error map is the only
 * structured field, and additional_params and user_data stay raw strings. Being Serializable, an
 * instance can be passed through Java serialization.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * No parameter has a default, so Gson builds instances without calling this constructor; a missing
 * numeric key then yields 0 and a missing string yields null, with no error raised.
 */
data class PaymentsData(
    @SerializedName("service_type") @Expose val serviceType: String?,
    @SerializedName("country_id") @Expose val countryId: Int,
    @SerializedName("user_id") @Expose val userID: Long,
    @SerializedName("phone") @Expose val phone: String?,
    @SerializedName("amount") @Expose val amount: Float,
    @SerializedName("credits_used") @Expose val creditsUsed: Float,
    @SerializedName("online_payments_flag") @Expose val onlinePaymentFlag: Int,
    @SerializedName("payment_method_id") @Expose val paymentMethodID: String?,
    @SerializedName("payment_method_type") @Expose val paymentMethodType: String?,
    @SerializedName("force_active_check") @Expose val forceActiveCheck: Int,
    @SerializedName("criteria") @Expose val criteria: String?,
    @SerializedName("address") @Expose val address: String?,
    @SerializedName("user_data") @Expose val userData: String?,
    @SerializedName("payments_error_map") @Expose val paymentsErrorMap: PaymentsErrorMap?,
    @SerializedName("additional_params") @Expose val additionalParams: String?,
    @SerializedName("city_id") @Expose val cityId: Int,
    @SerializedName("city_name") @Expose val cityName: String?,
    @SerializedName("res_cft") @Expose val resCft: Int,
    @SerializedName("email") @Expose val email: String?,
    @SerializedName("subscription_support") @Expose val subscriptionSupport: String?,
    @SerializedName("price_text") @Expose val priceText: String?,
    @SerializedName("promo_code") @Expose val promoCode: String?
) : Serializable
