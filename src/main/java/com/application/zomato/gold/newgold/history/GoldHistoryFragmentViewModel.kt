package com.application.zomato.gold.newgold.history

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.analytics5.SingleLiveEvent
import app.cache.OrderRequestHub
import app.common.ZUtil
import app.config.token.NetworkUtils
import app.home.observers.BookmarkStateListener
import app.home.observers.WeakBookmarkListener
import app.rescard.data.HasRightToggleButton
import app.ui.snippet.data.ToastPayload
import app.ui.snippet.toggle.TogglePayload
import com.library.zomato.ordering.home.BaseSnippetInteractionProvider
import com.library.zomato.ordering.home.repo.SnippetInteractionProvider
import com.zomato.commons.network.Resource
import com.zomato.ui.lib.data.ToastType2ActionData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import feed.review.update.UpdatableItemHandler
import gold.history.tabs.GenericTabData
import gold.history.tabs.TabDataCallback
import gold.history.tabs.TabDataRepository

/**
 * One history tab's pages: fetches them from generic_tab_data with the tab's api params, from the
 * count already shown onwards, until a page comes back empty. Snippet taps go to the interaction
 * provider; bookmark changes come back as update events for the rows they touch.
 */
class GoldHistoryFragmentViewModel(
    private val repo: TabDataRepository,
    interactionProvider: SnippetInteractionProvider
) : ViewModel(), BaseSnippetInteractionProvider by interactionProvider, UpdatableItemHandler,
    BookmarkStateListener {

    private val bookmarkListener = WeakBookmarkListener(this)
    private val updateEvents = SingleLiveEvent<Any>()
    override val updateItemEvent: LiveData<Any> get() = updateEvents

    /** The rows shown so far: where the next page starts. */
    private var shownCount = 0
    private var hasMore = true

    /** Loading, then each page or the error of its request. */
    val responseStatusLD = MediatorLiveData<Resource<GenericTabData>>().apply {
        addSource(repo.resourceData) { resource ->
            when (resource?.status) {
                Resource.Status.SUCCESS -> shownCount += resource.data?.snippets?.size ?: 0
                Resource.Status.ERROR -> hasMore = false
                else -> {}
            }
            value = resource
        }
    }

    init {
        OrderRequestHub.addListener(bookmarkListener)
    }

    /** The first page again. */
    fun refresh() {
        shownCount = 0
        hasMore = true
        fetch(0)
    }

    fun shouldfetchMoreData(): Boolean = hasMore

    fun getNextStartPoint(): Int = shownCount

    /** The page that starts at [startPoint]. */
    fun fetch(startPoint: Int) {
        responseStatusLD.value = Resource.loading()
        val params = hashMapOf("params" to repo.params, "start" to startPoint.toString())
        repo.network.api.fetchGenericTabData(ZUtil.getFormBuilderFromHashMap(params).build(), NetworkUtils.getVersionMap())
            .enqueue(TabDataCallback(repo))
    }

    /** True when [payload] is about this row: a bookmark toggle also takes its new state. */
    override fun shouldUpdateItem(data: UniversalRvData, payload: Any): Boolean {
        val item = data as? HasRightToggleButton ?: return false
        return when (payload) {
            is TogglePayload -> {
                if (item.rightToggleButton?.id != payload.id) return false
                item.rightToggleButton?.isSelected = payload.state
                true
            }
            is ToastPayload -> item.rightToggleButton?.uniqueId == payload.sourceId &&
                item.rightToggleButton?.id == payload.id
            else -> false
        }
    }

    override fun updateRestaurantBookmarkState(bookmark: Boolean, resId: Int, toastData: Any?, sourceId: String) {
        (toastData as? ToastType2ActionData)?.let {
            updateEvents.value = ToastPayload(it, resId.toString(), sourceId)
        }
        updateEvents.value = TogglePayload(bookmark, resId.toString())
    }

    override fun onCleared() {
        super.onCleared()
        OrderRequestHub.listeners.remove(bookmarkListener)
    }

    class GoldHistoryViewModelFactory(
        private val repo: TabDataRepository,
        private val interactionProvider: SnippetInteractionProvider
    ) : ViewModelProvider.NewInstanceFactory() {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            GoldHistoryFragmentViewModel(repo, interactionProvider) as T
    }
}
