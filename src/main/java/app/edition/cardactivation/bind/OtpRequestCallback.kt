/*
 * Turns the outcome of the OTP submit call into a Resource posted on the repository's
 * resultLiveData, where CardActivationViewModel maps it for the UI.
 */
package app.edition.cardactivation.bind

import com.zomato.commons.network.Resource
import com.zomato.library.edition.cardactivation.EditionCardActivationSubmitResponse
import app.network.BaseApiCallback
import retrofit2.Call
import retrofit2.Response

class OtpRequestCallback(private val repository: CardActivationRepository) :
    BaseApiCallback<EditionCardActivationSubmitResponse>() {

    override fun onFailureImpl(call: Call<EditionCardActivationSubmitResponse>, t: Throwable) {
        // A network failure posts an error with no message, so the view model shows its generic
        // text.
        repository.resultLiveData.postValue(Resource.error())
    }

    override fun onResponseImpl(call: Call<EditionCardActivationSubmitResponse>, response: Response<EditionCardActivationSubmitResponse>) {
        // A body counts as success only when its status equals "success". A null body or any other
        // status posts an error with the body's message, or else the HTTP message, and returns
        // early.
        val data = response.body()?.takeIf {
            it.status == "success"
        } ?: run {
            repository.resultLiveData.postValue(Resource.error(response.body()?.message
                ?: response.message()))
            return
        }

        repository.resultLiveData.postValue(Resource.success(data))
    }
}
