/*
 * Wraps the phone-verification request as a suspend function object. Invoking it unpacks
 * verificationType, phone, countryId, resId and packageName from the VerifyPhoneRequest. It passes
 * them, with NetworkUtils' version map, to the API's verifyPhone call. Results follow the
 * code-verification closure: a successful body goes through repository.toResource, a failed call
 * or an empty body becomes Resource.error, and any thrown exception yields null.
 */
package com.library.zomato.commonskit.phoneverification.repository

import app.phoneverification.repository.PhoneVerificationRepository2 as PhoneVerificationRepository
import com.library.zomato.commonskit.phoneverification.model.PhoneVerificationBaseResponse
import app.phoneverification.model.VerifyPhoneRequest
import com.zomato.commons.network.Resource
import app.config.token.NetworkUtils
import kotlinx.coroutines.CoroutineScope

class PhoneVerificationRepositoryVerifyPhoneClosure2(
    private val repository: PhoneVerificationRepository,
    private val verifyPhoneRequest: VerifyPhoneRequest
) : suspend (CoroutineScope) -> Resource<*>? {

    override suspend fun invoke(scope: CoroutineScope): Resource<*>? {
        try {

            // The map is fetched on every invocation, so each run sends whatever NetworkUtils
            // returns at that moment.
            val version_map = NetworkUtils.getVersionMap()
            val response = repository.api.verifyPhone(verifyPhoneRequest.verificationType, verifyPhoneRequest.phone, verifyPhoneRequest.countryId, verifyPhoneRequest.resId, verifyPhoneRequest.packageName, version_map)!!

            if (response.isSuccessful) {
                response.body()?.let {
                    // A null or non-PhoneVerificationBaseResponse value makes this cast throw,
                    // which the catch below converts into a null return.
                    return repository.toResource(it.response as PhoneVerificationBaseResponse)
                }
            }
            // Unsuccessful call or missing body
            return Resource.error(response.body()?.response?.message, response.body()?.response)
        } catch (throwable: Exception) {
            val err = throwable.message
        }
        // Reached only when an exception was caught above.
        return null
    }
}
