/*
 * Posts the result of the onboarding page request to the repository's responseLiveData, which
 * dataLiveData exposes to the screen. It applies the same success and error rules as the accept
 * callback.
 */
package app.edition.onboarding

import app.core.commons.network.callbacks.BaseApiCallback
import retrofit2.Call
import retrofit2.Response
import com.zomato.commons.network.Resource
import com.zomato.library.edition.onboarding.models.EditionOnboardingResponse

class OnboardingResponseCallback(val repository : OnboardingRepository) : BaseApiCallback<EditionOnboardingResponse>() {
    override fun onFailureImpl(call: Call<EditionOnboardingResponse>, t: Throwable) {
        // The throwable is dropped, so this error carries no message.
        repository.responseLiveData.postValue(Resource.error())
    }

    override fun onResponseImpl(
        call: Call<EditionOnboardingResponse>,
        response: Response<EditionOnboardingResponse>
    ) {
        // Only a status of exactly "success" is a success; a null body or any other status is
        // posted as an error.
        val body = response.body()?.takeIf { it.status == "success" }
        if (body != null) {
            repository.responseLiveData.postValue(Resource.success(body))
        } else {
            // The server's message is preferred; when it is null or blank, the HTTP reason phrase
            // is used instead.
            repository.responseLiveData.postValue(Resource.error(response.body()?.message.takeIf { !it.isNullOrBlank() } ?:  response.message()))
        }
    }

}
