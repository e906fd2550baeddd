/*
 * Unlinks the user's account through the held service as a suspending function object, returning
 * the response processed as FwUnlinkUserResponse, or the ErrorResponseProcessor's result if an
 * Exception is thrown.
 */
package com.library.tonguestun.faworderingsdk.user.repo

import app.payments.base.ErrorResponseProcessor
import com.library.tonguestun.faworderingsdk.basecomponent.baserepo.NetworkResponseProcessor
import com.library.tonguestun.faworderingsdk.user.models.userprofile.FwUnlinkUserResponse
import kotlinx.coroutines.CoroutineScope
import user.profile.di.UserServiceHolder

class FwUserProfileRepositoryImplUnLinkFoodWorkAccountClosure2(
    private val userServiceHolder: UserServiceHolder
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        return try {
            val processor = NetworkResponseProcessor<FwUnlinkUserResponse>()
            val response = userServiceHolder.userService.unlinkUser()
            processor.processNetworkResponse(response)
        } catch (e: Exception) {
            // This covers exceptions from the unlinkUser call as well as from processing its
            // response.
            ErrorResponseProcessor<Any?>().processError(e)
        }
    }
}
