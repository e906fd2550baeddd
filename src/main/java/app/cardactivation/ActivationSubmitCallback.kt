/*
 * Turns the outcome of the card activation submit call into a Resource posted on the parent view
 * model's activationLiveData. Observers such as ActivationResponseObserver read from there. A
 * transport failure posts an error with no message, and an HTTP response posts success only for a
 * body whose status is exactly "success".
 */
package app.cardactivation

import com.zomato.commons.network.Resource
import com.zomato.library.edition.cardactivation.EditionCardActivationSubmitResponse
import app.network.BaseApiCallback
import retrofit2.Call
import retrofit2.Response

class ActivationSubmitCallback(
        val parentViewModel: EditionCardTrackingViewModel
) : BaseApiCallback<EditionCardActivationSubmitResponse>() {

    override fun onFailureImpl(
            call: Call<EditionCardActivationSubmitResponse>?,
            t: Throwable?) {
        // postValue is used, so posting works from whichever thread the callback runs on.
        parentViewModel.activationLiveData.postValue(Resource.error())
    }

    override fun onResponseImpl(
            call: Call<EditionCardActivationSubmitResponse>,
            response: Response<EditionCardActivationSubmitResponse>) {
        val result: EditionCardActivationSubmitResponse? = response.body()
        // A null body also takes the error path below, as does any status other than "success".
        // Retrofit leaves the body null for non-2xx responses.
        if (result != null && result.status == "success") {
            parentViewModel.activationLiveData.postValue(Resource.success(result))
            return
        }

        // The body's message is preferred over the HTTP reason phrase, even when that message is
        // blank.
        val message = result?.message ?: response.message()
        parentViewModel.activationLiveData.postValue(Resource.error(message))
    }

}
