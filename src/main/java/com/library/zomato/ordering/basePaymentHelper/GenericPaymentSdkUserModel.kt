/*
 * Gson-mapped, Serializable user profile that nests under user_details of GenericPaymentSdkData;
 * every field is nullable with a null default.
 */
package com.library.zomato.ordering.basePaymentHelper

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * isPhoneVerified keeps the raw JSON integer rather than a Boolean, and being a data class gives
 * equals and copy over all six fields.
 */
data class GenericPaymentSdkUserModel(
        @SerializedName("user_name") @Expose val userName: String? = null,
        @SerializedName("user_email") @Expose val userEmail: String? = null,
        @SerializedName("is_phone_verified") @Expose val isPhoneVerified: Int? = null,
        @SerializedName("country_id") @Expose val countryID: Int? = null,
        @SerializedName("country_isd_code") @Expose val countryISDCode: String? = null,
        @SerializedName("phone") @Expose val phoneNumber: String? = null
) : Serializable
