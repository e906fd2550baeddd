/*
 * Callback that turns a login response into a Resource on the owner's resultLiveData. On success,
 * the user details are saved through PrivoLiaSDK only when both the id and the user are present,
 * but success is posted either way. On failure, the throwable's message becomes the error.
 */
package app.fw.profile

import app.network.Callback
import com.library.tonguestun.faworderingsdk.communicator.PrivoLiaSDK
import com.library.tonguestun.faworderingsdk.user.models.FWLoginDetails
import com.zomato.commons.network.Resource

class LoginResultCallback(private val owner: ProfileViewModel) : Callback<FWLoginDetails> {
    override fun onSuccess(data: FWLoginDetails) {
        data.data?.user?.run {
            data.data?.id?.let {
                PrivoLiaSDK.saveUserDetails(it, this)
            }
        }
        owner.resultLiveData.value = Resource.success(data)
    }

    override fun onFailure(throwable: Throwable?) {
        owner.resultLiveData.value = Resource.error(throwable?.message)
    }
}
