/*
 * View model for the waitlist screen. It reuses the generic list view model, configured with the
 * waitlist page URL as a POST request, and adds a stream of alert dialog data derived from the
 * repository's base response.
 */
package edition.waitlist

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.edition.router.EditionDeepLinkRouter
import edition.repository.EditionApiContract
import com.zomato.commons.common.APIRequestType
import com.zomato.library.edition.misc.models.EditionAlertDialogData
import com.zomato.library.edition.misc.viewmodels.EditionGenericListViewModel

class WaitlistViewModel(repo: EditionApiContract) :
    EditionGenericListViewModel(EditionDeepLinkRouter.waitlistPageUrl, APIRequestType.POST, repo) {

    /**
     * Mapped from the same repository that is passed to the superclass, so each base response it
     * posts may also yield dialog data.
     */
    val alertDialogData: LiveData<EditionAlertDialogData?> = Transformations.map(repo.getBaseResponseLiveData(), AlertDataMapper(repo))

    companion object {
        class WaitlistViewModelFactory(private val repo: EditionApiContract) :
            ViewModelProvider.NewInstanceFactory() {

            /**
             * Builds a WaitlistViewModel over the given repository whatever class is requested.
             */
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                @Suppress("UNCHECKED_CAST")
                return (WaitlistViewModel(repo) as? T) ?: super.create(modelClass)
            }
        }
    }
}
