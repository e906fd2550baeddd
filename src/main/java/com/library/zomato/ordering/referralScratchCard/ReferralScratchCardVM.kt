package com.library.zomato.ordering.referralScratchCard

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.library.zomato.ordering.home.BaseSnippetInteractionProvider
import com.library.zomato.ordering.home.RequestType
import com.library.zomato.ordering.home.repo.SnippetInteractionProvider
import com.library.zomato.ordering.searchv14.source.curators.SearchResultCurator
import com.zomato.commons.network.Resource
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import kotlinx.coroutines.launch

/**
 * The referral rewards page: loads the scratch cards page by page and hands each page's cards to
 * the list, and the page header once, with the first page. Snippet clicks go to the screen's
 * interaction provider.
 */
class ReferralScratchCardVM(
    private val repository: ReferralScratchCardRepoImpl,
    private val interactionProvider: SnippetInteractionProvider
) : ViewModel(), BaseSnippetInteractionProvider by interactionProvider {

    /**
     * NORMAL while the first page loads (it replaces the list), LOAD_MORE while a further page
     * loads (it is appended).
     */
    var networkRequestType: RequestType = RequestType.NORMAL
        private set

    /**
     * True while the server reports more pages after the last one loaded.
     */
    var hasMore: Boolean = false
        private set

    val responseLiveData = MutableLiveData<Resource<List<UniversalRvData>>>()
    val responseData = MutableLiveData<ReferralScratchCardData?>()

    /**
     * The server's postback params of the last page, sent to fetch the page after it.
     */
    private var postbackParams: String? = null

    fun hitInitialData() {
        networkRequestType = RequestType.NORMAL
        postbackParams = null
        load()
    }

    fun hitPaginationData() {
        if (!hasMore) return
        networkRequestType = RequestType.LOAD_MORE
        load()
    }

    private fun load() {
        responseLiveData.value = Resource.loading()
        val requestType = networkRequestType
        viewModelScope.launch {
            val resource = repository.hitAndObserveReferralScratchCardApi(postbackParams)
            val wrapper = resource.data
            if (resource.status == Resource.Status.SUCCESS && wrapper != null) {
                hasMore = wrapper.hasMore == 1
                postbackParams = wrapper.postBackParams
                if (requestType == RequestType.NORMAL) {
                    responseData.value = wrapper.data
                }
                responseLiveData.value = Resource.success(SearchResultCurator.curate(wrapper.data?.results ?: emptyList()))
            } else {
                responseLiveData.value = Resource.error(resource.message)
            }
        }
    }

    class ReferralScratchCardVMFactory(
        private val repository: ReferralScratchCardRepoImpl,
        private val interactionProvider: SnippetInteractionProvider
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            ReferralScratchCardVM(repository, interactionProvider) as T
    }
}
