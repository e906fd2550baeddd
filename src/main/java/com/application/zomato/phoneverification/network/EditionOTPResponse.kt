/*
 * Gson model for the reply to an OTP request: nullable verification data, the server's resend
 * count and a request id, plus the shared fields of BaseResponse2.
 */
package com.application.zomato.phoneverification.network

import app.phoneverification.model.BaseResponse2
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.library.edition.misc.models.EditionPhoneVerificationModel
import java.io.Serializable

data class EditionOTPResponse(
    @SerializedName("verification_data")
    @Expose
    val model: EditionPhoneVerificationModel?,

    @SerializedName("resend_count")
    @Expose
    val resendCountV2: Int?,

    @SerializedName("request_id")
    @Expose
    val requestID: String?
): BaseResponse2(), Serializable
