/*
 * Calls the link-user endpoint on the injected dispatcher and turns the outcome into a Resource.
 * linkPrivoLiaAccount sends the request id through linkUser. A successful HTTP response whose body
 * is a PhoneVerificationBaseResponse becomes a success. Any other response becomes an error with
 * the generic message. Thrown exceptions are logged and then mapped by ExceptionResourceMapper.
 */
package com.application.zomato.privolia.syrorex.network

import app.faw.linking.api.LinkUserRepository
import app.faw.linking.api.LinkUserService
import app.payments.base.ExceptionResourceMapper
import com.library.zomato.commonskit.phoneverification.model.PhoneVerificationBaseResponse
import app.utils.ResourceHelper
import com.zomato.commons.logging.ZCrashLogger
import com.zomato.commons.network.Resource
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import com.application.zomato.R

class SyroRexRepoImpl(
    val dispatcher: CoroutineDispatcher,
    val linkingService: LinkUserService
) : LinkUserRepository {

    override suspend fun linkPrivoLiaAccount(
        requestId: String
    ): Resource<PhoneVerificationBaseResponse> {
        // withContext suspends the caller until the work on the dispatcher finishes and returns
        // the Resource that the try or catch branch produces.
        return withContext(dispatcher) {
            try {
                val response = linkingService.linkUser(requestId)
                when (response.isSuccessful) {
                    true -> {
                        val responseData = response.body()
                        // A successful response with a null body fails this type check, so it
                        // produces the generic error rather than a success with no data.
                        if (responseData is PhoneVerificationBaseResponse) {
                            Resource.success(responseData)
                        } else {
                            Resource.error(ResourceHelper.getString(R.string.something_went_wrong_generic), null)
                        }
                    }
                    false -> Resource.error(ResourceHelper.getString(R.string.something_went_wrong_generic), null)
                }
            }
            catch (ex: Exception) {
                // The exception is logged before it is mapped, so it is recorded even though the
                // caller only receives an error Resource.
                ZCrashLogger.logException(ex)
                ExceptionResourceMapper<PhoneVerificationBaseResponse>().toResource(ex)
            }
        }
    }
}
