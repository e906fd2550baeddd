/*
 * Keeps the card type and id that callers set, and routes accept and submit to
 * OnboardingRepository. A missing card type posts DONUT and an INVALID one posts ECLAIR to
 * errorCodes, and neither sends a request. acceptResponse is the repository's acceptLiveData,
 * exposed directly.
 */
package app.edition.onboarding.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.edition.onboarding.OnboardingRepository
import com.zomato.commons.network.Resource
import com.zomato.library.edition.EditionCardType
import com.zomato.library.edition.misc.error.EditionErrorCodes
import com.zomato.library.edition.onboarding.models.EditionOnboardingAcceptResponse

class OnboardingViewModel : ViewModel() {

    /**
     * Must be set before accept or submit; while it is null those calls only post DONUT.
     */
    var cardType: EditionCardType? = null
    var cardId: String? = null
    val repository = OnboardingRepository()

    val acceptResponse: LiveData<Resource<EditionOnboardingAcceptResponse>> = repository.acceptLiveData
    val errorCodes = MutableLiveData<EditionErrorCodes>()

    fun accept() {
        cardType?.let {
            if (it == EditionCardType.INVALID) {
                errorCodes?.postValue(EditionErrorCodes.ECLAIR)
                return
            }
            // cardId may still be null here, because only the card type is checked before the
            // request.
            repository.pageData(it, cardId)
        } ?: run {
            errorCodes?.postValue(EditionErrorCodes.DONUT)
        }
    }


    fun submit() {
        cardType?.let {
            if (it == EditionCardType.INVALID) {
                errorCodes?.postValue(EditionErrorCodes.ECLAIR)
                return
            }
            repository.submitOnboarding(it, cardId)
        } ?: run {
            errorCodes?.postValue(EditionErrorCodes.DONUT)
        }
    }

    /** Loads the onboarding page again (the error overlay's retry). */
    fun fetchOnboardingData() {
        accept()
    }

}
