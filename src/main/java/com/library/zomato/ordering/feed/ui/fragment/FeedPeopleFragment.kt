/*
 * Lists people for one of two paged feeds, chosen by a TypeData read from the fragment arguments.
 * The first load, load-more and refresh hooks each read that argument again and pass a closure for
 * its type, holding its data, to a view model shared across the activity. Loading feedback is
 * picked from the ordinal of the view model's request type.
 */
package com.library.zomato.ordering.feed.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.library.zomato.ordering.R
import com.library.zomato.ordering.feed.ui.fragment.base.BaseFeedFragment
import com.library.zomato.ordering.feed.ui.interactions.FeedPeopleInteractions
import com.library.zomato.ordering.feed.ui.interactions.FeedPeopleInteractionsImpl
import com.library.zomato.ordering.feed.ui.utils.FeedPeopleSpacingConfigProvider
import com.library.zomato.ordering.feed.ui.viewmodel.FeedPeopleViewModelFetchAllLikesClosure
import com.library.zomato.ordering.feed.ui.viewmodel.FeedPeopleViewModelFetchTopFoodiesClosure
import com.library.zomato.ordering.feed.ui.viewmodel.FeedPeopleViewModelLoadMoreLikesClosure
import com.library.zomato.ordering.feed.ui.viewmodel.FeedPeopleViewModelLoadMoreTopFoodiesClosure
import com.library.zomato.ordering.feed.ui.viewmodel.FeedPeopleViewModelRefreshAllLikesClosure
import com.library.zomato.ordering.feed.ui.viewmodel.FeedPeopleViewModelRefreshTopFoodiesClosure
import com.zomato.ui.lib.atom.ZTouchInterceptRecyclerView
import com.zomato.ui.lib.utils.rv.adapter.UniversalAdapter
import app.home.observers.RendererFactory
import app.feed.snippet.delegates.FeedSnippetType3Delegate
import app.ui.animation.ConfigurableSpacingDecoration
import feed.viewmodel.factory.FeedPeopleViewModel
import java.io.Serializable

class FeedPeopleFragment : BaseFeedFragment<FeedPeopleViewModel>() {

    /**
     * Serializable so it can be stored in the arguments Bundle under key_type_data. data is passed
     * unchanged to every closure.
     */
    class TypeData(val type: Int, val data: String) : Serializable

    companion object {}

    override val viewModel: FeedPeopleViewModel by lazy {
        // Scoped to the activity, so other fragments in the same activity get this same instance.
        ViewModelProvider(requireActivity()).get(FeedPeopleViewModel::class.java)
    }

    private val feedPeopleInteractions: FeedPeopleInteractions by lazy {
        // Built from the activity and the shared view model only. It serves the single
        // FeedSnippetType3Delegate registered below.
        FeedPeopleInteractionsImpl(requireActivity(), viewModel)
    }

    override val adapter: UniversalAdapter by lazy {
        UniversalAdapter(
            RendererFactory.createRenderers(
                feedPeopleInteractions,
                arrayListOf(
                    FeedSnippetType3Delegate(feedPeopleInteractions)
                )
            )
        )
    }

    // Type 2 carries a city id (top foodies), type 3 a post id (likes)
    override fun fetchPostDetails() {
        (arguments?.getSerializable("key_type_data") as? TypeData)?.run {
            // A missing argument, a value that is not a TypeData, or a type other than 2 or 3
            // starts no request. The same holds in onLoadMore and onRefresh.
            when (type) {
                2 -> viewModel.loadFirstPage(FeedPeopleViewModelFetchTopFoodiesClosure(viewModel, this.data))
                3 -> viewModel.loadFirstPage(FeedPeopleViewModelFetchAllLikesClosure(viewModel, this.data))
            }
        }
    }

    override fun onLoadMore() {
        (arguments?.getSerializable("key_type_data") as? TypeData)?.run {
            when (type) {
                2 -> viewModel.loadMore(FeedPeopleViewModelLoadMoreTopFoodiesClosure(viewModel, this.data))
                3 -> viewModel.loadMore(FeedPeopleViewModelLoadMoreLikesClosure(viewModel, this.data))
            }
        }
    }

    override fun onRefresh() {
        (arguments?.getSerializable("key_type_data") as? TypeData)?.run {
            when (type) {
                2 -> viewModel.refresh(FeedPeopleViewModelRefreshTopFoodiesClosure(viewModel, this.data))
                3 -> viewModel.refresh(FeedPeopleViewModelRefreshAllLikesClosure(viewModel, this.data))
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs after super, so the zeroed padding replaces whatever padding feedRv had after the
        // base setup.
        view.findViewById<ZTouchInterceptRecyclerView>(R.id.feedRv).setPadding(0, 0, 0, 0)
    }

    override fun showLoadingState() {
        // Branches follow the declaration order of the request type
        when (viewModel.requestType.ordinal) {
            // Ordinal 0 ends the pull-to-refresh spinner and sets overlay type 2. Ordinal 1 only
            // sets overlay type 0. Ordinal 2 ends the spinner and marks load-more as started. Any
            // other ordinal does nothing, and each overlay call is skipped when overlay is null.
            0 -> {
                stopRefreshing()
                overlay?.setOverlayType(2)
            }
            1 -> {
                overlay?.setOverlayType(0)
            }
            2 -> {
                stopRefreshing()
                adapter.updateLoadMoreState(UniversalAdapter.LoadMoreRequestState.STARTED)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Unlike the list feed's provider, this spacing provider takes no adapter.
     */
    override fun createItemDecoration() =
        ConfigurableSpacingDecoration(
            FeedPeopleSpacingConfigProvider()
        )
}
