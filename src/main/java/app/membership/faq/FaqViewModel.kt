/*
 * Turns the provider's resource states into the three streams the FAQ fragment observes. Loading
 * and failure become a single overlay row with no pill, and success becomes section rows, the pill
 * and the title. The provider's stream is observed from init until onCleared, and Factory builds
 * the view model around a given provider.
 */
package app.membership.faq

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.config.token.NetworkUtils
import com.application.zomato.red.screens.faq.data.GoldFaqResponse
import com.application.zomato.red.screens.search.recyclerview.ItemFaqSectionData
import com.zomato.commons.network.Resource
import app.snippet.style.SnippetStyle
import com.zomato.ui.lib.organisms.snippets.floatingwidget.ZFloatingPillWidgetData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import com.zomato.ui.android.recyclerViews.universalRV.models.UniversalOverlayData

/**
 * The FAQ page's state from its [fetcher]: loadingLiveData the list (a progress or error overlay,
 * then one section per FAQ), errorLiveData the floating pill (null hides it) and contentLiveData the
 * page title.
 */
class FaqViewModel(val fetcher: FaqDataProvider) : ViewModel() {

    val loadingLiveData: LiveData<List<UniversalRvData>> = MutableLiveData()
    val errorLiveData: LiveData<ZFloatingPillWidgetData?> = MutableLiveData()
    val contentLiveData: LiveData<String?> = MutableLiveData()

    /**
     * A null resource has a null status, so it falls to the error overlay; a success with null
     * data changes nothing.
     */
    private val providerObserver = Observer<Resource<GoldFaqResponse>> { resource ->
        when (resource?.status) {
            Resource.Status.SUCCESS -> resource.data?.let { onFaqsLoaded(it) }
            Resource.Status.LOADING -> showOverlay(progress = true)
            else -> showOverlay(progress = false)
        }
    }

    init {
        // observeForever takes no lifecycle owner, so only the removal in onCleared ends it.
        fetcher.liveData.observeForever(providerObserver)
    }

    /**
     * Null faqs become an empty list, but DefaultFaqProvider already reports an empty FAQ list as
     * an error, so with that provider this list is never empty.
     */
    private fun onFaqsLoaded(response: GoldFaqResponse) {
        (loadingLiveData as MutableLiveData).value = response.faqs.orEmpty().map { ItemFaqSectionData(it) }
        (errorLiveData as MutableLiveData).value = ZFloatingPillWidgetData.create(response.floatingPillData)
        (contentLiveData as MutableLiveData).value = response.title
    }

    /**
     * Replaces the whole list with one overlay row and hides the pill; the title keeps its last
     * value.
     */
    private fun showOverlay(progress: Boolean) {
        val overlay = UniversalOverlayData().apply {
            sizeType = 5
            if (progress) {
                overlayType = 2
                progressBarType = 1
            } else {
                overlayType = 1
                setNoContentViewData(SnippetStyle())
                // This is read when the error is shown, so the no-content type follows whether the
                // network is up at that moment.
                ncvType = if (NetworkUtils.isNetworkAvailable()) 1 else 0
            }
        }
        (loadingLiveData as MutableLiveData).value = listOf(overlay)
        (errorLiveData as MutableLiveData).value = null
    }

    override fun onCleared() {
        fetcher.liveData.removeObserver(providerObserver)
        super.onCleared()
    }

    class Factory(private val provider: FaqDataProvider) : ViewModelProvider.Factory {
        /**
         * Every requested class gets a FaqViewModel, so callers must ask only for FaqViewModel.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = FaqViewModel(provider) as T
    }
}
