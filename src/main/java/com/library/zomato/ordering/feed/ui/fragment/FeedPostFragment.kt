/*
 * Shows a single feed post and its comments, loading and refreshing it by the "param_post_id"
 * argument. The view model comes from the activity's ViewModelProvider, so it is shared with
 * anything else in the same activity that asks for FeedPostViewModel. The lazily built
 * interactions object wraps that same view model and is handed to the snippet delegates. Comment
 * delete and edit sheet actions become view-model closures or adapter payload updates, and other
 * actions go to the base class. Paging is switched off by ending every load-more request at once.
 */
package com.library.zomato.ordering.feed.ui.fragment

import com.library.zomato.ordering.home.RequestType
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.ui.animation.ConfigurableSpacingDecoration
import app.feed.snippet.delegates.FeedSnippetType11Adapter
import app.feed.snippet.delegates.FeedSnippetType12Adapter
import app.feed.snippet.delegates.FeedSnippetType3Delegate
import app.feed.snippet.delegates.FeedSnippetType4Delegate
import app.feed.snippet.delegates.FeedSnippetType9Delegate
import app.feed.snippet.delegates.HorizontalButtonsDelegate
import app.feed.snippet.delegates.HorizontalTagsDelegate
import app.feed.snippet.delegates.ImageCollageDelegate
import app.feed.snippet.delegates.TruncatedTextDelegate
import feed.retry.FeedRetryListener
import app.home.observers.RendererFactory
import app.menucart.rv.delegates.RetryOverlayDelegate
import com.library.zomato.ordering.feed.model.action.payload.EditCommentPayload
import com.library.zomato.ordering.feed.snippet.model.FeedSnippetType11Data
import com.library.zomato.ordering.feed.ui.fragment.base.BaseFeedPostFragment
import com.library.zomato.ordering.feed.ui.interactions.FeedPostInteractions
import com.library.zomato.ordering.feed.ui.interactions.FeedPostInteractionsImpl
import com.library.zomato.ordering.feed.ui.utils.FeedSpacingConfigProvider
import com.library.zomato.ordering.feed.ui.viewmodel.FeedPostViewModel
import com.library.zomato.ordering.feed.ui.viewmodel.FeedPostViewModelFetchPostDetailsClosure
import com.library.zomato.ordering.feed.ui.viewmodel.FeedPostViewModelRefreshPostDetailsClosure
import com.library.zomato.ordering.feed.ui.viewmodel.base.BaseApiViewModel
import com.library.zomato.ordering.feed.ui.viewmodel.base.BaseFeedViewModelDeleteCommentClosure
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.utils.rv.adapter.UniversalAdapter
import f.j.b.f.h.a.um

class FeedPostFragment : BaseFeedPostFragment<FeedPostViewModel>() {

    /**
     * Optional contract for the host activity, used only when the fragment's context implements
     * it.
     */
    interface FeedPostCallbacks {
        fun onEmptyState()
        fun onLoadingChanged(isLoading: Boolean)
    }

    companion object {}

    /**
     * Activity-scoped, so the instance outlives this fragment and survives its recreation inside
     * the same activity.
     */
    override val viewModel: FeedPostViewModel by lazy {
        ViewModelProvider(requireActivity()).get(FeedPostViewModel::class.java)
    }

    /**
     * Built on first access, which also builds feedPostInteractions and so the view model. The
     * tags delegate gets no interactions, and the retry overlay gets its own listener.
     */
    override val adapter: UniversalAdapter by lazy {
        UniversalAdapter(
            RendererFactory.createRenderers(
                feedPostInteractions,
                listOf(
                    FeedSnippetType3Delegate(feedPostInteractions),
                    FeedSnippetType4Delegate(feedPostInteractions),
                    FeedSnippetType11Adapter(feedPostInteractions),
                    TruncatedTextDelegate(feedPostInteractions),
                    ImageCollageDelegate(feedPostInteractions),
                    HorizontalButtonsDelegate(feedPostInteractions),
                    FeedSnippetType9Delegate(feedPostInteractions),
                    HorizontalTagsDelegate(null),
                    RetryOverlayDelegate(FeedRetryListener()),
                    FeedSnippetType12Adapter(feedPostInteractions)
                )
            )
        )
    }

