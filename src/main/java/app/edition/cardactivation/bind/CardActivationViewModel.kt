/*
 * Drives the card activation screen. The base list view model is set up to POST to the card
 * details trigger page URL, and this class turns the repository's submit result into UI state.
 * Each result status also posts the loading overlay state, and an error also posts errorMessage.
 * Because Transformations.map only runs while its output is observed, those side effects happen
 * only while responseLiveData has an active observer.
 */
package app.edition.cardactivation.bind

import com.zomato.commons.common.APIRequestType
import com.zomato.commons.network.Resource.Status as ResponseStatus
import com.zomato.library.edition.R
import com.zomato.library.edition.misc.viewmodels.EditionGenericListViewModel
import app.edition.overlay.EditionOverlayHelper
import app.edition.router.EditionDeepLinkRouter
import app.utils.ResourceHelper
import androidx.lifecycle.Transformations
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class CardActivationViewModel(val repository: CardActivationRepository) :
    EditionGenericListViewModel(
        EditionDeepLinkRouter.cardDetailsTriggerPageUrl,
        APIRequestType.POST,
        repository
    ) {
    val errorMessage = MutableLiveData<String>()

    /**
     * Emits response data only on SUCCESS; LOADING and ERROR map to null, which
     * SubmitResponseObserver ignores.
     */
    val responseLiveData = Transformations.map(repository.resultLiveData) {
        when (it.status) {
            ResponseStatus.LOADING -> {
                overlayLiveData.postValue(EditionOverlayHelper.utils.createLoadingOverlayData(true))
                null
            }
            ResponseStatus.SUCCESS -> {
                overlayLiveData.postValue(EditionOverlayHelper.utils.createLoadingOverlayData(false))
                it.data
            }
            ResponseStatus.ERROR -> {
                overlayLiveData.postValue(EditionOverlayHelper.utils.createLoadingOverlayData(false))
                // Falls back to the generic string resource when the error has no message, as with
                // the Resource.error() that OtpRequestCallback posts on a network failure.
                errorMessage.postValue(it.message?:ResourceHelper.getString(R.string.something_went_wrong_generic))
                null
            }
        }
    }

    companion object {
        class CardActivationViewModelFactory(private val repository: CardActivationRepository) : ViewModelProvider.NewInstanceFactory() {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // Builds a CardActivationViewModel over the shared repository whatever modelClass
                // is requested.
                return CardActivationViewModel(repository) as T? ?: super.create(modelClass)
            }
        }
    }
}
