/*
 * Forwards the accept button of a successful onboarding response into the given mediator, cast to
 * T; loading or error updates and null responses post nothing.
 */
package app.edition.onboarding.viewmodel

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import com.zomato.commons.network.Resource
import com.zomato.library.edition.onboarding.models.EditionOnboardingResponse

internal class AcceptResponseObserver<T>(private val acceptLiveData: MediatorLiveData<T>) : Observer<Resource<EditionOnboardingResponse>> {
    override fun onChanged(response: Resource<EditionOnboardingResponse>?) {
        if (response?.status == Resource.Status.SUCCESS) {
            acceptLiveData.postValue(response.data?.buttonAccept as T?)
        }
    }
}