    val feedPostInteractions: FeedPostInteractions by lazy {
        FeedPostInteractionsImpl(requireActivity(), viewModel)
    }

    /**
     * Both comment actions return without calling super, even when itemData is not
     * FeedSnippetType11Data or its ids are missing. A null actionType or any other type falls
     * through to the base handling.
     */
    override fun onSheetAction(actionItemData: ActionItemData, itemData: Any?) {
        actionItemData.actionType?.let {
            when (it) {
                "delete_comment" -> {
                    (itemData as? FeedSnippetType11Data)?.let { feedData ->
                        feedData.commentId?.takeIf { !it.isBlank() }?.let { commentId ->
                            feedData.reviewId?.takeIf { !it.isBlank() }?.let { reviewId ->
                                viewModel.actionChannel.offer(
                                    BaseFeedViewModelDeleteCommentClosure(
                                        viewModel,
                                        commentId,
                                        reviewId
                                    )
                                )
                            }
                        }
                    }
                    return
                }
                "edit_comment" -> {
                    (itemData as? FeedSnippetType11Data)?.commentId?.also {
                        // Receives the adapter, an EditCommentPayload for the comment id, and the
                        // view model's shouldUpdateItem as a function reference.
                        um.e4(
                            adapter,
                            EditCommentPayload(it),
                            viewModel::shouldUpdateItem
                        )
                    }
                    return
                }
                else -> Unit
            }
        }
        super.onSheetAction(actionItemData, itemData)
    }

    override fun observeFeedResource() {
        super.observeFeedResource()
        // Observed with the fragment itself as owner. Each Boolean emitted is forwarded as-is to
        // onLoadingChanged, if the host implements FeedPostCallbacks.
        viewModel.commentsEnabledLiveData.observe(this, Observer<Boolean> {
            (context as? FeedPostCallbacks)?.onLoadingChanged(it)
        })
    }

    override fun fetchPostDetails() {
        // Without the post id argument no request is made, and the overlay keeps the shimmer set
        // in onViewCreated.
        arguments?.getString("param_post_id")?.also {
            viewModel.loadFirstPage(FeedPostViewModelFetchPostDetailsClosure(viewModel, it))
        }
    }

    /**
     * No further pages are fetched here: a load-more trigger is closed as FINISHED straight away.
     */
    override fun onLoadMore() {
        adapter.updateLoadMoreStateDefaults(
            UniversalAdapter.LoadMoreRequestState.FINISHED
        )
    }

    override fun createItemDecoration() =
            ConfigurableSpacingDecoration(
                    FeedSpacingConfigProvider(adapter)
            )

    /**
     * Differs from the base version only in the overlay type set for a normal load.
     * Pull-to-refresh and load-more behave the same as in the base.
     */
    override fun showLoadingState() {
        when (viewModel.requestType) {
            RequestType.NORMAL -> {
                stopRefreshing()
                overlay?.setOverlayType(2)
            }
            RequestType.PULL_TO_REFRESH -> {
                overlay?.setOverlayType(0)
            }
            RequestType.LOAD_MORE -> {
                stopRefreshing()
                adapter.updateLoadMoreStateDefaults(
                    UniversalAdapter.LoadMoreRequestState.STARTED
                )
            }
            else -> Unit
        }
    }

    override fun onRefresh() {
        // Same id lookup as fetchPostDetails, but routed through the view model's refresh call
        // with a refresh closure.
        arguments?.getString("param_post_id")?.also {
            viewModel.refresh(FeedPostViewModelRefreshPostDetailsClosure(viewModel, it))
        }
    }
}
