/*
 * Shows one home feed page as a 12-span grid RecyclerView fed by a HomeListViewModel, whose
 * repository is chosen from the fetcher type stored in the fragment arguments. onViewInflated
 * wires the page in order: it picks the search repo, builds the view model and UniversalAdapter,
 * observes the view model's LiveData, subscribes to event bus events, installs decorations and
 * scroll listeners, and then asks for the first data. Callbacks from the view model, such as
 * bookmark results, loaders, filter refreshes and tab changes, change adapter items in place and
 * notify single rows, often with a payload naming the inner item. Bus subscriptions, view jobs and
 * the tour listener flag are undone in onDestroyView, while the preference listener and the
 * coroutine scope last until onDestroy. Visibility changes move the adapter between RESUMED and
 * STARTED, and hiding the page also stops video playback in the list.
 */
package com.library.zomato.ordering.home

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.os.Handler
import android.os.Parcelable
import android.text.TextUtils
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics5.SessionManager as AnalyticsTracker
import app.analytics5.EventObserver
import app.analytics5.ZAnalyticEvent
import app.events.Event as BusEvent
import app.events.EventBusImpl as EventBus
import app.utils.BasePreferencesManager as PreferencesManager
import app.utils.ResourceHelper
import app.config.token.NetworkUtils
import app.base.ui.android.cart.CartNutritionListener
import app.snippet.style.SnippetStyle as NoContentViewData
import app.base.ui.android.images.EmptyStateImages
import app.ui.base.TopLevelNavigator
import app.stickyheader.TypedStickyHeaderDecoration
import app.ui.snippet.data.ToastPayload
import app.ui.snippet.listener.ScrollListener
import app.ui.snippet.toggle.TogglePayload
import app.ui.recycler.decor.DividerItemDecoration as ItemOutlineProvider
import app.carousel.CarouselItem
import app.base.ui.lib.organisms.snippets.imagetext.carousel.CarouselToggleButtonPayload
import app.base.ui.lib.organisms.snippets.imagetext.horizontal.ViewHolderCallback
import app.rescard.data.HasRightToggleButton
import com.zomato.ui.lib.organisms.snippets.video.utils.cache.VideoCacheHolder
import app.video.feed.PlayerSelectorHolder
import app.base.ui.lib.toast.ToastHandler
import app.base.ui.lib.utils.rv.StickyHelper
import app.ui.rv.holder.AbstractItemViewHolder
import app.ui.animation.ConfigurableSpacingDecoration
import app.base.ui.lib.utils.rv.snippets.horizontal.list.payload.ToggleButtonPayload
import app.ui.rv.data.HorizontalListContainer as ListTypeHolder
import app.order.library.core.events.NutritionRefreshEvent
import app.order.library.core.events.OrderTabEvent
import app.order.library.core.events.SearchBarEvent
import app.order.library.core.events.SearchItemEvent
import app.order.library.core.events.TabItemEvent
import app.order.library.core.events.GalvotroItemEvent
import app.order.library.core.events.GalvotroTabEvent
import app.home.observers.CoroutineErrorHandler
import app.home.observers.CountObserver
import app.home.observers.HomeCallbacks
import app.home.observers.HomeFooterRendererProvider
import app.home.observers.HomeListObserver as HomeListObserverWrapper
import app.home.observers.OverlayViewHolder as HomeListViewHolder
import app.home.observers.LoaderRendererProvider as HomePagingBase
import app.home.observers.HomeStoriesObserver
import app.home.observers.InvalidCacheObserver
import app.home.observers.ListLoadedObserver
import app.order.library.core.home.ObserverAdapter
import app.home.observers.PageViewListener
import app.home.observers.PillColorProvider
import app.home.observers.PillCountObserver
import app.home.observers.RendererFactory
import app.home.observers.ResourceResultObserver
import app.home.observers.SpanSizeProvider
import app.home.observers.StickyHeaderListener
import app.home.observers.StickyScrollListener
import app.home.observers.TabSnippetObserver
import app.home.search.FallbackSearchRepo
import app.home.search.HomeDataStore as HomeDataRepository
import app.home.search.SearchRepo
import app.home.search.WatchSearchRepo
import app.home.search.GalvotroSearchRepo
import app.search.marker.DefaultSearchMarker
import app.search.marker.SearchMarker
import app.location.core.LocationController
import app.nutrition.home.listeners.NutritionCartButtonObserver
import app.order.library.core.nutrition.cart.NutritionCheckoutClickListener
import app.search.fragment.listeners.SearchBarDataListener
import app.search.fragment.listeners.SearchItemClickListener
import app.filter.search.HorizontalPillUpdater as FilterPillsHelper
import app.search.autosuggest.ui.HorizontalPillAdapter as SearchSnippetRenderer
import app.analytics.cart.AnalyticsEventEnricher
import com.library.zomato.ordering.R
import com.library.zomato.ordering.data.FilterActionData
import com.library.zomato.ordering.data.PageTypeEnum
import com.library.zomato.ordering.home.repo.HomeFetcherType
import com.library.zomato.ordering.home.repo.HomeRepository
import com.library.zomato.ordering.home.repo.NutritionStoreDataFetcher
import com.library.zomato.ordering.location.search.LocationSearchSource
import com.library.zomato.ordering.nutrition.cartButton.NutritionCartButton
import com.library.zomato.ordering.orderscheduling.OrderScheduleSelectorFragment
import com.library.zomato.ordering.searchv14.AutoSuggestionV14Activity
import com.library.zomato.ordering.searchv14.data.HorizontalPillRvData
import com.library.zomato.ordering.searchv14.data.SearchBarData
import com.library.zomato.ordering.searchv14.filterv14.SearchTrackingHelperData
import com.library.zomato.ordering.searchv14.source.curators.SearchResultCurator
import com.library.zomato.ordering.aldaNor.db.AldaNorDb
import com.zomato.commons.logging.ZCrashLogger
import com.zomato.commons.network.Resource
import com.zomato.ui.android.mvvm.viewmodel.fragment.LazyStubFragment
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.ui.android.tour.models.GuidedTourData
import com.zomato.ui.lib.data.ToastType2ActionData
import com.zomato.ui.lib.data.action.ApiCallActionData
import com.zomato.ui.lib.data.action.RefreshSubTabsData
import com.zomato.ui.lib.organisms.snippets.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type9.V2ImageTextSnippetDataType9
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.ProgressiveImageView
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.V2ImageTextSnippetDataType17
import com.zomato.ui.lib.organisms.snippets.video.toro.widget.Container
import com.zomato.ui.lib.utils.ZVallaVoType1LifecycleObserver
import com.zomato.ui.lib.utils.executeAfterRvAnimations
import com.zomato.ui.lib.utils.getColorFromAttr
import com.zomato.ui.lib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.utils.rv.data.HorizontalRvData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.utils.smoothScrollToPositionWithOffset
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.tabs.TabLayout
import com.library.zomato.ordering.home.animation.ZExpandCollapseLayout
import com.library.zomato.ordering.searchv14.viewholders.HorizontalPillView
import com.zomato.ui.android.sticky.StickyHeadContainer
import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.coroutines.CoroutineContext
import kotlin.math.abs
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * As a CoroutineScope on a single Job with the main dispatcher, every launch made here runs on the
 * main thread and is cancelled together when onDestroy cancels that Job.
 */
