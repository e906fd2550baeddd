/*
 * Talks to the edition card-controls OTP endpoints through EditionApi, with both calls running on
 * Dispatchers.IO and wrapping the outcome in a Resource. verifyPhone asks the generate URL for an
 * OTP and keeps the resend count the server returns, sending it back on the next generate request.
 * verifyCode posts the entered OTP, its reference number and any caller payload as JSON to the
 * validate URL. Failed responses become errors carrying the HTTP message, and verifyCode falls
 * back to the otp_error string when that message is empty.
 */
package com.application.zomato.phoneverification.repo

import app.edition.router.EditionDeepLinkRouter
import app.utils.ResourceHelper
import com.application.zomato.R
import f.c.a.k0.model.OtpRepository
import f.c.a.k0.network.EditionApi
import com.application.zomato.phoneverification.network.EditionOTPResponse
import com.library.zomato.commonskit.phoneverification.model.PhoneVerificationBaseResponse
import app.phoneverification.model.VerifyPhoneRequest
import com.zomato.commons.logging.ZCrashLogger
import com.zomato.commons.network.Resource
import com.zomato.library.edition.misc.models.EditionOTPRequestModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONObject
import java.util.HashMap

class EditionCardSettingsVerificationRepository(private val service: EditionApi) : OtpRepository {

    /**
     * Null until the first successful OTP generation. After that it holds the server's count,
     * which can itself be null when the response has no model.
     */
    private var resendCount: Int? = null

    override suspend fun verifyCode(
        verificationCode: String?,
        requestId: String?,
        phoneNumber: String?,
        countryId: String?,
        otpReferenceNumber: String?,
        payload: HashMap<String, Any>?
    ): Resource<out Any?> = withContext(Dispatchers.IO) {
        // The caller's payload map is written to directly, so after this call it also holds the
        // otp and otp_ref_number entries.
        val map = payload ?: HashMap<String, Any>()
        map["otp"] = verificationCode!!
        // JSONObject.NULL keeps the key in the JSON as an explicit null, whereas a plain null
        // value would be left out of the object built from the map.
        map["otp_ref_number"] = otpReferenceNumber ?: JSONObject.NULL

        try {
            val requestJson = JSONObject(map as Map<*, *>)
            val request = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                requestJson.toString() ?: "{}"
            )
            val response = service.sendEditionOtp(
                EditionDeepLinkRouter.cardControlsOtpValidateUrl,
                request
            )
            return@withContext if (response.isSuccessful && response.body() != null) {
                Resource.success(response.body())
            } else
                Resource.error(
                    response.message().takeIf { !it.isNullOrEmpty() } ?: ResourceHelper.getString(R.string.otp_error)
                )
        } catch (e: NullPointerException) {
            ZCrashLogger.logException(e)
            Resource.error(ResourceHelper.getString(R.string.otp_error))
        }
    }

    override suspend fun verifyPhone(verifyPhoneRequest: VerifyPhoneRequest): Resource<out PhoneVerificationBaseResponse?> =
        withContext(Dispatchers.IO) {
            val response = service.fetchEditionOtp(
                EditionDeepLinkRouter.cardControlsOtpGenerateUrl,
                EditionOTPRequestModel(resendCount, null)
            )
            if (response.isSuccessful && response.body() is EditionOTPResponse && (response.body() as EditionOTPResponse).isSuccess) {
                resendCount = (response.body() as EditionOTPResponse?)?.model?.resendCount
                Resource.success(response.body())
            } else Resource.error(response.message().takeIf { !it.isNullOrEmpty() })
        }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
