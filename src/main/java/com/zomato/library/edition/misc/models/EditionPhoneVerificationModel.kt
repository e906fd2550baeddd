/*
 * Carries phone OTP verification data. It can be parsed directly from JSON or built from an
 * onboarding model through the Factory companion. Its title is exposed as TextData through the
 * TitleHolder interface.
 */
package com.zomato.library.edition.misc.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.text.TextData
import app.ui.snippet.listener.TitleHolder
import java.io.Serializable

data class EditionPhoneVerificationModel(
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
    override val titleData: TextData?,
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
) : Serializable, TitleHolder {
    companion object Factory {
        /**
         * Returns null when given null. Otherwise it copies each field across unchanged, except
         * the titles: the onboarding title becomes pageTitle, and the onboarding
         * verificationScreenTitle becomes titleData.
         */
        fun fromOnboardingModel(model: EditionOnboardingVerificationModel?) : EditionPhoneVerificationModel? {
            model?.let {
                // TextData is constructed even when the source string is null, so pageTitle and
                // titleData are never null in a converted result.
                return EditionPhoneVerificationModel(
                    requestID = it.requestID,
                    phoneNumber = it.phoneNumber,
                    countryID = it.countryID,
                    countryISDCode = it.countryISDCode,
                    pageTitle = TextData(it.title),
                    titleData = TextData(it.verificationScreenTitle),
                    otpLength = it.otpLength,
                    resendCount = it.resendCount,
                    otpResendTimer = it.otpResendTimer,
                    otpReferenceNumber = it.otpReferenceNumber
                )
            } ?: run {
                // Reached only when model is null, because the let block always returns.
                return null
            }
        }
    }
}
