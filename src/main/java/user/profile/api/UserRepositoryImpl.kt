/*
 * Implements UserRepository by enqueueing the matching UserService call and wrapping the caller's
 * Callback in a private RetrofitCallback subclass. Each wrapper passes a parsed FWLoginDetails to
 * callback.onSuccess and passes an error, possibly null, to callback.onFailure. The three wrappers
 * behave identically and differ only in name.
 */
package user.profile.api

import app.network.Callback
import com.library.tonguestun.faworderingsdk.network.RetrofitCallback
import com.library.tonguestun.faworderingsdk.user.models.FWLoginDetails
import com.library.tonguestun.faworderingsdk.user.models.UpdateUserProfileRequestBody

class UserRepositoryImpl(
    private val userService: UserService
): UserRepository {
    override fun updateUserProfile(
        requestBody: UpdateUserProfileRequestBody,
        callback: Callback<in FWLoginDetails>
    ) {
        // enqueue returns at once, and the outcome reaches the caller later through
        // UpdateUserCallback rather than as a return value.
        userService.updateUser(requestBody).enqueue(UpdateUserCallback(callback))
    }

    override fun getUserDetails(userId: String?, callback: Callback<in FWLoginDetails>) {
        // userId is not used here: getUser takes no parameters, so the request is the same
        // whatever id is given.
        userService.getUser().enqueue(UserDetailsCallback(callback))
    }

    override fun resendVerifyMail(callback: Callback<in FWLoginDetails>) {
        userService.resendVerifyMail().enqueue(ResendVerifyCallback(callback))
    }
    private class UpdateUserCallback(private val callback: Callback<in FWLoginDetails>) :
        RetrofitCallback<FWLoginDetails>() {
        override fun onSuccess(response: FWLoginDetails) {
            callback.onSuccess(response)
        }

        override fun onError(e: Throwable?) {
            callback.onFailure(e)
        }
    }
    private class UserDetailsCallback(
        private val callback: Callback<in FWLoginDetails>,
    ) : RetrofitCallback<FWLoginDetails>() {
        override fun onSuccess(response: FWLoginDetails) {
            callback.onSuccess(response)
        }

        override fun onError(e: Throwable?) {
            callback.onFailure(e)
        }
    }

    private class ResendVerifyCallback(
        private val callback: Callback<in FWLoginDetails>
    ): RetrofitCallback<FWLoginDetails>() {
        override fun onSuccess(response: FWLoginDetails) {
            callback.onSuccess(response)
        }

        override fun onError(e: Throwable?) {
            callback.onFailure(e)
        }
    }
}
