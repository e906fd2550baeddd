/*
 * Declares callback-based user operations (fetch details, update the profile, resend the
 * verification mail), each reporting an FWLoginDetails result through a Callback.
 */
package user.profile.api

import app.network.Callback
import com.library.tonguestun.faworderingsdk.user.models.FWLoginDetails
import com.library.tonguestun.faworderingsdk.user.models.UpdateUserProfileRequestBody

interface UserRepository {

    fun getUserDetails(userId: String?, callback: Callback<in FWLoginDetails>)

    fun updateUserProfile(
        requestBody: UpdateUserProfileRequestBody,
        callback: Callback<in FWLoginDetails>
    )

    fun resendVerifyMail(callback: Callback<in FWLoginDetails>)
}
