/*
 * Gson body for OTP verification, sent under the keys otp, otp_ref_number, resend_count and
 * request_id; every field may be null, and the repository always sends request_id as null.
 */
package com.application.zomato.phoneverification.network

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class EditionVerificationRequestModel(
    @SerializedName("otp")
    @Expose
    val otp: String?,

    @SerializedName("otp_ref_number")
    @Expose
    val otpReferenceNumber: String?,

    @SerializedName("resend_count")
    @Expose
    val resendCount: Int?,

    @SerializedName("request_id")
    @Expose
    val requestID: Int?
) : Serializable
