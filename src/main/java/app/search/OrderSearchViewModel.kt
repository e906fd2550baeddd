/*
 * Backs an order search text field: its TextWatcher keeps searchText current and enables the
 * button only when the trimmed text is not empty. From construction until onCleared it observes
 * the repository's result LiveData and maps each status to the loader, the error display or the
 * message events.
 */
package app.search

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import com.library.tonguestun.faworderingsdk.support.api.models.DataMessageResponse
import com.zomato.commons.network.Resource
import app.analytics5.SingleLiveEvent
import app.overlay.OverlayViewModel
import f.a.b.a.support.contact.ContactSupportRepository
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

class OrderSearchViewModel(
    @JvmField var sourceId: String? = null,
    @JvmField val repository: ContactSupportRepository,
    private val allowEmpty: Boolean
) : OverlayViewModel(), Observer<Resource<*>> {

    val buttonEnabled: MutableLiveData<Boolean> = MutableLiveData()
    val errorMessage: SingleLiveEvent<String?> = SingleLiveEvent()
    val successMessage: SingleLiveEvent<String?> = SingleLiveEvent()
    val failureMessage: SingleLiveEvent<String?> = SingleLiveEvent()
    val clearEvent: SingleLiveEvent<Void?> = SingleLiveEvent()
    @JvmField var searchText: String? = null

    /** When set, the typed text is handed back to the caller (failureMessage) instead of being sent. */
    @JvmField val searchEnabled: Boolean = allowEmpty

    class ViewModelFactory constructor(
        private var initialText: String? = null,
        private val repository: ContactSupportRepository,
        private val allowEmpty: Boolean
    ) : ViewModelProvider.Factory {

        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // The requested modelClass is not checked; this factory builds only
            // OrderSearchViewModel.
            return OrderSearchViewModel(initialText, repository, allowEmpty) as T
        }
    }

    override fun onChanged(resource: Resource<*>?) {

        // A null resource or status falls to the else branch and changes nothing.
        when (resource?.status) {

            Resource.Status.SUCCESS -> {

                hideLoader()
                val dataMessageResponse = resource.data as DataMessageResponse?
                val message = dataMessageResponse?.data?.message
                // The response message, or null when data or message is missing, is posted on
                // errorMessage, and clearEvent then fires with null.
                errorMessage.value = message
                clearEvent.value = null
            }

            Resource.Status.LOADING -> showLoader()

            Resource.Status.ERROR -> showError()

            else -> Unit
        }
    }

    /**
     * Initializers run in source order, so buttonEnabled already exists here, while textWatcher,
     * declared below, is created after this block.
     */
    init {
        buttonEnabled.value = false
        // observeForever is not tied to any lifecycle, so the removeObserver call in onCleared is
        // what ends it.
        repository.resultLiveData.observeForever(this)
    }

    @JvmField val textWatcher: TextWatcher = object : TextWatcher {

        override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
        }

        override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
        }

        override fun afterTextChanged(editable: Editable?) {
            searchText = editable?.toString()
            // searchText keeps the raw text and only this check trims it, so "  " disables the
            // button and " ab " enables it.
            buttonEnabled.value = !TextUtils.isEmpty(searchText?.trim())
        }
    }

    override fun onCleared() {
        repository.resultLiveData.removeObserver(this)
        super.onCleared()
    }

    companion object {
    }
}
