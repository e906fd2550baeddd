/*
 * Shows a paged feed in a RecyclerView through a UniversalAdapter and removes entries from it on
 * request. The base fragment's first-load, load-more and pull-to-refresh hooks each give the view
 * model a closure that wraps that same view model. The view model, feedInteractions and adapter
 * are lazy and chained, so the first read of the adapter also builds the other two, and that needs
 * an attached activity. Search clicks open the auto-suggestion screen with a scene transition.
 */
package com.library.zomato.ordering.feed.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.core.app.ActivityOptionsCompat
import androidx.lifecycle.ViewModelProviders
import com.library.zomato.ordering.R
import com.library.zomato.ordering.feed.data.curator.FeedDataCurator
import com.library.zomato.ordering.feed.data.network.FeedApiService
import com.library.zomato.ordering.feed.data.repo.FeedRepo
import com.library.zomato.ordering.feed.ui.fragment.base.BaseFeedPostFragment
import com.library.zomato.ordering.feed.ui.interactions.FeedListInteractions
import com.library.zomato.ordering.feed.ui.interactions.FeedListInteractionsImpl
import com.library.zomato.ordering.feed.ui.utils.FeedSpacingConfigProvider
import com.library.zomato.ordering.feed.ui.viewmodel.FeedListViewModelFetchInitialDataClosure
import com.library.zomato.ordering.feed.ui.viewmodel.FeedListViewModelLoadMoreDataClosure
import com.library.zomato.ordering.feed.ui.viewmodel.FeedListViewModelOnPullToRefreshClosure
import com.library.zomato.ordering.searchv14.AutoSuggestionV14Activity
import com.zomato.ui.lib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.lib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.utils.rv.data.HorizontalRvData
import com.zomato.ui.lib.utils.rv.data.TitleRvData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import app.search.fragment.listeners.SearchItemClickListener
import feed.view.api.FeedItemFilter
import feed.viewmodel.factory.FeedViewModel
import feed.viewmodel.factory.FeedViewModelFactory
import app.feed.snippet.delegates.FeedSnippetType1Delegate
import app.feed.snippet.delegates.FeedSnippetType3Delegate
import app.feed.snippet.delegates.FeedSnippetType4Delegate
import app.feed.snippet.delegates.FeedSnippetType9Delegate
import app.feed.snippet.delegates.FeedSnippetType12Adapter
import app.feed.snippet.delegates.FeedDishRatingDelegate
import app.feed.snippet.delegates.HorizontalButtonsDelegate
import app.feed.snippet.delegates.HorizontalTagsDelegate
import app.feed.snippet.delegates.ImageCollageDelegate
import app.feed.snippet.delegates.TruncatedTextDelegate
import f.b.b.a.a.a.g0.viewpagertype3.ViewPagerType3Delegate
import app.viewpager.type4.ViewPagerType4Factory
import app.home.observers.RendererFactory
import app.ui.animation.ConfigurableSpacingDecoration
import app.rv.holders.HorizontalListRenderer.HorizontalListPayload.ItemRemovePayload
import app.review.observable.ReviewNotifier as ReviewUserActionObservable
import app.events.EventBusImpl
import app.common.base.resources.resourceString
import kotlinx.coroutines.Dispatchers
import kotlin.reflect.KClass

