/*
 * Base for screens that fill one RecyclerView from a view model's LiveData of Resource lists, with
 * a NitroOverlay for loading and empty states and a swipe-refresh layout. onViewCreated wires the
 * list, observers, overlay, refresh listener and load-more provider, then calls fetchPostDetails
 * last. Results arrive through ResourceObserver into handleResource, which branches on the view
 * model's requestType to replace or append items or to set overlay and load-more states. The
 * refreshing flag and the audio helper are shared between the swipe listener and stopRefreshing.
 * Subclasses supply the view model, adapter, decoration and the fetch, refresh and load-more
 * actions.
 */
package com.library.zomato.ordering.feed.ui.fragment.base

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import app.config.token.NetworkUtils
import app.ui.base.TopLevelNavigator
import app.ui.EmptyStateIcons
import app.snippet.style.SnippetStyle
import app.ui.animation.ConfigurableSpacingDecoration
import feed.overlay.OverlayRetryListener
import app.home.observers.LoaderRendererProvider
import com.library.zomato.ordering.R
import com.library.zomato.ordering.feed.ui.viewmodel.base.BaseApiViewModel
import com.library.zomato.ordering.home.RequestType
import com.library.zomato.ordering.views.SwipeRefreshLayout
import com.zomato.commons.common.PullToRefreshAudioHelperImpl
import com.zomato.commons.network.Resource
import com.zomato.ui.android.baseClasses.BaseFragment
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.ui.lib.atom.ZTouchInterceptRecyclerView
import com.zomato.ui.lib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.utils.smoothScrollToPositionWithOffset
import androidx.lifecycle.LifecycleObserver

abstract class BaseApiFragment<ApiVM : BaseApiViewModel> : BaseFragment(), TopLevelNavigator, LifecycleObserver {

    companion object {
         // Nitro Overlays constants
         private const val OVERLAY_TYPE_DEFAULT = 0
         private const val OVERLAY_TYPE_NO_CONTENT = 1
         private const val OVERLAY_TYPE_SHIMMER = 3
     }

    abstract val viewModel: ApiVM

    /** The screen's view model; subclasses may hand out a narrower type. */
    open fun getFeedViewModel(): ApiVM = viewModel

    abstract val adapter: UniversalAdapter
    abstract fun fetchPostDetails()
    abstract fun onLoadMore()
    abstract fun createItemDecoration(): ConfigurableSpacingDecoration
    abstract fun onRefresh()

    /**
     * Null until onViewCreated finds the overlay view. Every use is a safe call, so calls made
     * before that do nothing.
     */
    var overlay: NitroOverlay<NitroOverlayData>? = null
    /**
     * Set only by the swipe listener, so stopRefreshing stops the pull audio only for a
     * user-started refresh.
     */
    var refreshing = false
    val pullToRefreshAudioHelper = PullToRefreshAudioHelperImpl()

    /**
     * Scrolls to item 0 and returns true only when the first visible item is past 0. For example,
     * position 5 scrolls and returns true, while position 0 or a non-grid layout manager returns
     * false.
     */
    override fun goToTopLevel(): Boolean {
        val feedRv: ZTouchInterceptRecyclerView = requireView().findViewById(R.id.feedRv)
        val shouldScrollToTop =
            (feedRv.layoutManager as? GridLayoutManager)?.findFirstVisibleItemPosition()?.let { it > 0 } ?: false
        if (shouldScrollToTop) {
            smoothScrollToPositionWithOffset(feedRv, 0)
        }
        return shouldScrollToTop
    }

    /** Every observer the screen needs; subclasses add theirs after calling super. */
    open fun addObservers() {
        observeFeedResource()
    }

    open fun observeFeedResource() {
        // Bound to viewLifecycleOwner, so the observer is dropped when the view is destroyed and
        // added again for each new view.
        viewModel.resultLiveData.observe(viewLifecycleOwner, ResourceObserver<ApiVM>(this))
    }

    /**
     * Cases are checked in order, and being offline wins over any message. Next comes a null or
     * empty msg. Only a non-empty message while connected gets the icon and subtitle: for example,
     * "Server down" gives sortOrder -1 with that subtitle.
     */
    fun createNoContentData(msg: String?) =
            SnippetStyle().apply {
                when {
                    !NetworkUtils.isConnected() -> {
                        sortOrder = 0
                    }
                    TextUtils.isEmpty(msg) -> {
                        sortOrder = 1
                    }
                    else -> {
                        sortOrder = -1
                        titleRes = EmptyStateIcons.emptyCartIcon
                        subtitle = msg.orEmpty()
                    }
                }
            }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Ties the audio helper to the fragment lifecycle, not the view lifecycle.
        pullToRefreshAudioHelper.bindLifecycle(lifecycle)
        return inflater.inflate(R.layout.fragment_feed_home, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<ZTouchInterceptRecyclerView>(R.id.feedRv).apply {
            // A single-column grid; goToTopLevel relies on this being a GridLayoutManager.
            layoutManager = GridLayoutManager(context, 1)
            adapter = this@BaseApiFragment.adapter
            addItemDecoration(createItemDecoration())
        }
        // Observers are added after the adapter is attached, so delivered results find it already
        // in place.
        addObservers()

        // Starts in the shimmer state before any data arrives. The retry listener receives this
        // fragment.
        overlay = (requireView().findViewById<NitroOverlay<NitroOverlayData>>(R.id.feedHomeNitroOverlay)?.apply {
            val item = NitroOverlayData().apply {
                overlayType = OVERLAY_TYPE_SHIMMER
                sizeType = 1
                shimmerLayoutID = R.layout.shimmer_home_order
            }
            setItem(item)
            setOverlayClickInterface(OverlayRetryListener<NitroOverlayData>(this@BaseApiFragment))
        })

        requireView().findViewById<SwipeRefreshLayout>(R.id.feedHomeSwipeRefreshLayout).apply {
            setOnRefreshListener {
                refreshing = true
                onRefresh()
            }
        }.also {
            // isRefreshEnabled is read once here, so an override must return its final value by
            // onViewCreated.
            it.isEnabled = isRefreshEnabled()
        }

        adapter.setLoadMoreProvider(LoadMoreListener())
        // Called last, so the first request starts only after the observers, overlay and load-more
        // provider are set.
        fetchPostDetails()
    }