class HomeListFragment : LazyStubFragment(), HomeListViewModel.HomeListInteraction, SearchItemClickListener, TopLevelNavigator, SearchBarDataListener,
    SharedPreferences.OnSharedPreferenceChangeListener, ScrollListener, CoroutineScope {

    /**
     * This is a getter rather than a stored value, so it reads coroutineScope when called;
     * launches only happen from onViewInflated, after the field below has been set.
     */
    override val coroutineContext: CoroutineContext
        get() = coroutineScope
    /**
     * One parent Job for the whole fragment; cancelling it in onDestroy also cancels any child job
     * still running.
     */
    private val coroutineScope = Job() + Dispatchers.Main
    /**
     * Jobs whose work belongs to the current view; onDestroyView cancels and clears them, because
     * the fragment scope itself outlives a destroyed view.
     */
    private val viewJobs = mutableListOf<Job>()
    /**
     * Created lazily on first use, which is when the tour scroll listener finds the pills row on
     * screen.
     */
    private val orderSchedulingGuidedTour by lazy(HomeListFragmentOrderSchedulingGuidedTourClosure2)

    /**
     * The initializer dereferences view with !!, so the first read must happen while the view
     * exists; in onViewInflated that is the nutrition store setup.
     */
    val nutritionCartButton: NutritionCartButton by lazy {
        NutritionCartButton(view!!.context)
    }

    /**
     * True only when the arguments carry NUTRITION_STORE as the fetcher type.
     */
    val isNutritionStore: Boolean
        get() = fetcherType == HomeFetcherType.NUTRITION_STORE

    /**
     * The safe cast gives null when there are no arguments, no such key, or a value of another
     * type, so every caller must allow for a null fetcher type.
     */
    val fetcherType: HomeFetcherType?
        get() = arguments?.getSerializable(KEY_FETCHER_TYPE) as? HomeFetcherType

    /**
     * Set when the gold mode preference changes while the page is hidden or not resumed;
     * refreshOnGoldModeChange uses it and clears it once it reloads.
     */
    private var pendingVisibleRefresh = false
    /**
     * Keeps the grocery page-open event to at most one send per fragment instance.
     */
    private var groceryEventSent = false
    /**
     * Set only by pull-to-refresh, so stopRefreshing tells the activity about refreshes the user
     * started and not about other reloads.
     */
    private var refreshRequested = false
    /**
     * Same view id as the homeRecyclerView getter, but kept as a field that is set in
     * onViewInflated; the rail scroll listener and state saving go through it.
     */
    private lateinit var homeRv: RecyclerView
    /**
     * lateinit, so reading it before onViewInflated assigns it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var homeNitroOverlay: NitroOverlay<NitroOverlayData>
    /**
     * Nullable because findViewById returns null when the layout has no child_overlay view;
     * callers use ?.let.
     */
    var childNitroOverlay: NitroOverlay<NitroOverlayData>? = null
    private lateinit var repository: HomeDataRepository
    /**
     * Assigned in onViewInflated from ViewModelProvider, so the same instance survives view
     * recreation for as long as the fragment lives.
     */
    lateinit var viewModel: HomeListViewModel
    /**
     * lateinit; the lifecycle callbacks check ::adapter.isInitialized before using it, since they
     * can run before the view is inflated.
     */
    lateinit var adapter: UniversalAdapter
    /**
     * Both are created in onViewInflated; refreshFilters turns the pills decoration off and waits
     * for this helper's idle callback to turn it back on.
     */
    private var stickyScrollHelper: StickyHelper? = null
    private var pillsDecoration: TypedStickyHeaderDecoration? = null

    /**
     * Receives the adapter lifecycle state and item scroll progress from setAdapterLifecycleState
     * and onItemScrolled.
     */
    val animController = BaseAnimControllerImpl()

    /**
     * Handed to the view model factory in onViewInflated; nothing in this class replaces it.
     */
    private var interactionListener: SearchMarker = DefaultSearchMarker()
    /**
     * Set in onAttach, which rejects any host context that does not implement HomeCallbacks, so it
     * is non-null from attach onward.
     */
    private var activityListener: HomeCallbacks? = null

    /**
     * Each of these getters calls requireView and findViewById on every access, so they throw
     * IllegalStateException whenever the fragment has no view.
     */
    private val homeRecyclerView: Container get() = requireView().findViewById(R.id.homeRecyclerView)
    private val swipe_refresh_layout: SwipeRefreshLayout get() = requireView().findViewById(R.id.swipe_refresh_layout)
    private val horizontalPillView: HorizontalPillView get() = requireView().findViewById(R.id.horizontalPillView)
    private val stickyHeaderContainer: StickyHeadContainer get() = requireView().findViewById(R.id.stickyHeaderContainer)
    private val stickyHeaderExpandCollapseUi: ZExpandCollapseLayout get() = requireView().findViewById(R.id.stickyHeaderExpandCollapseUi)
    private val homeTabSnippet: TabLayout get() = requireView().findViewById(R.id.homeTabSnippet)

    /**
     * Each bus observer is the same wrapper built with a different integer and this fragment; they
     * are kept as fields so onDestroyView can unsubscribe the very instances that onViewInflated
     * subscribed.
     */
    private val galvotroObserver: Observer<BusEvent> = HomeListObserver<BusEvent>(3, this)
    private val galvotroTabObserver: Observer<BusEvent> = HomeListObserver<BusEvent>(4, this)
    private val tabObserver: Observer<BusEvent> = HomeListObserver<BusEvent>(1, this)
    private val searchObserver: Observer<BusEvent> = HomeListObserver<BusEvent>(0, this)
    private val filterObserver: Observer<BusEvent> = HomeListObserver<BusEvent>(2, this)
    /**
     * Reloads the page and hides the cart button; onViewInflated subscribes it only for nutrition
     * store pages, though onDestroyView unsubscribes it for every page.
     */
    private val nutritionRefreshObserver by lazy {
        Observer<BusEvent> {
            fetchInitialData()
            nutritionCartButton.hide()
        }
    }
    /**
     * Reloads only when the event carries RefreshSubTabsData whose ids include this page's
     * subTabPageType; any other payload, or null ids, makes the check false.
     */
    private val subTabRefreshObserver = Observer<BusEvent> { event ->
        val refreshSubTabsData = event.data as? RefreshSubTabsData
        if (refreshSubTabsData?.ids?.contains(subTabPageType) == true) {
            fetchInitialData()
        }
    }

    /**
     * Keeps the tour scroll listener to one registration per view; onDestroyView resets it so a
     * new view gets its own listener.
     */
    private var tourListenerAttached: Boolean = false
    /**
     * Holds the tour anchor weakly so this field alone does not keep a destroyed view in memory.
     */
    private var tourViewRef = WeakReference<View>(null)
    private var guidedTourData: GuidedTourData? = null
    var subTabPageType: String? = null

    // Shows the order scheduling tour once the mixed pills row is on screen after scrolling stops
    private val orderSchedulingTourScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            // Visibility is only checked once scrolling has stopped, so the tour is not started
            // mid-fling.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                // indexOfFirst gives -1 when no row is the mixed pills list.
                val pillsPosition = adapter.items.indexOfFirst {
                    it is ListTypeHolder && it.listType == SearchResultCurator.PillsListType.MIXED_PILLS.name
                }
                val lastVisiblePosition = (homeRecyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                val firstVisiblePosition = (homeRecyclerView.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()
                // Example: pills at 4, last visible 7, first completely visible 2 gives 4 within
                // 2..7, so the tour is shown.
                if (pillsPosition <= lastVisiblePosition && pillsPosition >= firstVisiblePosition) {
                    activity?.let {
                        // guidedTourData must already be non-null from setUpOSTour by the time the
                        // pills row is seen, because of the !!.
                        orderSchedulingGuidedTour.showTour(WeakReference<Activity>(it), tourViewRef, guidedTourData!!)
                    }
                }
            }
        }
    }

    // Expands or collapses the sticky header while the list scrolls
    private val railScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // The sticky header only reacts while the parent reports the home tab active and the
            // view model allows hiding the rail on downward scroll.
            if ((getFromParent(HomeParentCallbacks::class.java)?.isHomeTabActive() ?: false) &&
                viewModel.shouldHideRailOnScrollDown(false)
            ) {
                // -1 when the layout manager is not a GridLayoutManager, which also counts as at
                // the top below.
                val firstVisiblePosition = (homeRecyclerView.layoutManager as? GridLayoutManager)?.findFirstVisibleItemPosition() ?: -1
                // At the top means the first visible position is 0, or -1 when there is none.
                val isAtTop = firstVisiblePosition < 1
                val expandCollapseLayout = stickyHeaderExpandCollapseUi
                // A fast upward scroll snaps the header back. Example: collapsibleHeight 200 and
                // dy -150 give 150 > 100, so it snaps; dy -60 goes to onScrollDelta instead.
                if (expandCollapseLayout != null && dy < 0 && abs(dy) > expandCollapseLayout.collapsibleHeight / 2) {
                    // Near the top (first visible 0 or 1) the translation is reset; further down
                    // the header is restored.
                    if (firstVisiblePosition < 2) {
                        stickyHeaderExpandCollapseUi.resetTranslation()
                    } else {
                        stickyHeaderExpandCollapseUi.restore()
                    }
                } else {
                    // Every other scroll passes the raw delta, so the header follows the finger
                    // gradually.
                    stickyHeaderExpandCollapseUi?.onScrollDelta(dy, isAtTop)
                }
            } else if (getFromParent(HomeParentCallbacks::class.java)?.isHomeTabActive() != true) {
                stickyHeaderExpandCollapseUi.resetTranslation()
            }
            val layout = stickyHeaderExpandCollapseUi
            // Collapsed means fully moved and settled. Example: offset -200 with collapsibleHeight
            // 200 and no animation is collapsed; offset -150, or any offset while animating, is
            // not.
            val isCollapsed = abs(layout.currentOffset) == layout.collapsibleHeight && !layout.isAnimating
            // This runs after every scroll, whichever branch ran above, so the parent always has
            // the latest collapsed state.
            getFromParent(HomeParentCallbacks::class.java)?.setStickyCollapsed(isCollapsed)
        }
    }

    val isForceNightMode: Boolean
        get() {
            // False when there are no arguments or the key is absent.
            return arguments?.getBoolean(FORCE_NIGHT_MODE, false) ?: false
        }

    /**
     * Replaces the items of every horizontal list whose first item is a V2 type 17 snippet.
     */
    @Suppress("UNCHECKED_CAST")
    fun updateZStoryRail(snippets: List<V2ImageTextSnippetDataType17>?) {
        // A rail is recognised only by its first item being a type 17 snippet; notifyItemChanged
        // without a payload rebinds the whole row with its new list.
        adapter.items?.forEachIndexed { position, item ->
            if (item is HorizontalRvData) {
                if (item.horizontalListItems?.getOrNull(0) is V2ImageTextSnippetDataType17) {
                    item.horizontalListItems = snippets as? MutableList<UniversalRvData>
                    adapter.notifyItemChanged(position)
                }
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun getStorySnippets(): List<V2ImageTextSnippetDataType17>? {
        // Stays null when no rail starts with a type 17 snippet.
        var snippetList: List<V2ImageTextSnippetDataType17>? = null
        // The labelled run lets return@breaking leave the loop at the first match, so only the
        // first matching rail's list is returned.
        run breaking@{
            adapter.items?.forEachIndexed { _, item ->
                if (item is HorizontalRvData) {
                    if (item.horizontalListItems?.getOrNull(0) is V2ImageTextSnippetDataType17) {
                        snippetList = item.horizontalListItems as? List<V2ImageTextSnippetDataType17>
                        return@breaking
                    }
                }
            }
        }
        return snippetList
    }

    /**
     * Re-binds the first V2 type 17 snippet of every matching horizontal list.
     */
    override fun resetSnippetStates() {
        // Payload index 0 points at the first inner snippet, the same one the type check looks at.
        adapter.items?.forEachIndexed { position, item ->
            if (item is HorizontalRvData && item.horizontalListItems?.getOrNull(0) is V2ImageTextSnippetDataType17) {
                adapter.notifyItemChanged(position, ToggleButtonPayload(0, (item.horizontalListItems?.getOrNull(0) as? V2ImageTextSnippetDataType17)))
            }
        }
    }

    /**
     * Picks the shimmer layout from the fetcher type: watch pages get the watch shimmer, with the
     * window background colour only under forced night mode; all others get the order shimmer,
     * with rotating phrases on nutrition store pages.
     */
    fun setupShimmerOverlay(overlay: NitroOverlay<NitroOverlayData>, type: RequestType?) {
        val overlayData = NitroOverlayData().apply {
            overlayType = 3
            sizeType = 1
            // The shimmer follows forced night mode, not the device theme.
            isShimmerDark = isForceNightMode
            if (fetcherType is HomeFetcherType.WATCH_API) {
                shimmerLayoutID = R.layout.shimmer_home_watch_tab
                if (isForceNightMode) {
                    backgroundColor =
                        overlay.context.getColorFromAttr(android.R.attr.windowBackground)
                }
            } else {
                shimmerLayoutID = R.layout.shimmer_home_order
                if (isNutritionStore) {
                    shimmerChildTextViewArray = R.array.nutrition_shimmer_phrases_array
                }
            }
        }

        // The tap handler below retries with the type given here and falls back to NORMAL when it
        // is null.
        overlay.setItem(overlayData)
        overlay.setOverlayClickInterface(object : NitroOverlay.OverlayClickInterface<NitroOverlayData> {
            override fun onOverlayClick(data: NitroOverlayData?) {
                fetchInitialData(type ?: RequestType.NORMAL)
            }

        })
    }

    /**
     * The let runs even when the trailing icon action is not FilterActionData, so the view model
     * is then called with a null modal key.
     */
    override fun onSearchBarDataChanged(searchBarData: SearchBarData?) {
        (searchBarData?.trailingIconData?.clickAction?.actionData as? FilterActionData).let {
            viewModel.onFilterPillClicked(it?.filterButtonState?.modalKey) }
    }

    /**
     * Finds the first rail whose first item is a type 9 snippet, then the inner index of the
     * snippet with the same unique id, and rebinds just that inner item through its payload.
     */
    override fun showLoader(data: V2ImageTextSnippetDataType9?) {
        val position = adapter.items.indexOfFirst { item -> item is HorizontalRvData && item.horizontalListItems?.getOrNull(0) is V2ImageTextSnippetDataType9 }
        // Nothing is notified when no such rail exists, or when no inner snippet matches (inner
        // index -1).
        if(position!=-1) {
            val horizontalRvData = adapter.getItem(position) as? HorizontalRvData
            horizontalRvData?.horizontalListItems?.indexOfFirst { item -> (item as? V2ImageTextSnippetDataType9)?.snippetUniqueId == data?.snippetUniqueId }?.let { snippetIndex ->
                if (snippetIndex != -1) {
                    adapter.notifyItemChanged(position, ToggleButtonPayload(snippetIndex, data))
                }
            }
        }
    }


    /**
     * For every adapter row, three paths are tried: each inner item of a horizontal rail, each
     * item of a carousel gallery, and the row itself. Each path changes only items whose toggle id
     * equals position as text, so position 5 matches a toggle with id "5".
     */
    override fun updateBookmarkState(
        isSuccess: Boolean,
        position: Int,
        data: Any?,
        sourceId: String
    ) = adapter.items.forEachIndexed { index, rvData ->

        (rvData as? HorizontalRvData)?.let { horizontalRvData ->
            horizontalRvData.horizontalListItems?.forEachIndexed { snippetIndex, snippetData ->
                updateToggleButtonState(
                    rvData = snippetData,
                    isSuccess = isSuccess,
                    position = position,
                    parentPosition = index,
                    resParentPosition = snippetIndex,
                    fromHorizontal = true,
                    sourceId = sourceId
                )
            }
        }

        (rvData as? ZCarouselGalleryRvData)?.let { carouselGallery ->
            carouselGallery.data?.forEachIndexed { carouselIndex, carouselItem ->
                (carouselItem as CarouselItem).data?.let {
                    // Every element of a gallery's data must be a CarouselItem, since the hard
                    // cast above throws for anything else.
                    updateToggleButtonState(
                        rvData = it as? UniversalRvData,
                        isSuccess = isSuccess,
                        position = position,
                        parentPosition = index,
                        resParentPosition = carouselIndex,
                        parentData = rvData,
                        sourceId = sourceId
                    )
                }
            }
        }

        // Plain rows go last and are the only path that gets data, so only they can show the toast
        // payload.
        updateToggleButtonState(
            rvData,
            isSuccess,
            position,
            index,
            data = data,
            sourceId = sourceId
        )
    }

    /**
     * Marks a matching toggle selected or not, then picks the payload from the caller's context:
     * inner rail item, carousel item (parentData set), or plain row. It returns whether anything
     * matched.
     */
    private fun updateToggleButtonState(
        rvData: UniversalRvData?,
        isSuccess: Boolean,
        position: Int,
        parentPosition: Int,
        resParentPosition: Int = Int.MIN_VALUE,
        fromHorizontal: Boolean = false,
        parentData: UniversalRvData? = null,
        data: Any? = null,
        sourceId: String
    ): Boolean {
        // resParentPosition keeps its Int.MIN_VALUE default only for plain rows, where it is never
        // read.
        var isUpdated = false
        (rvData as? HasRightToggleButton)?.rightToggleButton?.id
            ?.takeIf { it.isNotEmpty() && it.contentEquals(position.toString()) }
            ?.let {
                (rvData as? HasRightToggleButton)?.rightToggleButton?.isSelected = isSuccess
                // Rails get the inner index so only that child is rebound, not the whole rail.
                if (fromHorizontal) {
                    adapter.notifyItemChanged(parentPosition, ToggleButtonPayload(resParentPosition, rvData))
                } else if (parentData != null) {
                    adapter.notifyItemChanged(
                        parentPosition,
                        CarouselToggleButtonPayload((rvData as? HasRightToggleButton)?.rightToggleButton, resParentPosition)
                    )
                } else {
                    (rvData as? HasRightToggleButton)?.rightToggleButton?.let { toggleButton ->
                        adapter.notifyItemChanged(parentPosition, TogglePayload(toggleButton.isSelected, toggleButton.id ?: ""))
                        // The toast payload is sent as a second notification, only for the toggle
                        // whose uniqueId equals sourceId and only when the data is a
                        // ToastType2ActionData.
                        if (toggleButton.uniqueId == sourceId && data is ToastType2ActionData) {
                            adapter.notifyItemChanged(parentPosition, ToastPayload(data, toggleButton.id ?: "", sourceId))
                        }
                    }
                }
                // Set only inside the let, so a missing, empty or non-matching toggle id leaves
                // the result false.
                isUpdated = true
            }
        return isUpdated
    }

    override fun getSearchTrackingHelperData(): SearchTrackingHelperData? {
        // Null when no parent implements HomeParentCallbacks.
        return getFromParent(HomeParentCallbacks::class.java)?.getSearchTrackingData()
    }


    override fun onSearchItemClicked(
        searchId: String?,
        imageURL: String?,
        sharedView: View?,
        spotLightInitModel: String?
    ) {
        // Nothing happens when the fragment has no context, that is, when it is not attached.
        with(context) {
            if (this != null) {
                // Tracking uses the view model's search id and the page_type entry of its extra
                // query params, which may be null.
                val trackingInitModel = AutoSuggestionV14Activity.Companion.TrackingInitModel(
                    viewModel.getSearchID(),
                    viewModel.getExtraQueryParamsMap()?.get("page_type")
                )

                // The shared-element transition bundle is only built when an activity is present;
                // otherwise options is null.
                AutoSuggestionV14Activity.start(
                    this,
                    null,
                    trackingInitModel,
                    viewModel.createStrippedFilter(),
                    locationTitle = searchId,
                    subtitleLocation = imageURL,
                    options = activity?.let { androidx.core.app.ActivityOptionsCompat.makeSceneTransitionAnimation(it).toBundle() },
                    searchBarPlaceholder = spotLightInitModel
                )
            }
        }
    }

    /**
     * Builds the empty-state data from connectivity and query. Offline gives sortOrder 0 whatever
     * the query is; online with an empty or null query gives 1; online with a query such as
     * "pizza" gives -1 with the no-results image and "pizza" as title.
     */
    fun createSearchTextData(query: String?): NoContentViewData {
        val noContentViewData = NoContentViewData()
        if (NetworkUtils.isNetworkAvailable()) {
            if (TextUtils.isEmpty(query)) {
                noContentViewData.sortOrder = 1
            } else {
                noContentViewData.sortOrder = -1
                noContentViewData.titleRes = EmptyStateImages.noResults
                noContentViewData.title = query ?: ""
            }
        } else {
            noContentViewData.sortOrder = 0
        }
        // The subtitle always carries the query, or an empty string when it is null.
        noContentViewData.subtitle = query ?: ""
        return noContentViewData
    }

    /**
     * The default and a null type both end up as NORMAL.
     */
    fun fetchInitialData(type: RequestType? = RequestType.NORMAL) {
        // Skipped when the fragment is not added, so bus or overlay callbacks that arrive late do
        // not reach the view model.
        if (isAdded) {
            viewModel.getInitialData(type ?: RequestType.NORMAL)
        }
    }

    /** After a new list is in the adapter: its filter pills are bound again. */
    fun afterDataSet() {
        // true forces the pills row to be bound again even if it looks unchanged.
        updateFilterPills(true)
    }

    /** Told when the list shows its loaded items: the nutrition cart button may show with them. */
    fun updateListState(isListShowing: Boolean) {
        if (isListShowing) {
            refreshNutritionCartVisibility()
        }
    }

    /**
     * Returns early when not added, since horizontalPillView needs a view.
     */
    fun updateFilterPills(forceRefresh: Boolean) {
        if (!isAdded) {
            return
        }
        FilterPillsHelper.updatePills(adapter, horizontalPillView, forceRefresh, viewModel.modalMap)
    }

    /**
     * The button is shown only after the RecyclerView finishes its item animations; hiding happens
     * at once, and only on nutrition store pages that still have a view.
     */
    fun refreshNutritionCartVisibility() {
        if (shouldShowNutritionCart()) {
            homeRecyclerView.executeAfterRvAnimations(HomeListFragmentHandleNutritionCartButtonVisibilityAsNeededClosure(this))
        } else if (view != null && isNutritionStore) {
            nutritionCartButton.hide()
        }
    }

    /**
     * All four must hold: a view exists, the adapter is set up and has items, the page is a
     * nutrition store, and the parent fragment (or else the context) is a PageViewListener on the
     * nutrition page.
     */
    fun shouldShowNutritionCart(): Boolean {
        val isVisible = view != null
        // Before onViewInflated the adapter is not initialized, and that counts as an empty list.
        val isListAvailable = if (::adapter.isInitialized) adapter.itemCount > 0 else false

        val parent = parentFragment ?: context
        val homeListener = parent as? PageViewListener
        val isPageVisible = homeListener?.pageType == PageTypeEnum.PAGE_NUTRITION
        return isVisible && isListAvailable && isNutritionStore && isPageVisible
    }

    fun refreshOnGoldModeChange() {
        // Reloads only while visible, resumed and flagged as pending.
        if (userVisibleHint && isResumed && pendingVisibleRefresh) {
            // Also needs the stored gold mode to differ from the view model's last state; when it
            // does not, the pending flag stays set.
            if (PreferencesManager.getBoolean("gold_mode_status", false) != viewModel.lastGoldToggleState) {
                fetchInitialData()
                pendingVisibleRefresh = false
            }
        }
    }

    fun stopRefreshing() {
        // The activity hears about user-started refreshes once each; the spinner is stopped in
        // every case.
        if (refreshRequested) {
            activityListener?.onRefresh()
            refreshRequested = false
        }
        swipe_refresh_layout.isRefreshing = false
    }

    /**
     * Finds the snippet with the given id inside type 17 rails, stores the new loading state and
     * rebinds only that inner item.
     */
    fun updateSnippetLoadingState(status: ProgressiveImageView.Status, snippetId: String?) {
        adapter.items?.forEachIndexed { rvPosition, rvItem ->
            if (rvItem is HorizontalRvData && rvItem.horizontalListItems?.getOrNull(0) is V2ImageTextSnippetDataType17) {
                rvItem.horizontalListItems?.forEachIndexed { position, item ->
                    if ((item as? V2ImageTextSnippetDataType17)?.id == snippetId) {
                        (item as? V2ImageTextSnippetDataType17)?.loadingState = status
                        adapter.notifyItemChanged(rvPosition, ToggleButtonPayload(position, item))
                        // A non-local return from the inline forEachIndexed ends the whole method
                        // at the first match.
                        return
                    }
                }
            }
        }
    }

    /**
     * Shifts the refresh spinner below the tab row when it shows. Example: a tab height of 120
     * gives a spinner range of 120..240 when visible and 0..240 when hidden.
     */
    override fun setTabIndicatorVisible(visible: Boolean) {
        val height = homeTabSnippet.height
        // A height of 0 means the tabs have not been laid out, and then the offset is left as it
        // is.
        if (height > 0) {
            if (visible) {
                swipe_refresh_layout.setProgressViewOffset(false, height, height * 2)
            } else {
                swipe_refresh_layout.setProgressViewOffset(false, 0, height * 2)
            }
        }
    }

    /**
     * Opens the order schedule selector only when the fragment is added and its activity is
     * neither finishing nor destroyed; otherwise the action is dropped.
     */
    override fun handleApiCallAction(data: ApiCallActionData?) {
        (if (isAdded) this else null)?.activity
            ?.takeIf { !it.isFinishing && !it.isDestroyed }
            ?.let { activity ->
                val fragmentManager = activity.supportFragmentManager
                OrderScheduleSelectorFragment
                    .newInstance(
                        OrderScheduleSelectorFragment.InitModel(
                            OrderScheduleSelectorFragment.Companion.EntryPoint.TYPE_HOME,
                            data
                        )
                    )
                    .also {
                        // The listener gets the activity's fragment manager, this fragment and the
                        // same action data used to open the selector.
                        it.setButtonClickListener(OrderScheduleActionListener(fragmentManager, this@HomeListFragment, data))
                    }
                    .show(fragmentManager, "OrderSchedulingSelectorFragment")
            }
    }

    /**
     * Keeps only the mixed pills row, then asks the view model for data with the current filters.
     */
    override fun refreshFilters() {
        val position = adapter.items.indexOfFirst {
            it is ListTypeHolder && it.listType == SearchResultCurator.PillsListType.MIXED_PILLS.name
        }
        if (position != -1) {
            // When the pills row moves to the top from further down, the sticky pills decoration
            // is turned off until the helper reports the list idle; the idle callback turns it
            // back on and removes itself.
            if (position > 0) {
                pillsDecoration?.setEnabled(false)
                stickyScrollHelper?.let { helper ->
                    helper.idleCallback = object : StickyHelper.IdleCallback {
                        override fun onIdle() {
                            pillsDecoration?.setEnabled(true)
                            stickyScrollHelper?.idleCallback = null
                        }
                    }
                }
            }
            // Rebinds the pills row before the rows around it are removed.
            adapter.notifyItemChanged(position)
            // Read as start and count. Example: rows [a, b, pills, c, d] with pills at 2 become
            // [pills, c, d]; the next line removes 2 rows from index 1, leaving [pills].
            adapter.removeItemRange(0, position)
            adapter.removeItemRange(1, adapter.itemCount - 1)

            updateFilterPills(false)
            stickyScrollHelper?.waitForIdle()
        } else {
            // Without a pills row the whole list is cleared before reloading.
            adapter.clear()
        }
        viewModel.getDataWithAppliedFilters()
    }

    /**
     * Resets everything tied to the old tab: spinner, pills, list, pill scroll and header
     * position. The reload then uses TAB_REFRESH, which the child overlay also retries with.
     */
    override fun notifyTabChanged() {
        stopRefreshing()
        horizontalPillView.adapter.clear()
        horizontalPillView.scrollOffset = 0
        adapter.clear()
        stickyHeaderExpandCollapseUi.restore()
        viewModel.getDataWithAppliedFilters(RequestType.TAB_REFRESH)
    }

    /**
     * Null when the list has no layout manager.
     */
    override fun getCurrentState(): Parcelable? = homeRv.layoutManager?.onSaveInstanceState()

    override fun getLayoutResourceId(): Int = R.layout.fragment_home_list

    /**
     * Forced night mode wraps the inflater in the always-dark theme, so the whole page inflates
     * dark whatever the app theme is.
     */
    override fun getThemedInflater(inflater: LayoutInflater): LayoutInflater {
        return if (isForceNightMode) {
            inflater.cloneInContext(ContextThemeWrapper(context, R.style.AppTheme_ForeverDark))
        } else {
            super.getThemedInflater(inflater)
        }
    }

    /**
     * Visible pages run their adapter at RESUMED, get any pending gold mode reload, and send the
     * grocery open event once; hidden pages drop to STARTED and stop all video playback.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            // The adapter is passed as null before it is initialized, since this can run before
            // the view exists.
            setAdapterLifecycleState(if (::adapter.isInitialized) adapter else null, Lifecycle.State.RESUMED)
            refreshOnGoldModeChange()
            // Sent only for the grocery sub tab, and only the first time that page becomes
            // visible.
            if (subTabPageType == PageType.PAGE_GROCERY.name && !groceryEventSent) {
                groceryEventSent = true
                // Code to send page open event
                val event = ZAnalyticEvent.builder().apply {
                    eventName = "GroceryPageOpen"
                    firebaseEnabled = true
                }.build()
                AnalyticsEventEnricher.sendEvent(event)
            }
        } else {
            setAdapterLifecycleState(if (::adapter.isInitialized) adapter else null, Lifecycle.State.STARTED)
            // Playback is stopped in the list, in the child views and in the containers nested
            // inside those children; before the page's view is made there is no list.
            val homeRecyclerView = view?.findViewById<Container>(R.id.homeRecyclerView)
            homeRecyclerView?.stopPlayback()
            val childCount = homeRecyclerView?.childCount ?: 0
            var child: View?
            for (index in 0..childCount) {
                child = homeRecyclerView?.getChildAt(index)
                if (child is ViewHolderCallback) {
                    child.onPause()
                    // also stop the playback of the container nested in this child
                    child.findViewById<Container>(com.zomato.ui.lib.R.id.recyclerView)?.stopPlayback()
                }
                if (child is Container) {
                    child.stopPlayback()
                }
            }
            ToastHandler.release()
        }
        // Runs on every visibility change, so the nutrition cart button follows the page.
        refreshNutritionCartVisibility()
    }


    /**
     * A back-to-top request is handled in two steps: first scroll to the top, and only when
     * already there, select the first tab. It returns true when either step acted.
     */
    override fun goToTopLevel(): Boolean {
        (homeRecyclerView?.layoutManager as? GridLayoutManager)?.let { layoutManager ->
            if ((layoutManager.findFirstCompletelyVisibleItemPosition().takeIf { it != -1 } ?: layoutManager.findFirstVisibleItemPosition()) > 0) {
                smoothScrollToPositionWithOffset(homeRecyclerView, 0)
                return true
            }
            if (viewModel.isTabUiActive() && homeTabSnippet.selectedTabPosition != 0) {
                homeTabSnippet.getTabAt(0)?.select()
                return true
            }
        }
        return false
    }

    /**
     * The host context must implement HomeCallbacks; any other host makes attaching fail with a
     * RuntimeException.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context !is HomeCallbacks) {
            throw RuntimeException("Activity must implement ${HomeCallbacks::class.java.simpleName}")
        }
        activityListener = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // orEmpty makes the page type "" rather than null when the argument is missing.
        subTabPageType = arguments?.getString(KEY_SUB_TAB_PAGE_TYPE).orEmpty()
    }

    /**
     * Cancels every coroutine of the fragment scope and removes the preference listener that
     * onViewInflated registered.
     */
    override fun onDestroy() {
        super.onDestroy()
        coroutineScope.cancel()
        PreferencesManager.getPrefs().unregisterOnSharedPreferenceChangeListener(this)
    }

    /**
     * Undoes the subscriptions made in onViewInflated; the Galvotro pair uses the same condition
     * as when they were subscribed.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if (fetcherType == HomeFetcherType.GALVOTRO_API && activity != null) {
            EventBus.unsubscribe(GalvotroItemEvent, galvotroObserver)
            EventBus.unsubscribe(GalvotroTabEvent, galvotroTabObserver)
        }
        EventBus.unsubscribe(TabItemEvent, tabObserver)
        EventBus.unsubscribe(OrderTabEvent, subTabRefreshObserver)
        EventBus.unsubscribe(SearchItemEvent, filterObserver)
        EventBus.unsubscribe(SearchBarEvent, searchObserver)
        EventBus.unsubscribe(NutritionRefreshEvent, nutritionRefreshObserver)
        lifecycle.removeObserver(ZVallaVoType1LifecycleObserver)
        // Only the view-bound jobs are cancelled here; the fragment scope stays open for the next
        // view.
        viewJobs.forEach { it.cancel() }
        viewJobs.clear()
        // Lets a new view register its own tour scroll listener.
        tourListenerAttached = false
    }

    /**
     * A paused page keeps its items at STARTED, the same state used when the page is hidden.
     */
    override fun onPause() {
        super.onPause()
        setAdapterLifecycleState(if (::adapter.isInitialized) adapter else null, Lifecycle.State.STARTED)
    }


    /**
     * A resumed page goes back to RESUMED and picks up any gold mode change made while it was
     * away.
     */
    override fun onResume() {
        super.onResume()
        setAdapterLifecycleState(if (::adapter.isInitialized) adapter else null, Lifecycle.State.RESUMED)
        refreshOnGoldModeChange()
    }

    //  SharedPreferences.OnSharedPreferenceChangeListener
    override fun onSharedPreferenceChanged(prefs: SharedPreferences?, key: String?) {
        if (key != null && key == "gold_mode_status" &&
            activityListener?.canOpenLink(subTabPageType ?: "") == true) {

            val toggleStatus = PreferencesManager.getBoolean("gold_mode_status", false)

            // A hidden or not-resumed page, or an unchanged value, only sets the pending flag;
            // otherwise the page reloads now.
            if (!userVisibleHint || !isResumed || toggleStatus == viewModel.lastGoldToggleState) {
                pendingVisibleRefresh = true
            } else
                fetchInitialData()

            // The activity is told about the change 200 ms later, with the view model's search id
            // and the page type, empty when null.
            Handler().postDelayed({
                activityListener?.onActionResult(
                    viewModel.getSearchID() ?: "",
                    subTabPageType ?: ""
                )
            }, 200)
        }
    }

    /**
     * Builds the page in order: repository, view model, adapter and observers, list setup,
     * overlays, first fetch, then bus subscriptions and the page-specific analytics or cart
     * button.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onViewInflated(view: View, savedInstanceState: Bundle?) {
        PreferencesManager.getPrefs().registerOnSharedPreferenceChangeListener(this)

        // Home, watch and Galvotro pages each get their own search repo, nutrition pages get the
        // store fetcher, and anything else, a null type included, falls back to
        // FallbackSearchRepo.
        val repo: SearchRepo = when (fetcherType) {
            is HomeFetcherType.HOME_API -> FallbackSearchRepo()
            is HomeFetcherType.WATCH_API -> WatchSearchRepo()
            is HomeFetcherType.GALVOTRO_API -> GalvotroSearchRepo()
            is HomeFetcherType.NUTRITION_STORE -> NutritionStoreDataFetcher(this)
            else -> FallbackSearchRepo()
        }

        // The DAO is null when there is no context.
        repository = HomeRepository(repo, context?.let { AldaNorDb.getInstance(it).getAldaNorDAO() })

        val queryParams = arguments?.getSerializable(KEY_EXTRA_QUERY_PARAMS) as? HashMap<String, String>
        // ViewModelProvider keeps the view model for the fragment, so the factory arguments only
        // count the first time it is created; activity!! requires an attached activity.
        viewModel = ViewModelProvider(
            this,
            HomeListViewModel.ViewModelFactory(
                repository, interactionListener, this, HomeListFragmentGetViewModelViewModelClosure(
                    this,
                    activity!!,
                    "key_interaction_source_home", subTabPageType ?: ""
                ), activityListener?.canOpenLink(subTabPageType ?: "") ?: false
            )
        ).get(
            HomeListViewModel::class.java
        )
        val postBodyParams = arguments?.getString(KEY_EXTRA_POST_BODY_PARAMS)
        viewModel.setExtraQueryParams(queryParams)
        viewModel.postBodyParams = postBodyParams
        homeNitroOverlay = view.findViewById(R.id.homeNitroOverlay)
        childNitroOverlay = view.findViewById(R.id.child_overlay)
        homeRv = view.findViewById(R.id.homeRecyclerView)
        val renderers = RendererFactory.createRenderers(viewModel, arrayListOf(SearchSnippetRenderer(viewModel, viewModel)))
        adapter = UniversalAdapter(renderers)
        // Paging asks the view model whether more pages exist and what to load next.
        adapter.setLoadMoreProvider(HomePagingDelegate())
        adapter.setFooterProvider(HomeFooterRendererProvider(this))
        // All LiveData here is observed with the view lifecycle owner, so the observers go away
        // with the view and come back when it is recreated.
        viewModel.universalListUpdateEvent.observe(
            viewLifecycleOwner,
            ObserverAdapter(this)
        )
        viewModel.deepLinkEvent.observe(viewLifecycleOwner, EventObserver(HomeListFragmentObserveEventsClosure2(this)))
        viewModel.snippetListLiveData.observe(viewLifecycleOwner, HomeListObserverWrapper(this))
        viewModel.zStoryDetailsNetworkResponseData.observe(
                viewLifecycleOwner,
                HomeStoriesObserver(this)
            )
        viewModel.updateFilterPillsTextEvent.observe(
            viewLifecycleOwner,
            PillCountObserver(this)
        )
        viewModel.preFetchedResponseLiveData.observe(
            viewLifecycleOwner,
            ListLoadedObserver(this)
        )
        viewModel.tabsDataLD.observe(viewLifecycleOwner, TabSnippetObserver(this))
        viewModel.searchBarDataResource.observe(viewLifecycleOwner, ResourceResultObserver(this))
        viewModel.currentAppliedFiltersCountLD.observe(
            viewLifecycleOwner,
            CountObserver(this)
        )
        // Launched in the fragment scope with an error handler and added to viewJobs, so
        // onDestroyView cancels it.
        viewJobs += launch(
            CoroutineErrorHandler(CoroutineExceptionHandler),
            block = HomeListFragmentObserveAccordionSnippetViewActionChannelClosure2(this)
        )

        if (isNutritionStore) {
            viewJobs += launch(
                CoroutineErrorHandler(CoroutineExceptionHandler),
                block = HomeListFragmentObserveNutritionCartEventBusClosure2(this)
            )
        }

        LocationController.getInstance().observe(viewLifecycleOwner, InvalidCacheObserver(this))

        homeRecyclerView?.run {
            setCacheManager(VideoCacheHolder.cacheManager)
            setPlayerSelector(PlayerSelectorHolder.playerSelector)
        }

        // Clears any decorations already on the list so the ones added below are not stacked on
        // top of old ones.
        while (homeRecyclerView.itemDecorationCount > 0) {
            homeRecyclerView.removeItemDecorationAt(0)
        }

        // A 12-span grid whose span per item comes from SpanSizeProvider; recycleChildrenOnDetach
        // hands the child views back to the pool when the list is detached.
        homeRecyclerView.layoutManager =
            SpanLayoutConfigGridLayoutManager(
                requireContext(), spanCount = 12,
                itemLookup = SpanSizeProvider(this)
            ).apply { recycleChildrenOnDetach = true }

        homeRecyclerView?.apply {
            setHasFixedSize(true)
        }
        // A fresh pool for each view, handed to the adapter before it is attached.
        val viewPool = RecyclerView.RecycledViewPool()
        adapter.setRecycledViewPool(viewPool)
        homeRecyclerView?.adapter = adapter
        // Decorations are applied in the order they are added: regular spacing, uneven spacing,
        // item outlines, then the sticky pills header.
        homeRecyclerView.addItemDecoration(ConfigurableSpacingDecoration(
                HomeSpacingConfigV2(
                    ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_extra),
                    adapter
                )
            ))
        val rvUnevenSpacingConfig1 = HomeListFragmentSetRecyclerViewClosure4(this)
        val unevenSpacingProvider = UnevenSpacingProvider(shouldApplyUnevenSpacing = rvUnevenSpacingConfig1)
        homeRecyclerView.addItemDecoration(ConfigurableSpacingDecoration(
                unevenSpacingProvider
            )
        )
        homeRecyclerView.addItemDecoration(ItemOutlineProvider(PillColorProvider(this)))
        stickyHeaderContainer.setDataCallback(
            StickyHeaderListener(this))
        horizontalPillView.listener = viewModel
        pillsDecoration = TypedStickyHeaderDecoration(
            stickyHeaderContainer,
            SearchResultCurator.PillsListType.MIXED_PILLS.name,
            false,
            listOf(HorizontalPillRvData::class.java)
        ).also {
            // The pills decoration is kept in a field so refreshFilters can turn it off and on.
            homeRecyclerView.addItemDecoration(it)
        }
        stickyScrollHelper = StickyHelper(homeRecyclerView)
        if (homeRecyclerView != null) {
            stickyHeaderContainer?.let {
                homeRecyclerView.addOnScrollListener(StickyScrollListener(it, this))
            }
        }
        // Removing first keeps the rail listener registered only once on this list.
        homeRv.removeOnScrollListener(railScrollListener)
        homeRv.addOnScrollListener(railScrollListener)

        // The main overlay retries with NORMAL and the child overlay with TAB_REFRESH.
        setupShimmerOverlay(homeNitroOverlay, RequestType.NORMAL)
        childNitroOverlay?.let { setupShimmerOverlay(it, RequestType.TAB_REFRESH) }
        // Pull-to-refresh sets the flag that lets stopRefreshing notify the activity.
        swipe_refresh_layout.setOnRefreshListener {
            refreshRequested = true
            viewModel.onPullToRefresh()
        }
        // Fetching after every observer is in place means the first result has somewhere to go.
        fetchInitialData()
        if (fetcherType == HomeFetcherType.GALVOTRO_API && activity != null) {
            EventBus.subscribe(GalvotroItemEvent, galvotroObserver)
            EventBus.subscribe(GalvotroTabEvent, galvotroTabObserver)
        }
        EventBus.subscribe(TabItemEvent, tabObserver)
        EventBus.subscribe(OrderTabEvent, subTabRefreshObserver)
        EventBus.subscribe(SearchItemEvent, filterObserver)
        EventBus.subscribe(SearchBarEvent, searchObserver)
        if (isNutritionStore) {
            EventBus.subscribe(NutritionRefreshEvent, nutritionRefreshObserver)
        }

        val type = fetcherType
        if (type == HomeFetcherType.GALVOTRO_API) {
            val event = ZAnalyticEvent.builder().apply {
                eventName = "galvotro_tab_view"
                firebaseEnabled = true
            }.build()
            // Formatting and enriching run inside runCatching: the event is sent only when they
            // succeed, and a failure is logged instead of thrown.
            runCatching {
                AnalyticsEventEnricher.addCommonParams(event)
                // Locale.US keeps the weekday name in English whatever the device locale is.
                val currentDay = SimpleDateFormat(
                    "EEEE",
                    Locale.US
                ).format(Date())
                event.eventData["DayofWeek"] = currentDay
                AnalyticsEventEnricher.addLocation(event)
                event
            }.onSuccess {
                AnalyticsTracker.getInstance().sendEvent(it)
            }.onFailure {
                ZCrashLogger.logException(it)
            }
        } else if (type == HomeFetcherType.NUTRITION_STORE) {
            // Reading nutritionCartButton here, with the view in place, satisfies its lazy
            // initializer.
            val button = nutritionCartButton
            button.setupForFrameLayout(R.dimen.size_54)
            button.setCheckoutClickListener(NutritionCheckoutClickListener(this, adapter, viewModel))
            ((parentFragment ?: context) as? PageViewListener)?.attachView(button)
            (context as? CartNutritionListener)
                ?.getNutritionCartLiveData()
                ?.observe(viewLifecycleOwner, NutritionCartButtonObserver(button))
        }
        // Added each time a view is inflated and removed again in onDestroyView.
        lifecycle.addObserver(ZVallaVoType1LifecycleObserver)
    }


    override fun getContext3(): Context? {
        return context
    }

    /**
     * Registers the tour scroll listener once per view; later calls only replace the anchor and
     * the tour data.
     */
    override fun setUpOSTour(view: WeakReference<View>, guidedTourData: GuidedTourData?) {
        if (!tourListenerAttached) {
            homeRecyclerView.addOnScrollListener(orderSchedulingTourScrollListener)
            tourListenerAttached = true
        }
        tourViewRef = view
        this.guidedTourData = guidedTourData
    }

    /**
     * Both adapter lifecycle moves go through animController, so visibility, pause and resume
     * share one path.
     */
    fun setAdapterLifecycleState(adapter: UniversalAdapter?, type: Lifecycle.State) {
        animController.notifyLifecycleState(adapter, type)
    }

    override fun onItemScrolled(recyclerView: RecyclerView, view: View?, adapter: UniversalAdapter, progress: Float) {
        animController.onItemScrolled(recyclerView, view, adapter, progress)
    }


    /**
     * An inner class, so it reads the fragment's current view model when paging.
     */
    inner class HomePagingDelegate : HomePagingBase() {

        override fun createLoadMoreViewHolder(context: Context): AbstractItemViewHolder {
            return HomeListViewHolder(context, this)
        }

        /**
         * Whether more pages exist is left to the view model.
         */
        override fun shouldLoadMore(): Boolean {
            return viewModel.getHasMore()
        }

        override fun onLoadMore(payload: Any?) {
            // An error payload re-runs the filtered data request; any other payload asks for the
            // next page.
            if (payload is HomeListViewHolder.OverlayPayload.ErrorPayload) {
                viewModel.getDataWithAppliedFilters()
            } else
                viewModel.getLoadMoreData()
        }
    }

    /**
     * Callbacks implemented by the parent of this fragment.
     */
    interface HomeParentCallbacks {
        fun isHomeTabActive(): Boolean
        fun getTabPosition(): Int?
        fun resetTabScroll()
        fun onSubTabSelected(pageId: String)
        fun setStickyCollapsed(collapsed: Boolean)
        fun getSearchTrackingData(): SearchTrackingHelperData?
        fun onHomeLoaded()
        fun onHomeError(s: String?)
    }

    /**
     * Search bar load results and applied filter counts, each given with the page id.
     */
    interface SearchBarCallbacks {
        fun onSearchBarLoaded(resource: Resource<SearchBarData>?, pageId: String?)
        fun onFilterApplied(filterCount: Int?, pageId: String?)
    }

    companion object Factory {
        /**
         * Every argument goes into the bundle, so the page keeps its configuration across fragment
         * recreation; the getters above read it back.
         */
        fun newInstance(
            queryParams: HashMap<String, String?>?,
            homeFetcherType: HomeFetcherType = HomeFetcherType.HOME_API,
            isForceNightMode: Boolean = false,
            subTabPageType: String = "",
            locationSearchSource: LocationSearchSource,
            postBodyParams: String? = null
        ): HomeListFragment {
            val tag = HomeListFragment()
            val bundle = Bundle()
            bundle.putSerializable(KEY_EXTRA_QUERY_PARAMS, queryParams)
            bundle.putSerializable(KEY_FETCHER_TYPE, homeFetcherType)
            bundle.putBoolean(FORCE_NIGHT_MODE, isForceNightMode)
            bundle.putSerializable("location_search_source", locationSearchSource)
            bundle.putString(KEY_SUB_TAB_PAGE_TYPE, subTabPageType)
            bundle.putString(KEY_EXTRA_POST_BODY_PARAMS, postBodyParams)
            tag.arguments = bundle

            return tag
        }

        private const val FORCE_NIGHT_MODE = "force_night_mode"

        private const val KEY_EXTRA_QUERY_PARAMS = "KEY_EXTRA_QUERY_PARAMS"
        private const val KEY_FETCHER_TYPE = "KEY_FETCHER_TYPE"
        private const val KEY_SUB_TAB_PAGE_TYPE = "KEY_SUB_TAB_PAGE_TYPE"
        private const val KEY_EXTRA_POST_BODY_PARAMS = "KEY_EXTRA_POST_BODY_PARAMS"

    }
}