class FeedListFragment : BaseFeedPostFragment<FeedViewModel>(),
    FeedItemFilter,
    SearchItemClickListener {

    companion object {
        const val defaultMode = 0
    }

    /**
     * Built on first access and scoped to this fragment. The factory gets a repo over a newly
     * created API service, a curator, the event bus, the review notifier and the IO dispatcher.
     */
    override val viewModel: FeedViewModel by lazy {
        val api = FeedApiService.create()
        ViewModelProviders.of(
            this,
            FeedViewModelFactory(
                FeedRepo.create(api),
                FeedDataCurator.create(0),
                EventBusImpl,
                ReviewUserActionObservable.getInstance(),
                Dispatchers.IO
            )
        ).get(FeedViewModel::class.java)
    }

    val feedInteractions: FeedListInteractions by lazy {
        // Calls requireActivity, so it must not be read before attachment. It passes this fragment
        // as the item filter and shares the view model.
        FeedListInteractionsImpl(requireActivity(), this, viewModel)
    }

    override val adapter: UniversalAdapter by lazy {
        val dividerType = defaultMode

        // FeedSnippetType1Delegate goes to createRenderers in a second list, apart from the other
        // delegates. Every delegate reports through the same feedInteractions.
        UniversalAdapter(
            RendererFactory.createRenderers(
                feedInteractions,
                arrayListOf(
                    FeedSnippetType3Delegate(feedInteractions),
                    FeedSnippetType4Delegate(feedInteractions),
                    FeedSnippetType9Delegate(feedInteractions),
                    FeedDishRatingDelegate(),
                    HorizontalButtonsDelegate(feedInteractions),
                    TruncatedTextDelegate(feedInteractions),
                    ImageCollageDelegate(feedInteractions),
                    HorizontalTagsDelegate(feedInteractions),
                    ViewPagerType3Delegate(feedInteractions),
                    ViewPagerType4Factory(feedInteractions),
                    FeedSnippetType12Adapter(feedInteractions)
                ),
                arrayListOf(
                    FeedSnippetType1Delegate(feedInteractions)
                )
            )
        )
    }

    /**
     * The three paging hooks differ only in the closure type and in which view model method
     * receives it.
     */
    override fun fetchPostDetails() {
        viewModel.loadFirstPage(FeedListViewModelFetchInitialDataClosure(viewModel))
    }

    override fun onLoadMore() {
        viewModel.loadMore(FeedListViewModelLoadMoreDataClosure(viewModel))
    }

    override fun onRefresh() {
        viewModel.refresh(FeedListViewModelOnPullToRefreshClosure(viewModel))
    }

    /**
     * The spacing provider reads the adapter, so building the decoration also builds the adapter
     * if it does not exist yet.
     */
    override fun createItemDecoration() =
        ConfigurableSpacingDecoration(
            FeedSpacingConfigProvider(adapter)
        )

    /**
     * Matches on exact runtime class, so subclasses of dataType are skipped. Only the first item
     * that satisfies the predicate is removed, and the scan stops right after that removal.
     */
    override fun <T : UniversalRvData> filterItems(dataType: KClass<T>, removePredicate: T.() -> Boolean) {
        adapter.items.forEachIndexed { index, item ->
            if (item::class == dataType) {
                if ((item as T).removePredicate()) {
                    removeItemWithDecorations(index)
                    return
                }
            }
        }
    }

    // Also removes the title above and the separator below the item, when present
    fun removeItemWithDecorations(index: Int) {
        // Example: for index 5 with a TitleRvData at 4 and a separator at 6, listStartIndex
        // becomes 4 and removeCount becomes 3, so items 4 to 6 are removed. With neither
        // neighbour, only item 5 goes.
        var listStartIndex = index
        var removeCount = 1
        if (adapter.getItemOrNull(index - 1) is TitleRvData) {
            listStartIndex--
            removeCount++
        }
        if (adapter.getItemOrNull(index + 1) is SnippetConfigSeparatorType) {
            removeCount++
        }
        adapter.removeItemRange(listStartIndex, removeCount)
    }

    /**
     * Only looks at HorizontalRvData rows whose first child has exactly the class dataType. It
     * then checks each child of that class against the predicate.
     */
    override fun <T : UniversalRvData> removeItems(dataType: KClass<T>, removePredicate: T.() -> Boolean) {
        adapter.items.forEachIndexed { index, item ->
            if (item is HorizontalRvData) {
                item.horizontalListItems?.getOrNull(0)?.let {
                    if (it::class == dataType) {
                        item.horizontalListItems?.forEachIndexed { childIndex, childItem ->
                            if (childItem::class == dataType) {
                                if ((childItem as T).removePredicate()) {
                                    // A matching row with one child is removed whole, with its
                                    // title and separator, and the scan ends. Otherwise the row
                                    // only gets an ItemRemovePayload with the child index.
                                    // horizontalListItems is not changed here, so later matches in
                                    // the row still see the old size.
                                    if (item.horizontalListItems?.size == 1) {
                                        removeItemWithDecorations(index)
                                        return
                                    } else {
                                        adapter.notifyItemChanged(index, ItemRemovePayload(childIndex))
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Does nothing without a context. The options bundle stays null without an activity. When a
     * search bar is given, it is shared in the transition under the search bar transition name;
     * otherwise a plain scene transition is used.
     */
    override fun onSearchItemClicked(query: String?, searchType: String?, searchBar: View?, category: String?) {
        context?.also {
            var bundle: Bundle? = null
            activity?.also { cxt ->
                bundle = if (searchBar != null) {
                    ActivityOptionsCompat.makeSceneTransitionAnimation(
                        cxt,
                        searchBar,
                        R.string.search_bar_transition_name.resourceString()
                    ).toBundle()
                } else {
                    ActivityOptionsCompat.makeSceneTransitionAnimation(cxt).toBundle()
                }
            }
            AutoSuggestionV14Activity.start(it, query, options = bundle)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
