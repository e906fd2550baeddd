package app.edition.onboarding

import app.edition.router.EditionApi
import com.zomato.commons.network.Resource
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.library.edition.onboarding.models.EditionOnboardingAcceptResponse
import com.zomato.library.edition.onboarding.models.EditionOnboardingResponse
import androidx.lifecycle.MutableLiveData as t

/**
 * Holds the API service and the two observable results that the callbacks post into.
 */
class OnboardingRepository {

    val api = RetrofitHelper.createService(EditionApi::class.java)
    /**
     * Posted from network callbacks, so updates go through postValue rather than being set
     * directly.
     */
    val responseLiveData = t<Resource<EditionOnboardingResponse>>()
    val acceptLiveData = t<Resource<EditionOnboardingAcceptResponse>>()
}
