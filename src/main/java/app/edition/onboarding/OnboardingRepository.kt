/*
 * Runs the two requests of the onboarding flow and holds the LiveData that each one reports into.
 * pageData and submitOnboarding each post loading and then enqueue a request. The callback for
 * that request holds this repository and posts success or error into the matching field. Callers
 * observe those fields rather than getting a return value, so the request methods return nothing.
 */
package app.edition.onboarding

import app.edition.router.EditionApi
import com.zomato.commons.network.Resource
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.library.edition.EditionCardType
import com.zomato.library.edition.onboarding.models.EditionOnboardingAcceptResponse
import com.zomato.library.edition.onboarding.models.EditionOnboardingResponse
import com.zomato.library.edition.onboarding.models.OnboardingModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

class OnboardingRepository {

    /**
     * A single Retrofit service per repository instance is shared by both requests.
     */
    val api = RetrofitHelper.createService(EditionApi::class.java)
    /**
     * Written by OnboardingResponseCallback. It is public and mutable so that the callback can
     * post into it, while the screen reads it through dataLiveData.
     */
    val responseLiveData = MutableLiveData<Resource<EditionOnboardingResponse>>()
    /**
     * Written by OnboardingAcceptCallback in the same way, but it has no read-only view, so
     * observers use this field directly.
     */
    val acceptLiveData = MutableLiveData<Resource<EditionOnboardingAcceptResponse>>()

    /** The onboarding page as the screen reads it. */
    val dataLiveData: LiveData<Resource<EditionOnboardingResponse>>
        get() = responseLiveData

    /** Requests the onboarding page of [cardType]; the answer lands in [responseLiveData]. */
    fun pageData(cardType: EditionCardType, source: String?) {
        // postValue is used here and in the callbacks, so these methods may be called from a
        // thread other than the main thread.
        responseLiveData.postValue(Resource.loading())
        api.postOnboarding(PAGE_URL, OnboardingModel(cardType.type, source)).enqueue(OnboardingResponseCallback(this))
    }

    /** Accepts the onboarding offer of [cardType]; the answer lands in [acceptLiveData]. */
    fun submitOnboarding(cardType: EditionCardType, source: String?) {
        acceptLiveData.postValue(Resource.loading())
        // Each call creates a new callback that holds this repository, so two overlapping submits
        // both post into the same acceptLiveData.
        api.acceptOnboarding(ACCEPT_URL, OnboardingModel(cardType.type, source)).enqueue(OnboardingAcceptCallback(this))
    }

    companion object {
        /**
         * These paths are passed to the API methods on each call rather than being fixed on the
         * service interface.
         */
        const val PAGE_URL = "edition/onboarding/page"
        const val ACCEPT_URL = "edition/onboarding/accept"
    }
}