    fun handleResource(resource: Resource<out List<UniversalRvData>>) {
        when (resource.status) {
            Resource.Status.SUCCESS -> {
                // SUCCESS is expected to carry data; null data throws here.
                val data = resource.data!!
                // Any success clears the overlay and closes a pending load-more before the items
                // change.
                overlay?.setOverlayType(OVERLAY_TYPE_DEFAULT)
                adapter.updateLoadMoreStateDefaults(UniversalAdapter.LoadMoreRequestState.FINISHED)
                when (viewModel.requestType) {
                    RequestType.PULL_TO_REFRESH -> {
                        stopRefreshing()
                        adapter.replaceItems(data)
                    }
                    RequestType.NORMAL -> {
                        adapter.replaceItems(data)
                    }
                    RequestType.LOAD_MORE -> {
                        // Load-more pages are appended; the other two types replace the whole
                        // list.
                        adapter.insertItems(data)
                    }
                    else -> {
                        // The other request types are not made by this screen.
                    }
                }
            }
            Resource.Status.ERROR -> {
                // For normal and pull-to-refresh requests, the message decides the no-content view
                // through createNoContentData. A load-more error only marks the footer as ERROR
                // and leaves the list and overlay unchanged.
                val errorString = resource.message
                when (viewModel.requestType) {
                    RequestType.NORMAL -> {
                        overlay?.apply {
                            setItem(data?.apply {
                                overlayType = OVERLAY_TYPE_NO_CONTENT
                                noContentViewData = createNoContentData(errorString)
                            })
                        }
                    }
                    RequestType.PULL_TO_REFRESH -> {
                        stopRefreshing()
                        overlay?.apply {
                            setItem(data?.apply {
                                overlayType = OVERLAY_TYPE_NO_CONTENT
                                noContentViewData = createNoContentData(errorString)
                            })
                        }
                    }
                    RequestType.LOAD_MORE -> {
                        adapter.updateLoadMoreStateDefaults(
                            UniversalAdapter.LoadMoreRequestState.ERROR
                        )
                    }
                    else -> {
                        // The other request types are not made by this screen.
                    }
                }
            }
            Resource.Status.LOADING -> {
                showLoadingState()
            }
        }
    }

    /**
     * Called for each LOADING resource. A first load clears any refresh spinner and shows the
     * shimmer. A pull-to-refresh sets the default overlay under the swipe spinner. A load-more
     * marks the footer as STARTED.
     */
    open fun showLoadingState() {
        when (viewModel.requestType) {
            RequestType.NORMAL -> {
                stopRefreshing()
                overlay?.setOverlayType(OVERLAY_TYPE_SHIMMER)
            }
            RequestType.PULL_TO_REFRESH -> {
                overlay?.setOverlayType(OVERLAY_TYPE_DEFAULT)
            }
            RequestType.LOAD_MORE -> {
                stopRefreshing()
                adapter.updateLoadMoreStateDefaults(UniversalAdapter.LoadMoreRequestState.STARTED)
            }
            else -> {
                // The other request types are not made by this screen.
            }
        }
    }

    /**
     * The swipe spinner is cleared on every call, even without a user refresh. The view may be
     * null after it is destroyed, hence the safe call.
     */
    fun stopRefreshing() {
        if (refreshing) {
            pullToRefreshAudioHelper.stopAudio()
            refreshing = false
        }
        view?.findViewById<SwipeRefreshLayout>(R.id.feedHomeSwipeRefreshLayout)?.isRefreshing = false
    }

    open fun isRefreshEnabled() = true

    /**
     * Nested, not inner, class that holds the fragment and passes each emission to handleResource.
     */
    class ResourceObserver<T>(
            private val fragment: BaseApiFragment<*>
    ) : Observer<Resource<out List<UniversalRvData>>> {
        override fun onChanged(resource: Resource<out List<UniversalRvData>>) {
            fragment.handleResource(resource)
        }
    }

    /**
     * Inner class, so it reads the current viewModel.hasMore on each check and calls the
     * subclass's onLoadMore for any payload.
     */
    inner class LoadMoreListener : LoaderRendererProvider() {
        override fun isLoadMoreEnabled() = viewModel.hasMore
        override fun handleLoadMorePayload(payload: Any?) = onLoadMore()
    }
}
