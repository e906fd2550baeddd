/*
 * Runs the generic list view model against the card-issued URL with a POST, and stops the
 * repository's poller when cleared so polling ends with the screen.
 */
package app.edition.cardsuccess.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.edition.router.EditionDeepLinkRouter
import com.zomato.commons.common.APIRequestType
import com.zomato.library.edition.misc.viewmodels.EditionGenericListViewModel
import edition.repository.EditionApiContract

class CardSuccessViewModel(private val repository: EditionApiContract) :
    EditionGenericListViewModel(EditionDeepLinkRouter.kycCardIssuedUrl, APIRequestType.POST, repository) {

    companion object {
        class ViewModelFactory(private val repository: EditionApiContract) : ViewModelProvider.NewInstanceFactory() {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // Builds this view model for any requested class; super.create is used only when
                // the cast yields null.
                return CardSuccessViewModel(repository) as? T ?: super.create(modelClass)
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        (repository as? CardSuccessRepository)?.run {
            // Only a CardSuccessRepository holds a poller, so other contracts skip this step.
            poller?.explicitStop()
            poller = null
        }
    }
}
