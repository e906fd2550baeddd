/*
 * Writes a login result into the repository's login live data as a Resource; a failure keeps only
 * its message.
 */
package app.verification.ui

import app.network.Callback
import com.library.tonguestun.faworderingsdk.communicator.PrivoLiaSDK
import com.library.tonguestun.faworderingsdk.user.models.FWLoginDetails
import com.zomato.commons.network.Resource

internal class LoginCallback(private val repository: VerificationRepository) : Callback<FWLoginDetails> {

    override fun onFailure(e: Throwable?) {
        repository.loginLiveData.value = Resource.error(e?.message)
    }

    override fun onSuccess(response: FWLoginDetails) {
        response.data?.let {
            // A user in the data is saved before success is posted; the data's id must then be
            // non-null, or the !! throws.
            it.user?.let { fwUser -> PrivoLiaSDK.saveUserDetails(it.id!!, fwUser) }
        }
        repository.loginLiveData.value = Resource.success(response)
    }
}
