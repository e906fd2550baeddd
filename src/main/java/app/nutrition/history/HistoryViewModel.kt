/*
 * Turns the repository's order-history stream into screen rows and a header stream. Both are
 * mapped from repo.results, so each publication from the repository updates them. On success the
 * curator converts the snippets, and on a first-page load a title row built from the response
 * header goes first. Loading and error states pass through. Paging state is read from the
 * repository on each access, and refresh only forwards to it.
 */
package app.nutrition.history

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel

import app.ordering.history.repository.HistoryRepository
import app.ordering.history.curation.SnippetCurator

import com.library.zomato.ordering.R
import com.library.zomato.ordering.dine.DineUtils
import com.library.zomato.ordering.home.RequestType
import com.library.zomato.ordering.home.quickLinks.data.NavigationHeaderData
import com.zomato.commons.network.Resource
import com.zomato.library.nutrition.pages.history.data.GenericOrderHistoryResponse
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.data.ztextview.ZTextViewItemData
import com.zomato.ui.lib.data.ztextview.ZTextViewItemRendererData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

class HistoryViewModel(
    private val curator: SnippetCurator,
    private val repo: HistoryRepository
) : ViewModel(), HistoryViewContract {

    /**
     * Emits null for loading and error, so the header is cleared while a request is in flight.
     */
    override val headerData: LiveData<NavigationHeaderData> = Transformations.map(repo.results) {
        when (it.status) {
            Resource.Status.SUCCESS -> it.data?.headerData
            else -> null
        }
    }

    override val hasMore: Boolean
        get() = repo.hasMore

    override val requestType: RequestType
        get() = repo.requestType

    override val results: LiveData<Resource<List<UniversalRvData>>> =
        Transformations.map(repo.results) {
            when (it.status) {
                Resource.Status.SUCCESS -> {
                    // requestType is read each time the mapping runs. The repository sets it in
                    // refresh before the response arrives, so it matches the request that produced
                    // this response.
                    val results = curator.curate(it.data?.results)
                    val final = mutableListOf<UniversalRvData>()
                    // A success whose curated list is empty stays a success with an empty list and
                    // no title row.
                    if (results.isNotEmpty()) {
                        // The title row is only shown above the first page
                        if (this.requestType == RequestType.NORMAL) {
                            final.add(getHeaderItem(it))
                        }
                        final.addAll(results)
                    }
                    Resource.success(final)
                }

                // Any data held by the loading resource is dropped here.
                Resource.Status.LOADING -> Resource.loading()
                else -> Resource.error(it.message)
            }
        }

    override fun refresh(fresh: Boolean) = repo.refresh(fresh)

    private fun getHeaderItem(resource: Resource<GenericOrderHistoryResponse>): ZTextViewItemRendererData {
        val pageSide = com.zomato.library.nutrition.R.dimen.sushi_spacing_page_side
        return ZTextViewItemRendererData(
            ZTextViewItemData(
                ZTextData.Companion.create(
                    27,
                    resource.data?.headerData?.titleData,
                    textColorResId = R.color.color_black
                )
            )
        ).apply {
            spacingConfiguration = DineUtils.getSpacingConfiguration(
                pageSide,
                pageSide,
                R.dimen.sushi_spacing_femto,
                R.dimen.sushi_spacing_between
            )
        }
    }
}
