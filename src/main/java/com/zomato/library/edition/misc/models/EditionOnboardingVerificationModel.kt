/*
 * Holds the OTP verification data that is read from JSON during onboarding, using the
 * SerializedName keys. Every field is nullable. EditionPhoneVerificationModel.fromOnboardingModel
 * converts this data into the phone verification model.
 */
package com.zomato.library.edition.misc.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.text.TextData
import java.io.Serializable

/**
 * The JSON key "subtitle" fills verificationScreenTitle, and "header" fills pageTitle. The
 * conversion ignores this header and takes its page title from the plain title string instead.
 */
data class EditionOnboardingVerificationModel(
    @Expose
    @SerializedName("request_id")
    val requestID: Int?,
    @Expose
    @SerializedName("phone_number")
    val phoneNumber: String?,
    @Expose
    @SerializedName("country_id")
    val countryID: String?,
    @Expose
    @SerializedName("country_isd_code")
    val countryISDCode: String?,
    @Expose
    @SerializedName("header")
    val pageTitle: TextData?,
    @Expose
    @SerializedName("title")
    val title: String?,
    @Expose
    @SerializedName("subtitle")
    val verificationScreenTitle: String?,
    @Expose
    @SerializedName("otp_length")
    val otpLength: Int?,
    @Expose
    @SerializedName("resend_count")
    val resendCount: Int?,
    @Expose
    @SerializedName("otp_resend_timer")
    val otpResendTimer: Long?,
    @Expose
    @SerializedName("otp_ref_number")
    val otpReferenceNumber: String?
) : Serializable
