/*
 * Wraps code verification as a suspend function object that takes a CoroutineScope. Invoking it
 * sends the code, the request id and NetworkUtils' version map through the repository's API. A
 * successful body is cast and passed to repository.toResource. A failed call or a missing body
 * gives Resource.error with the body's message, if any. A thrown exception gives null.
 */
package com.library.zomato.commonskit.phoneverification.repository

import app.phoneverification.repository.PhoneVerificationRepository2 as PhoneVerificationRepository
import com.library.zomato.commonskit.phoneverification.model.PhoneVerificationBaseResponse
import com.zomato.commons.network.Resource
import app.config.token.NetworkUtils
import kotlinx.coroutines.CoroutineScope

class PhoneVerificationRepositoryVerifyCodeClosure2(
    private val repository: PhoneVerificationRepository,
    private val verificationCode: String,
    private val requestId: String
) : suspend (CoroutineScope) -> Resource<*>? {

    override suspend fun invoke(scope: CoroutineScope): Resource<*>? {
        try {

            val version_map = NetworkUtils.getVersionMap()
            val response = repository.api.checkPhoneVerification(verificationCode, requestId, version_map)!!

            if (response.isSuccessful) {
                response.body()?.let {
                    // The cast expects a PhoneVerificationBaseResponse. A null or differently
                    // typed response throws here, and the catch below turns that into a null
                    // result.
                    return repository.toResource(it.response as PhoneVerificationBaseResponse)
                }
            }
            // Unsuccessful call or missing body
            return Resource.error(response.body()?.response?.message, response.body()?.response)
        } catch (throwable: Exception) {
            val err = throwable.message
        }
        // Only reached after a caught exception.
        return null
    }
}
