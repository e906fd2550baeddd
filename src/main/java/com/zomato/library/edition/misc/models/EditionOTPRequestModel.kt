/*
 * Carries the phone number and resend count for an OTP request, mapped by Gson to snake_case keys.
 */
package com.zomato.library.edition.misc.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class EditionOTPRequestModel(
    @Expose
    @SerializedName("resend_count")
    var resendCount: Int?,
    @Expose
    @SerializedName("phone_number")
    val phoneNumber: String?
): Serializable
