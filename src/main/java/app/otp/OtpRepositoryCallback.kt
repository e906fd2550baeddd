/*
 * Maps a network result onto the repository's otpResultLiveData: failure sets an error, success
 * sets success with a new Any, discarding the response.
 */
package app.otp

import app.network.Callback
import com.zomato.commons.network.Resource

class OtpRepositoryCallback(private val repository: OtpRepository) : Callback<Any> {
    override fun onFailure(error: Throwable?) {
        repository.otpResultLiveData.value = Resource.error()
    }

    override fun onSuccess(response: Any) {
        repository.otpResultLiveData.value = Resource.success(Any())
    }
}
