/*
 * Response to an OTP resend, giving a message, a status and the resend count. Here requestID is a
 * String, unlike the Int requestID in both verification models.
 */
package com.zomato.library.edition.misc.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class EditionResendResponseModel(
    @Expose
    @SerializedName("message")
    val message: String?,
    @Expose
    @SerializedName("status")
    val status: String?,
    @Expose
    @SerializedName("resend_count")
    val resendCount: Int?,
    @Expose
    @SerializedName("request_id")
    val requestID: String?
) : Serializable
