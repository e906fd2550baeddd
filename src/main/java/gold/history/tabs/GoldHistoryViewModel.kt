/*
 * Exposes the repository's tab-list event and starts its fetch; results arrive through
 * RepoResponseCallback, which writes to that same event.
 */
package gold.history.tabs

import app.location.core.LocationController
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class GoldHistoryViewModel(private val repo: HistoryRepository): ViewModel() {

    val resourceData = repo.resourceData

    fun refresh() {
        repo.api.fetchData(repo.params, LocationController.cityId, RepoResponseCallback(repo))
    }

    class Factory(val repo: HistoryRepository) : ViewModelProvider.NewInstanceFactory() {

        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Ignores modelClass and always builds a GoldHistoryViewModel, so the cast to T is
            // unchecked.
            return GoldHistoryViewModel(repo) as T
        }

    }
}
