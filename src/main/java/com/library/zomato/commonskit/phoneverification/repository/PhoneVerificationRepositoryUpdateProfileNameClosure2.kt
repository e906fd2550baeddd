/*
 * Wraps a profile-name update as a suspend function object: invoking it calls editUser on the
 * repository's API and maps the reply to a Resource. A successful call whose body holds a response
 * goes through repository.toResource. A successful body with a null response returns null. Any
 * other outcome yields Resource.error built from the body's message.
 */
package com.library.zomato.commonskit.phoneverification.repository

import app.phoneverification.repository.PhoneVerificationRepository2 as PhoneVerificationRepository
import com.zomato.commons.network.Resource
import kotlinx.coroutines.CoroutineScope

class PhoneVerificationRepositoryUpdateProfileNameClosure2(
    private val repository: PhoneVerificationRepository,
    private val name: String?
) : suspend (CoroutineScope) -> Resource<*>? {

    override suspend fun invoke(scope: CoroutineScope): Resource<*>? {
        try {
            val response = repository.api.editUser(name)!!

            if (response.isSuccessful) {
                response.body()?.let {
                    return it.response?.let { editUserResponse -> repository.toResource(editUserResponse) }
                }
            }
            // Unsuccessful call or missing body
            return Resource.error(response.body()?.response?.message, response.body()?.response)
        } catch (throwable: Exception) {
            val err = throwable.message
        }
        // Reached only after an exception was caught, including one from the !! on a null call
        // result, so callers get null rather than an error Resource.
        return null
    }
}
