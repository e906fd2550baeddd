package app.lib.edition.core.misc.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zomato.commons.common.APIRequestType
import com.zomato.library.edition.misc.viewmodels.EditionGenericListViewModel
import edition.repository.EditionApiContract

/**
 * The view model of an edition bottom sheet: the server-driven list of the page at url, fetched
 * with requestType through dataProvider.
 */
class EditionGenericSheetViewModel(
    url: String?,
    requestType: APIRequestType?,
    dataProvider: EditionApiContract,
) : EditionGenericListViewModel(url, requestType, dataProvider) {

    companion object {
        class ViewModelFactory(
            private val url: String?,
            private val requestType: APIRequestType?,
            private val dataProvider: EditionApiContract,
        ) : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                EditionGenericSheetViewModel(url, requestType, dataProvider) as T
        }
    }
}
