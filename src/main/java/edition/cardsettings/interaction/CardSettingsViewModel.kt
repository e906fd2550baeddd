/*
 * Holds the card-settings form state on a generic list view model: the submit repository, the last
 * collected form values and each field's default value. A nested factory builds it from a
 * repository.
 */
package edition.cardsettings.interaction

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zomato.commons.common.APIRequestType
import com.zomato.library.edition.misc.viewmodels.EditionGenericListViewModel
import edition.repository.EditionApiContract

class CardSettingsViewModel(repo: EditionApiContract) :
    EditionGenericListViewModel("", APIRequestType.POST, repo) {

    companion object {
        class RepoViewModelFactory(private val repo: EditionApiContract) :
            ViewModelProvider.NewInstanceFactory() {
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                CardSettingsViewModel(repo) as? T ?: super.create(modelClass)
        }
    }

    val repo3 = repo
    var extras: HashMap<String, Any>? = null
    val defaultValues = HashMap<String, String>()
}
