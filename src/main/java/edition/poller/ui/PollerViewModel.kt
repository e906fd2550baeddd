/*
 * Drives the poller screen. startPolling builds a poller from the repository's endpoint and type
 * and from a request body the caller sets, and results arrive on the repository's LiveData.
 * pollResponse turns each resource into loading and overlay updates and emits response data only
 * on success. requestBody must be set before startPolling is called, and onCleared stops the
 * poller.
 */
package edition.poller.ui

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.edition.overlay.EditionOverlayHelper
import com.zomato.commons.network.Resource
import com.zomato.library.edition.poller.EditionLifecyclePoller
import com.zomato.library.edition.poller.EditionPollerViewModelPollResponseLDClosure1x1
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.ui.lib.data.action.ActionItemData
import java.util.HashMap

open class PollerViewModel(val repository: PollerRepository) : ViewModel() {

    val loadingLiveData = MutableLiveData<Boolean>()
    val overlayLiveData = MutableLiveData<NitroOverlayData>()
    /**
     * Transformations.map runs only while pollResponse has an active observer, so the loading and
     * overlay updates below happen only when something observes it.
     */
    val pollResponse: LiveData<PollResponse> = Transformations.map(repository.responseLiveData, object : Function<Resource<PollResponse>, PollResponse> {
        override fun apply(resource: Resource<PollResponse>?): PollResponse? {
            return when (resource?.status) {
                Resource.Status.SUCCESS -> {
                    loadingLiveData.postValue(false)
                    overlayLiveData.postValue(EditionOverlayHelper.utils.createLoadingOverlayData(false))
                    resource.data
                }
                Resource.Status.ERROR -> {
                    loadingLiveData.postValue(false)
                    val error = resource.message
                    // A missing error message falls back to an empty string.
                    overlayLiveData.postValue(EditionOverlayHelper.utils.createErrorOverlayData(-1, error
                            ?: "", "", EditionPollerViewModelPollResponseLDClosure1x1(this@PollerViewModel)))
                    null
                }
                Resource.Status.LOADING -> {
                    loadingLiveData.postValue(true)
                    // Loading emits null, which PollerStatusObserver ignores.
                    null
                }
                else -> null
            }
        }
    })
    /**
     * Request fields handed to the poller; null until a caller sets them.
     */
    var requestBody: HashMap<String, Any?>? = null

    var descriptionAction: ActionItemData? = null
    var bottomAction: ActionItemData? = null

    fun startPolling() {
        val requestMap = requestBody
                ?: throw IllegalStateException("Request body not specified")
        val poller = EditionLifecyclePoller(repository.pollingEndpoint, requestMap, repository.pollerType, repository.responseLiveData)
        // Keeping the poller on the repository lets onCleared stop it when the view model is
        // destroyed.
        repository.poller = poller
        poller.explicitStart(repository.lifecycleOwner, PollResultCallback(repository))
    }

    override fun onCleared() {
        super.onCleared()
        repository.poller?.explicitStop()
    }

    companion object {
        class Factory(val repo: PollerRepository) : ViewModelProvider.NewInstanceFactory() {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return (PollerViewModel(repo) ?: throw IllegalStateException()) as T
            }
        }
    }
}
