/*
 * Turns the result of the accept request into a Resource posted on the repository's
 * acceptLiveData, which is where submitOnboarding expects its answer. A transport failure posts a
 * bare error, and a response is sorted by the status in its body.
 */
package app.edition.onboarding

import app.core.commons.network.callbacks.BaseApiCallback
import retrofit2.Call
import retrofit2.Response
import com.zomato.commons.network.Resource
import com.zomato.library.edition.onboarding.models.EditionOnboardingAcceptResponse

class OnboardingAcceptCallback(val repository : OnboardingRepository) : BaseApiCallback<EditionOnboardingAcceptResponse>() {
    override fun onFailureImpl(call: Call<EditionOnboardingAcceptResponse>, t: Throwable) {
        repository.acceptLiveData.postValue(Resource.error())
    }

    override fun onResponseImpl(
        call: Call<EditionOnboardingAcceptResponse>,
        response: Response<EditionOnboardingAcceptResponse>
    ) {
        // Only a status of exactly "success" counts; a null body, such as on an HTTP error, or any
        // other status goes to the error branch.
        val body = response.body()?.takeIf { it.status == "success" }
        if (body != null) {
            repository.acceptLiveData.postValue(Resource.success(body))
        } else {
            // The server's message is used unless it is null or blank, in which case the HTTP
            // reason phrase from response.message() is used.
            repository.acceptLiveData.postValue(Resource.error(response.body()?.message.takeIf { !it.isNullOrBlank() } ?:  response.message()))
        }
    }
}
