package app.search.blankstate

import app.network.Callback
import com.library.zomato.ordering.searchv14.data.SearchBlankStateAPIResponse
import com.library.zomato.ordering.searchv14.source.curators.SearchResultCurator
import com.library.zomato.ordering.searchv14.viewmodels.AutoSuggestViewModel
import com.zomato.commons.network.Resource

/**
 * The auto-suggest page's blank-state answer: its results are curated into rows and handed to
 * the view model's blank-state provider, which merges them with the recent searches; a failure is
 * posted as an error, which keeps the rows last shown.
 */
class BlankStateResponseHandler(private val viewModel: AutoSuggestViewModel) : Callback<SearchBlankStateAPIResponse?> {
    override fun onSuccess(t: SearchBlankStateAPIResponse?) {
        viewModel._blankStateNetworkDataProvider.value =
            Resource.success(SearchResultCurator.curate(t?.results, t?.filterInfo))
    }

    override fun onFailure(t: Throwable?) {
        viewModel._blankStateNetworkDataProvider.value = Resource.error()
    }
}
