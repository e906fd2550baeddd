/*
 * Adds no behaviour to EditionGenericListViewModel and passes url, request type and repository
 * straight through. Its nested ViewModelFactory lets a ViewModelProvider build it with those
 * arguments, which the default no-argument factory can't supply.
 */
package edition.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zomato.commons.common.APIRequestType
import com.zomato.library.edition.misc.viewmodels.EditionGenericListViewModel
import edition.repository.EditionApiContract

class EditionListViewModel constructor(
    url: String?,
    requestType: APIRequestType?,
    repository: EditionApiContract
) : EditionGenericListViewModel(url, requestType, repository) {

    companion object {
        class ViewModelFactory(
            private val url: String?,
            private val requestType: APIRequestType?,
            private val repository: EditionApiContract
        ) : ViewModelProvider.NewInstanceFactory() {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // Builds an EditionListViewModel from the stored arguments and casts it to T,
                // regardless of which modelClass is requested.
                return EditionListViewModel(url, requestType, repository)?.run { this as T }
                    ?: run { super.create(modelClass) }
            }

        }
    }

}
