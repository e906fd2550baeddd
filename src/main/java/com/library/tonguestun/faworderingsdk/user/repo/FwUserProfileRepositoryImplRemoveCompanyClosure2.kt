/*
 * Sends a profile update that sets the user state to REMOVE_BENEFICIARY, as a suspending function
 * object, and returns the response processed as FWLoginDetails or, when an Exception is thrown,
 * the ErrorResponseProcessor's result.
 */
package com.library.tonguestun.faworderingsdk.user.repo

import app.payments.base.ErrorResponseProcessor
import com.library.tonguestun.faworderingsdk.baseclasses.FwUserState
import com.library.tonguestun.faworderingsdk.basecomponent.baserepo.NetworkResponseProcessor
import com.library.tonguestun.faworderingsdk.user.models.UpdateUserProfileRequestBody
import com.library.tonguestun.faworderingsdk.user.models.FWLoginDetails
import kotlinx.coroutines.CoroutineScope
import user.profile.di.UserServiceHolder

class FwUserProfileRepositoryImplRemoveCompanyClosure2(
    private val userServiceHolder: UserServiceHolder
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {

        return try {
            // The body carries only the userState value of FwUserState.REMOVE_BENEFICIARY, and the
            // scope argument is not used.
            val response = userServiceHolder.userService.updateUserSuspend(UpdateUserProfileRequestBody(FwUserState.REMOVE_BENEFICIARY.userState))
            NetworkResponseProcessor<FWLoginDetails>().processNetworkResponse(response)
        } catch (e: Exception) {
            ErrorResponseProcessor<Any?>().processError(e)
        }
    }
}
