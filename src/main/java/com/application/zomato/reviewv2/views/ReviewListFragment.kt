/*
 * Shows a list of reviews whose data is fetched elsewhere: the parent fragment's
 * ReviewDisplayViewModel publishes each page, and this fragment only renders it. The feed view
 * model is built lazily through a factory and is shared with the interactions object, which in
 * turn feeds the adapter's renderers. observeFeedResource subscribes to the parent's live data and
 * passes each non-error resource to handleResource. For load-more, it marks the request type, asks
 * an ancestor LoadMoreListener to fetch, and shows a loading state at once. Pull-to-refresh is
 * turned off.
 */
package com.application.zomato.reviewv2.views

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.events.EventBusImpl
import app.ui.animation.ConfigurableSpacingDecoration
import app.review.observable.ReviewNotifier as ReviewUserActionObservable
import app.host.callbacks.ActionClickListener
import app.restaurant.renderers.RestaurantRatingRenderer
import app.restaurant.renderers.TabsHeaderRenderer
import app.restaurant.viewholders.RestaurantRatingViewHolder
import feed.viewmodel.factory.FeedViewModel as ReviewFeedCurator
import feed.viewmodel.factory.FeedViewModelFactory as ReviewFeedViewModelFactory
import app.platform.services.internal.common.helpers.ListUtils
import app.home.observers.RendererFactory
import com.application.zomato.review.display.viewmodel.ReviewDisplayViewModel
import com.library.zomato.ordering.feed.data.curator.FeedDataCurator
import com.library.zomato.ordering.feed.data.network.FeedApiService
import com.library.zomato.ordering.feed.data.repo.FeedRepo
import com.library.zomato.ordering.feed.ui.fragment.base.BaseFeedPostFragment
import com.library.zomato.ordering.feed.ui.utils.FeedSpacingConfigProvider
import com.library.zomato.ordering.home.RequestType
import com.library.zomato.ordering.review.ReviewListInteractions
import com.library.zomato.ordering.review.ReviewListInteractionsImpl
import com.zomato.commons.network.Resource
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.utils.rv.adapter.UniversalAdapter
import kotlinx.coroutines.Dispatchers

class ReviewListFragment : BaseFeedPostFragment<ReviewFeedCurator>(), ActionClickListener,
    RestaurantRatingViewHolder.RestaurantAdapterInteraction {

    var displayViewModel: ReviewDisplayViewModel? = null
    /**
     * Scoped to this fragment through ViewModelProvider(this, ...), so the same instance is
     * returned across configuration changes; the factory is only built on first access.
     */
    override val viewModel: ReviewFeedCurator by lazy {
        val feedFactory = ReviewFeedViewModelFactory(
            FeedRepo.create(FeedApiService.create()),
            FeedDataCurator.create(0),
            EventBusImpl,
            ReviewUserActionObservable.getInstance(),
            Dispatchers.Default
        )

        ViewModelProvider(this, feedFactory).get(ReviewFeedCurator::class.java)
    }

    /**
     * Built on first access and pulls in reviewInteractions, which calls requireActivity(), so the
     * adapter must not be touched before the fragment is attached.
     */
    private val rvAdapter: UniversalAdapter by lazy {
        val renderers = ListUtils.createFeedRenderers(reviewInteractions)

        renderers.add(TabsHeaderRenderer(this))
        renderers.add(RestaurantRatingRenderer(this))
        UniversalAdapter(RendererFactory.createRenderers(
            reviewInteractions,
            renderers
        ))
    }

    /**
     * Wraps the same viewModel instance that the adapter's renderers act on.
     */
    private val reviewInteractions: ReviewListInteractions by lazy {
        ReviewListInteractionsImpl(requireActivity(), viewModel)
    }

    override fun observeFeedResource() {
        super.observeFeedResource()
        // With no parent fragment nothing is observed, and this list never receives data.
        parentFragment?.let {
            displayViewModel = ViewModelProvider(it).get(ReviewDisplayViewModel::class.java)
            displayViewModel?.reviewsResourceLiveData?.observe(
                viewLifecycleOwner,
                Observer {
                    // The pair carries the resource first and the has-more flag second. Error
                    // resources are dropped, so the list keeps what it already shows. hasMore is
                    // set before handleResource so paging state reflects the new page.
                    it?.let {
                        val resource = it.first

                        if (resource.status != Resource.Status.ERROR) {
                            viewModel.hasMore = it.second
                            this.handleResource(resource)
                        }

                    }

                })
        }

    }

    /**
     * Makes no request of its own, because pages arrive from the parent's live data.
     */
    override fun fetchPostDetails() {
        viewModel.requestType = RequestType.NORMAL
    }

    override fun onLoadMore() {
        viewModel.requestType = RequestType.LOAD_MORE
        // If no ancestor implements LoadMoreListener the call is skipped, but the loading state
        // below is still shown.
        getFromParent(
            LoadMoreListener::class.java)?.onLoadMore()
        handleResource(
            Resource.loading())
    }

    override fun onRatingInfoClicked(actionItemData: ActionItemData) {
        activity?.let {
            // Skips the action when the activity is finishing or already destroyed.
            if (!it.isFinishing and !it.isDestroyed) {
                ListUtils.handleActionItemData(actionItemData, it)
            }
        }
    }

    override fun onActionItemClicked2(actionItemData: ActionItemData) {
        activity?.let {
            // Handled exactly like onRatingInfoClicked.
            if (!it.isFinishing and !it.isDestroyed) {
                ListUtils.handleActionItemData(actionItemData, it)
            }
        }
    }

    override fun createItemDecoration(): ConfigurableSpacingDecoration {
        return ConfigurableSpacingDecoration(FeedSpacingConfigProvider(adapter))
    }

    override fun onRestaurantClicked() {
    }

    override fun onRefresh() {
        //no op
    }

    /**
     * Paired with the empty onRefresh, so a refresh gesture does nothing.
     */
    override fun isRefreshEnabled(): Boolean {
        return false
    }

    override val adapter: UniversalAdapter
        get() = rvAdapter

    override fun getFeedViewModel(): ReviewFeedCurator {
        return viewModel
    }

    /**
     * Implemented by an ancestor that owns the paged request; getFromParent finds it by class.
     */
    interface LoadMoreListener {
        fun onLoadMore()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
    }
}
