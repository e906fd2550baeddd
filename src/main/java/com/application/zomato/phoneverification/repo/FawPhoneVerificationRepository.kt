/*
 * Runs phone verification through NumberVerificationApi. verifyPhone requests a code for a phone
 * number, and verifyCode checks the entered code against the request id, each sending the version
 * map from NetworkUtils on Dispatchers.IO. Each response body must be the expected wrapper type,
 * and its inner response must also be the expected type; otherwise the result is an error Resource
 * with the phone_verification_error string. Any exception thrown inside the try, including network
 * failures, produces a null result, so callers must handle null separately from an error Resource.
 */
package com.application.zomato.phoneverification.repo

import app.config.token.NetworkUtils
import app.utils.ResourceHelper
import com.application.zomato.R
import f.c.a.k0.model.OtpRepository
import f.c.a.k0.network.SyroRexPopupData as FawPhoneVerificationResponse
import f.c.a.k0.network.NumberVerificationApi
import com.library.zomato.commonskit.phoneverification.model.PhoneVerificationBaseResponse
import app.phoneverification.model.VerifyPhoneRequest
import app.phoneverification.model.VerifyPhoneResponse
import com.zomato.commons.network.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.HashMap

class FawPhoneVerificationRepository(
    private val fawPhoneVerificationService: NumberVerificationApi
) : OtpRepository {

    override suspend fun verifyCode(
        verificationCode: String?,
        requestId: String?,
        phoneNumber: String?,
        countryId: String?,
        otpReferenceNumber: String?,
        payload: HashMap<String, Any>?
    ): Resource<out Any?>? = withContext(Dispatchers.IO) {
        try {
            val versionMap = NetworkUtils.getVersionMap()
            val response = fawPhoneVerificationService.checkPhoneVerification(
                verificationCode,
                requestId,
                versionMap
            )
            // Success needs an HTTP success, a ResponseWrapper body and a
            // FawPhoneVerificationResponse inside it. For example, a 200 whose wrapper has a null
            // response fails the is-check and yields the error Resource.
            return@withContext if (response.isSuccessful && response.body() != null && response.body() is FawPhoneVerificationResponse.Companion.ResponseWrapper &&
                (response.body() as? FawPhoneVerificationResponse.Companion.ResponseWrapper)?.response is FawPhoneVerificationResponse) {
                Resource.success((response.body() as FawPhoneVerificationResponse.Companion.ResponseWrapper?)?.response
                    ?: throw NullPointerException("null cannot be cast to non-null type com.application.zomato.phoneverification.network.FawPhoneVerificationResponse"))
            } else Resource.error(ResourceHelper.getString(R.string.phone_verification_error), null)
        } catch (ex: Exception) {
            // Any failure is reported to the caller as a null result
            null
        }
    }

    override suspend fun verifyPhone(verifyPhoneRequest: VerifyPhoneRequest): Resource<out PhoneVerificationBaseResponse?>? =
        withContext(Dispatchers.IO) {
            try {
                val versionMap = NetworkUtils.getVersionMap()
                // verificationType, phone, countryId and packageName are passed straight from the
                // request with no checks here.
                val response = fawPhoneVerificationService.verifyPhone(
                    verifyPhoneRequest.verificationType,
                    verifyPhoneRequest.phone,
                    verifyPhoneRequest.countryId,
                    verifyPhoneRequest.packageName,
                    versionMap
                )
                // The else branch returns from withContext directly, so baseResponse is only
                // assigned when the envelope holds a PhoneVerificationBaseResponse.
                val baseResponse: PhoneVerificationBaseResponse =
                    if (response.isSuccessful && response.body() != null && response.body() is VerifyPhoneResponse.Companion.ResponseEnvelope &&
                        (response.body() as? VerifyPhoneResponse.Companion.ResponseEnvelope)?.response is PhoneVerificationBaseResponse) {
                        (response.body() as VerifyPhoneResponse.Companion.ResponseEnvelope?)?.response
                            ?: throw NullPointerException("null cannot be cast to non-null type com.library.zomato.commonskit.phoneverification.model.PhoneVerificationBaseResponse")
                    } else return@withContext Resource.error(ResourceHelper.getString(R.string.phone_verification_error), null)
                // Both branches return success, so a response with isSuccess false still reaches
                // the caller as Resource.success. Callers must read isSuccess to tell whether the
                // server accepted the request.
                return@withContext when {
                    baseResponse.isSuccess -> Resource.success(baseResponse)
                    else -> Resource.success(baseResponse)
                }
            } catch (ex: Exception) {
                // Any failure is reported to the caller as a null result
                null
            }
        }
}
