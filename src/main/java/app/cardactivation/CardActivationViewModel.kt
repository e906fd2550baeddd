package app.cardactivation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.edition.overlay.EditionOverlayHelper
import app.utils.ResourceHelper
import com.zomato.commons.common.APIRequestType
import com.zomato.commons.network.Resource
import com.zomato.library.edition.R
import com.zomato.library.edition.cardactivation.EditionCardActivationSubmitResponse
import com.zomato.library.edition.cardtracking.EditionCardTrackingPageResponse
import com.zomato.library.edition.misc.viewmodels.EditionGenericListViewModel
import edition.repository.EditionApiContract

/**
 * The card tracking page: the generic list page loaded from the tracking URL, plus the activation
 * shortcut (the page's flag, and the submit result and error that the data source posts).
 */
class CardActivationViewModel(val repository: EditionApiContract) :
    EditionGenericListViewModel(CARD_TRACKING_PAGE_URL, APIRequestType.POST, repository) {

    /** The page's shortcut flag: when set, the footer button submits the activation itself. */
    var isSubmitting: Boolean = false

    val shortcutFlow: LiveData<Boolean?> = Transformations.map(repository.getBaseResponseLiveData()) {
        (it?.data as? EditionCardTrackingPageResponse)?.isCardActivationShortcutFlow
    }

    private val activationLiveData: LiveData<Resource<EditionCardActivationSubmitResponse>> =
        (repository as? EditionCardTrackingViewModel)?.activationLiveData ?: MutableLiveData()

    /** The submit's response on success, with the loading overlay shown while it runs. */
    val submitResult: LiveData<EditionCardActivationSubmitResponse> = Transformations.map(activationLiveData) {
        overlayLiveData.postValue(EditionOverlayHelper.utils.createLoadingOverlayData(it?.status == Resource.Status.LOADING))
        if (it?.status == Resource.Status.SUCCESS) it.data else null
    }

    /** The submit's failure: the server message, else the generic error. */
    val errorMessage: LiveData<String> = Transformations.map(activationLiveData) {
        if (it?.status == Resource.Status.ERROR) {
            it.message ?: ResourceHelper.getString(R.string.something_went_wrong_generic)
        } else null
    }

    class ViewModelFactory(private val repository: EditionApiContract) : ViewModelProvider.NewInstanceFactory() {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = CardActivationViewModel(repository) as T
    }

    companion object {
        const val CARD_TRACKING_PAGE_URL = "edition/card_tracking/page"
    }
}
