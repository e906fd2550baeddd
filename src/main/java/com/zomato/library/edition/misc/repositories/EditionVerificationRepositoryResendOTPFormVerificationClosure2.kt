/*
 * Sends an OTP resend request as a suspendable function object and turns the reply into a
 * Resource, using the same success rule as form verification. It shares config.attempt across
 * calls: the count is copied into the request before sending and replaced by the reply's
 * resendCount afterwards, so each call sends the count left by the previous reply.
 */
package com.zomato.library.edition.misc.repositories

import app.edition.net.EditionRequestConfig
import com.zomato.commons.network.Resource
import com.zomato.library.edition.misc.models.EditionResendRequestModel
import com.zomato.library.edition.misc.models.EditionResendResponseModel
import kotlinx.coroutines.CoroutineScope

class EditionVerificationRepositoryResendOTPFormVerificationClosure2(
    private val config: EditionRequestConfig,
    private val resendRequestModel: EditionResendRequestModel
) : suspend (CoroutineScope) -> Resource<EditionResendResponseModel> {

    override suspend fun invoke(scope: CoroutineScope): Resource<EditionResendResponseModel> {
        // This writes into the request model, so invoking the same object again resends with the
        // newest attempt value.
        resendRequestModel.resendCount = config.attempt
        val response = config.service.resendOtp(config.resendAPIURL, resendRequestModel)

        val resp: EditionResendResponseModel? = response.body()
        // Keep the server's resend count for the next request
        resp?.resendCount?.let {
            // This update happens even when the result is an error, as long as a body with a
            // resendCount came back.
            config.attempt = it.toInt()
        }
        val result = if (response.isSuccessful() && resp?.status == "success") {
            Resource.success(resp)
        } else {
            Resource.error(resp?.message ?: response.message())
        }
        return result
    }
}
