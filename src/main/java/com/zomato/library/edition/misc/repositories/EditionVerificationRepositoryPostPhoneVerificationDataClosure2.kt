/*
 * Performs one form verification call as a suspendable function object: it posts the stored
 * request model to the configured URL through the config's service and turns the reply into a
 * Resource.
 */
package com.zomato.library.edition.misc.repositories

import app.edition.net.EditionRequestConfig
import com.zomato.commons.network.Resource
import com.zomato.library.edition.misc.models.EditionFormVerificationPostRequest
import com.zomato.library.edition.misc.models.EditionFormVerificationResponse
import kotlinx.coroutines.CoroutineScope

class EditionVerificationRepositoryPostPhoneVerificationDataClosure2(
    private val config: EditionRequestConfig,
    private val postVerificationModel: EditionFormVerificationPostRequest
) : suspend (CoroutineScope) -> Resource<EditionFormVerificationResponse> {

    override suspend fun invoke(scope: CoroutineScope): Resource<EditionFormVerificationResponse> {
        val response = config.service.verifyForm(config.postAPIURL, postVerificationModel)

        val resp: EditionFormVerificationResponse? = response.body()
        // Success requires both a successful response and a body whose status is exactly
        // "success", so a successful response with a null body or any other status still becomes
        // an error.
        val result = if (response.isSuccessful() && resp?.status == "success") {
            Resource.success(resp)
        } else {
            // The body's message is preferred, and the response's own message is used only when
            // the body or its message is null.
            Resource.error(resp?.message ?: response.message())
        }
        return result
    }
}
