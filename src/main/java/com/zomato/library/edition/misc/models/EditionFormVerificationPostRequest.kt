/*
 * Carries the entered OTP and a numeric request id as the JSON body of a form verification post.
 */
package com.zomato.library.edition.misc.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class EditionFormVerificationPostRequest(
    @Expose @SerializedName("otp") val otp: String,
    @Expose @SerializedName("request_id") val requestID: Int
) :
    Serializable
