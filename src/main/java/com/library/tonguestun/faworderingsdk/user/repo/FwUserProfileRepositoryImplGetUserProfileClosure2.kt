/*
 * Fetches the user profile as a suspending function object, passing the service response through a
 * NetworkResponseProcessor for FwUserProfileResponse and any thrown Exception to
 * ErrorResponseProcessor.
 */
package com.library.tonguestun.faworderingsdk.user.repo

import app.payments.base.ErrorResponseProcessor
import com.library.tonguestun.faworderingsdk.basecomponent.baserepo.NetworkResponseProcessor
import com.library.tonguestun.faworderingsdk.user.models.userprofile.FwUserProfileResponse
import kotlinx.coroutines.CoroutineScope
import user.profile.di.UserServiceHolder

class FwUserProfileRepositoryImplGetUserProfileClosure2(
    private val userServiceHolder: UserServiceHolder
) : suspend (CoroutineScope) -> Any? {

    /**
     * The scope is unused, and the result is whatever the processor that ran returns.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? {
        return try {
            val response = userServiceHolder.userService.getUserProfile()
            NetworkResponseProcessor<FwUserProfileResponse>().processNetworkResponse(response)
        } catch (e: Exception) {
            ErrorResponseProcessor<Any?>().processError(e)
        }
    }
}
