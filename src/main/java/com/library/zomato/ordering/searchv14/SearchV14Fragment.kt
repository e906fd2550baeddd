/*
 * Hosts a search results screen: a collapsing app bar with a location snippet, search bar,
 * optional billboard and gold toggle sits above a 12-span grid that SearchViewModel fills through
 * a UniversalAdapter. The view model is built lazily from the init model read in onCreate, so it
 * must not be read before onCreate has run and the fragment is attached. onViewInflated wires the
 * list, decorations and sticky pill header, registers observers and requests the first page.
 * onSearchResultsLoaded then clears or appends by request type, refreshes the sticky pills and
 * logs a render event. The app bar offset drives colour blending, the status bar style and the
 * collapsible rail, while preference, location, login and event bus callbacks can each trigger a
 * refetch.
 */
package com.library.zomato.ordering.searchv14

import com.library.zomato.ordering.home.animation.ZExpandCollapseLayout
import com.zomato.ui.lib.organisms.snippets.video.toro.widget.Container
import com.library.zomato.ordering.searchv14.viewholders.HorizontalPillView
import com.zomato.ui.lib.molecules.VSearchBar
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.core.app.ActivityOptionsCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.AnalyticsTracker
import app.analytics2.AnalyticsEvent
import app.ordering.lib.appbar.state.SearchAppBarStateChangeListener
import app.location.SearchPageRefreshKey
import app.home.observers.LoaderRendererProvider
import app.home.observers.RendererFactory
import app.home.observers.OverlayViewHolder
import app.location.core.LocationController
import app.location.core.LocationChangeListener
import com.library.zomato.ordering.common.OrderSDK
import app.search.fragment.listeners.AppliedFiltersObserver
import app.search.fragment.listeners.BillboardObserver
import app.search.fragment.listeners.FilterCountObserver
import app.search.fragment.listeners.GoldToggleCheckListener
import app.search.fragment.listeners.ToggleClickObserver
import app.search.fragment.listeners.ColorThemeObserver
import app.search.fragment.listeners.BackgroundColorObserver
import app.search.fragment.listeners.SearchBarObserver
import app.search.fragment.listeners.SearchCoroutineExceptionHandler
import app.search.fragment.listeners.SearchResultObserver
import app.search.fragment.listeners.SearchPaginationChecker
import app.search.fragment.listeners.SearchIconObserver
import app.search.fragment.listeners.SearchColorProvider
import app.search.fragment.listeners.SearchOverlayListener
import app.search.fragment.listeners.SearchScrollListener
import app.search.fragment.listeners.NoOpClickListener
import com.zomato.ui.lib.uitracking.TrackingData
import app.search.fragment.listeners.SearchSpanSizeLookup
import app.search.fragment.listeners.SearchStickyHeaderListener
import app.gold.toggle.GoldToggleViewHolder
import app.search.autosuggest.ui.HorizontalPillAdapter
import app.uikit.TrackingHelper
import app.common.account.login.UserLoginListener
import app.common.account.login.EventBus
import app.events.Event
import app.events.EventBusImpl
import app.utils.BasePreferencesManager
import app.core.commons.helpers.ResourceUtils
import app.utils.ColorEvaluator
import app.ui.WindowUtils
import app.stickyheader.TypedStickyHeaderDecoration
import app.ui.snippet.listener.ScrollListener
import com.zomato.ui.lib.organisms.snippets.video.utils.cache.VideoCacheHolder
import app.video.feed.PlayerSelectorHolder
import app.filter.search.HorizontalPillUpdater as FilterPillsHelper
import app.ui.recycler.decor.DividerItemDecoration
import app.base.ui.lib.utils.rv.StickyHelper
import app.ui.animation.ConfigurableSpacingDecoration
import com.library.zomato.ordering.searchv14.data.HorizontalPillRvData as ListTypeData
import app.ui.kit.core.organisms.snippets.video.toro.exo.ExoPlayerPools
import com.google.android.material.appbar.AppBarLayout
import com.library.zomato.ordering.R
import com.library.zomato.ordering.home.BaseAnimControllerImpl
import com.library.zomato.ordering.home.HomeSpacingConfigV2
import com.library.zomato.ordering.location.fragment.LocationFragment
import com.library.zomato.ordering.location.model.ZomatoLocation
import com.library.zomato.ordering.location.search.LocationSearchSource
import com.library.zomato.ordering.nitro.menu.customisation.AppBarStateChangeListener
import com.library.zomato.ordering.orderscheduling.OrderScheduleSelectorFragment
import com.library.zomato.ordering.searchv14.data.AutoSuggestionStateProviderData
import com.library.zomato.ordering.searchv14.data.HorizontalPillRvData
import com.library.zomato.ordering.searchv14.data.SearchBarData
import com.library.zomato.ordering.searchv14.goldtoggle.ToggleData
import com.library.zomato.ordering.searchv14.renderers.PillRenderer
import com.library.zomato.ordering.searchv14.source.curators.SearchResultCurator
import com.library.zomato.ordering.searchv14.viewmodels.SearchViewModel
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.ui.android.sticky.StickyHeadContainer
import com.zomato.ui.lib.data.IconData
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.action.ApiCallActionData
import com.zomato.ui.lib.organisms.BaseTrackingData
import com.zomato.ui.lib.organisms.snippets.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1VideoView
import com.zomato.ui.lib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import f.j.b.f.h.a.um
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import unnamed.SearchBarClickListener
import java.lang.ref.WeakReference
import kotlin.coroutines.CoroutineContext
import kotlin.math.abs

/**
 * Implements the view model's Interaction callbacks plus login, location, preference and scroll
 * listeners; as a CoroutineScope, its launches run on the main dispatcher under one Job that
 * onDestroy cancels.
 */
open class SearchV14Fragment : LocationFragment(), SearchViewModel.Interaction, UserLoginListener, LocationChangeListener,
    SharedPreferences.OnSharedPreferenceChangeListener, ScrollListener,
    CoroutineScope {
    /**
     * Each view getter runs findViewById on every access rather than caching, so the ones built on
     * requireView throw once the view is destroyed; search_edit_text and toolbarBottomSeparator
     * use view and yield null instead.
     */
    val search_recyclerview: Container
        get() = requireView().findViewById(R.id.search_recyclerview)
    val search_app_bar_layout: AppBarLayout
        get() = requireView().findViewById(R.id.search_app_bar_layout)
    val stickyHeaderExpandCollapseUi: ZExpandCollapseLayout
        get() = requireView().findViewById(R.id.stickyHeaderExpandCollapseUi)
    val searchBar: VSearchBar
        get() = requireView().findViewById(R.id.searchBar)
    val billBoardLayout: View
        get() = requireView().findViewById(R.id.billBoardLayout)
    val billboard_overlay_view: View
        get() = requireView().findViewById(R.id.billboard_overlay_view)
    val searchNitroOverlay: NitroOverlay<NitroOverlayData>
        get() = requireView().findViewById(R.id.searchNitroOverlay)
    val stickyHeaderContainer: StickyHeadContainer
        get() = requireView().findViewById(R.id.stickyHeaderContainer)
    val search_edit_text: VSearchBar?
        get() = view?.findViewById(R.id.search_edit_text)
    val stickyPillView: HorizontalPillView
        get() = requireView().findViewById(R.id.stickyPillView)
    val top_location_search_container: View
        get() = requireView().findViewById(R.id.top_location_search_container)
    val toolbarBottomSeparator: View?
        get() = view?.findViewById(R.id.toolbarBottomSeparator)
    val location_container: FrameLayout
        get() = requireView().findViewById(R.id.location_container)
    val gold_toggle_container: View
        get() = requireView().findViewById(R.id.gold_toggle_container)
    val search_bar_top_spacing: View
        get() = requireView().findViewById(R.id.search_bar_top_spacing)


    /**
     * Last app bar offset and scroll range, written only by appBarOffsetListener and only while
     * the adapter has items; both start at 0, so recyclerScrollListener treats the bar as fully
     * collapsed until the first update.
     */
    var verticalOffset = 0
    var totalScrollRange = 0
    var searchBarData: SearchBarData? = null
    /**
     * Assigned in onViewInflated; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var layoutManager: LinearLayoutManager
    /**
     * Kept so reloadWithAppliedFilters can disable the sticky pill header while rows above it are
     * removed, and re-enable it once stickyHeaderHelper reports idle.
     */
    var pillItemDecoration: TypedStickyHeaderDecoration? = null
    var stickyHeaderHelper: StickyHelper? = null
    /**
     * Stays null until setupGoldToggle runs; while it is null, onSharedPreferenceChanged ignores
     * gold mode changes.
     */
    var goldToggleController: GoldToggleViewHolder? = null
    /**
     * pauseVideo, resumeVideo and the release in onDestroyView all skip their work while this is
     * null.
     */
    var videoView: MediaSnippetType1VideoView? = null

    /**
     * Read from the fragment arguments in onCreate; whatever value it holds when searchViewModel
     * is first read is the one handed to the factory.
     */
    var initModel: SearchV14Activity.InitModel? = null

    val animController = BaseAnimControllerImpl()

    /**
     * A single Job for every coroutine launched from this fragment; cancelling it in onDestroy
     * cancels them all.
     */
    override val coroutineContext: CoroutineContext = Job() + Dispatchers.Main

    /**
     * Created on first access and scoped to this fragment by ViewModelProvider; the factory uses
     * activity!!, so that first access must come after attach or it throws NullPointerException.
     */
    val searchViewModel: SearchViewModel by lazy {
        val factory = SearchViewModel.Factory(
            initModel,
            this@SearchV14Fragment,
            SearchResultCurator(),
            WeakReference(this@SearchV14Fragment),
            SearchV14FragmentGetViewModelImplClosure(
                this@SearchV14Fragment,
                activity!!,
                "key_interaction_source_search",
                "search"
            )
        )
        ViewModelProvider(this@SearchV14Fragment, factory).get(SearchViewModel::class.java)
    }

    /**
     * Lazily built adapter whose renderers come from RendererFactory, given the view model
     * together with a pill adapter and a pill renderer that both report back to it.
     */
    val searchAdapter: UniversalAdapter by lazy {
        val viewModel = searchViewModel
        val pillRenderers = mutableListOf(PillRenderer(searchViewModel))
        UniversalAdapter(
            RendererFactory.createRenderers(
                viewModel,
                mutableListOf(HorizontalPillAdapter(searchViewModel, searchViewModel)),
                pillRenderers
            )
        )
    }
    /**
     * Subscribed to SearchPageRefreshKey in setupLiveDataObservers and unsubscribed in
     * onDestroyView; each event re-queries with the currently applied filters.
     */
    val dataObserver = Observer<Event> {
        searchViewModel.refreshWithAppliedFilterOrGetInitalData()
    }

    /** Reloads the results, keeping the applied filters, as a search refresh event does. */
    fun refresh() {
        searchViewModel.refreshWithAppliedFilterOrGetInitalData()
    }

    /**
     * Blends two colours by the app bar collapse fraction; it is created on the first offset
     * change that gets past the empty-adapter check.
     */
    val rgbEvaluator: ColorEvaluator by lazy(SearchV14FragmentRgbEvaluatorClosure2)
    /**
     * Start and end pairs for the blend: action icons and the title go from white when expanded to
     * black when collapsed, and the billboard overlay goes from transparent to
     * defaultBackgroundColor.
     */
    var startActionColor = ResourceUtils.getColor(R.color.sushi_white)

    var endActionColor = ResourceUtils.getColor(R.color.sushi_black)
    var startOverlayColor = ResourceUtils.getColor(R.color.color_transparent)
    var defaultBackgroundColor = ResourceUtils.getColor(R.color.sushi_white)
    var backgroundColor = ResourceUtils.getColor(R.color.sushi_white)

    enum class CurrentStatusBar {
        LIGHT, DARK
    }

    /**
     * Styles picked by appBarOffsetListener: lightStatusBar applies up to half collapsed and
     * darkStatusBar beyond that; setStatusBarStyle applies a light status bar for LIGHT and clears
     * it for DARK.
     */
    var lightStatusBar: CurrentStatusBar = CurrentStatusBar.DARK
    var darkStatusBar: CurrentStatusBar = CurrentStatusBar.LIGHT

    /**
     * Ignored while the adapter is empty, so the stored offsets keep their last values. Example:
     * totalScrollRange 200 with verticalOffset -150 gives offset 0.75, so the colours sit three
     * quarters of the way to their end values and darkStatusBar is applied; a range of 0 counts as
     * fully collapsed (offset 1), which avoids dividing by zero.
     */
    var appBarOffsetListener: AppBarLayout.OnOffsetChangedListener? =
        AppBarLayout.OnOffsetChangedListener { appBarLayout: AppBarLayout, verticalOffset: Int ->
            if (searchAdapter.itemCount == 0)
                return@OnOffsetChangedListener
            val totalScrollRange = appBarLayout.totalScrollRange
            this.totalScrollRange = totalScrollRange
            this.verticalOffset = verticalOffset
            val offset = if (totalScrollRange == 0) 1f else {
                abs(verticalOffset.toFloat()) / totalScrollRange
            }
            // Colours blend only while the billboard is shown; otherwise the overlay and the
            // snippet keep the colours they already had.
            if (billBoardLayout.visibility == View.VISIBLE) {
                billboard_overlay_view.setBackgroundColor(
                    rgbEvaluator.evaluate(
                        offset,
                        startOverlayColor,
                        defaultBackgroundColor
                    ) as Int
                )
                val actionColor = rgbEvaluator.evaluate(offset, startActionColor, endActionColor) as Int
                snippet?.let {
                    it.setFirstActionColor(actionColor)
                    it.setLeftActionColor(actionColor)
                    it.setTitleColor(actionColor)
                    it.setUnderlineColor(actionColor)
                }
            }
            // An offset of exactly 0.5 still picks lightStatusBar, because the test is strictly
            // greater than.
            setStatusBarStyle(if (offset > 0.5f) darkStatusBar else lightStatusBar)
        }

    /**
     * Tracks whether the app bar is expanded or collapsed; onPause and onResume read its
     * currentState to decide whether to touch the video, and setupWindowInsets adds it as an
     * offset listener.
     */
    val appBarLayoutStateChangeListener: SearchAppBarStateChangeListener by lazy {
        SearchAppBarStateChangeListener(
            toolbarBottomSeparator,
            searchAdapter,
            SearchV14FragmentAppBarLayoutStateChangeListenerClosure2x1(this@SearchV14Fragment),
            SearchV14FragmentAppBarLayoutStateChangeListenerClosure2x2(this@SearchV14Fragment)
        )
    }

    /**
     * Moves the collapsible rail in stickyHeaderExpandCollapseUi only when the app bar is fully
     * collapsed and the view model allows hiding the rail.
     */
    val recyclerScrollListener = object : RecyclerView.OnScrollListener() {

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            if (abs(verticalOffset) == totalScrollRange && searchViewModel.shouldHideRailOnScrollDown(
                    false
                )
            ) {
                val grid = recyclerView.layoutManager as? GridLayoutManager
                // Counts as at the top when the first fully visible row is 0, or -1 when no row is
                // fully visible or the layout manager is not a grid.
                val mIsAtTop = (grid?.findFirstCompletelyVisibleItemPosition() ?: -1) < 1
                val zExpandCollapseLayout = stickyHeaderExpandCollapseUi
                // A fast upward scroll restores the rail at once. With collapsibleHeight 120, dy
                // -70 restores it, while dy -40 or any downward dy is passed on as a scroll delta.
                if (zExpandCollapseLayout != null && dy < 0 && abs(dy) > zExpandCollapseLayout.collapsibleHeight / 2) {
                    stickyHeaderExpandCollapseUi.restore()
                } else {
                    stickyHeaderExpandCollapseUi?.onScrollDelta(
                        dy, mIsAtTop
                    )
                }
            } else if (!(abs(verticalOffset) == totalScrollRange)) {
                val zExpandCollapseLayout = stickyHeaderExpandCollapseUi
                zExpandCollapseLayout.resetTranslation()
            }
        }

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)

        }
    }


    override fun getContext3(): Context? = context

    override fun getLeftActionText(): String = ResourceUtils.getString(R.string.icon_font_back)

    override fun getFirstActionText(): String = ""

    override fun getSecondActionText(): String = ""

    override fun getLayoutResourceId(): Int = R.layout.fragment_search_v_fourteen

    /**
     * Picking a location refetches the initial search data.
     */
    override fun onLocationSelected(zomatoLocation: ZomatoLocation) {
        searchViewModel.getInitialData()
    }

    /**
     * The location snippet is placed into location_container.
     */
    override fun getSnippetContainer(): FrameLayout = location_container

    override fun onLocationDismissed() = Unit

    /**
     * Refetches only for the gold_mode_status key, only while this fragment is resumed and visible
     * with a toggle present, and only when the stored flag (false if missing) differs from the
     * toggle's selected state. Example: a selected toggle with the flag set to false triggers a
     * refetch and a state-change track event; a matching value does nothing.
     */
    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        if (key == "gold_mode_status"
            && isResumed
            && userVisibleHint
            && goldToggleController != null
            && goldToggleController?.toggleData?.isSelected != (sharedPreferences?.getBoolean(
                "gold_mode_status",
                false
            ) == true)
        ) {
            searchViewModel.getInitialData()
            goldToggleController?.trackStateChange(searchViewModel.getSearchID(), "search")
        }
    }

    /**
     * Hands scroll progress to the shared animation controller.
     */
    override fun onItemScrolled(
        recyclerView: RecyclerView,
        viewHolderParam: View?,
        universalAdapter: UniversalAdapter,
        position: Float
    ) {
        animController.onItemScrolled(recyclerView, viewHolderParam, universalAdapter, position)
    }

    /**
     * Skipped once the fragment is detached, since the helper reads the adapter and the sticky
     * pill view; filter reloads pass false and loaded results pass true.
     */
    fun setupPillsVisibility(withDelay: Boolean) {
        if (!isAdded) return
        FilterPillsHelper.updatePills(searchAdapter, stickyPillView, withDelay, searchViewModel.modalMap)
    }

    /**
     * The animation controller is told STARTED on pause and RESUMED on resume; video is paused
     * only while the app bar is expanded, mirroring onResume.
     */
    override fun onPause() {
        super.onPause()
        animController.notifyLifecycleState(searchAdapter, Lifecycle.State.STARTED)
        if (appBarLayoutStateChangeListener.currentState == AppBarStateChangeListener.State.EXPANDED) {
            pauseVideo()
        }
    }

    override fun onResume() {
        super.onResume()
        animController.notifyLifecycleState(searchAdapter, Lifecycle.State.RESUMED)
        if (appBarLayoutStateChangeListener.currentState == AppBarStateChangeListener.State.EXPANDED) {
            resumeVideo()
        }
    }


    /**
     * A non-null code is shown as the title instead of the string resource; the function returns
     * Unit whether or not the snippet exists.
     */
    fun setLocationTitle(stringRes: Int, isShow: Boolean, code: String?) =
        snippet?.let {
            it.setTitle(
                code ?: ResourceUtils.getString(stringRes)
            )
            it.setFirstActionVisibility(isShow)
        } ?: Unit

    override fun reloadWithAppliedFilters() {

        // Finds the mixed pills row, which stays on screen while the filtered results reload.
        val index = searchAdapter.items.indexOfFirst {
            it is ListTypeData && it.listType == SearchResultCurator.PillsListType.MIXED_PILLS.name
        }

        if (index != -1) {
            // When rows sit above the pill row, the sticky pill decoration is disabled while they
            // are removed, and a one-shot idle callback re-enables it and then clears itself.
            if (index > 0) {
                pillItemDecoration?.setEnabled(false)
                stickyHeaderHelper?.idleCallback = object : StickyHelper.IdleCallback {
                    override fun onIdle() {
                        pillItemDecoration?.setEnabled(true)
                        stickyHeaderHelper?.idleCallback = null
                    }
                }
            }
            // Taking the second argument of removeItemRange as a count, the two removals keep only
            // the pill row: items [A, B, P, C, D] with index 2 become [P, C, D] and then [P].
            searchAdapter.notifyItemChanged(index)
            searchAdapter.removeItemRange(0, index)
            searchAdapter.removeItemRange(1, searchAdapter.itemCount - 1)
            setupPillsVisibility(false)
            stickyHeaderHelper?.waitForIdle()
        } else {
            // Without a pill row, the whole list is cleared before the filtered fetch.
            searchAdapter.clear()
        }
        searchViewModel.getDataWithAppliedFilters()
    }

    /**
     * A list that has a pill row reloads through the filtered path, which keeps that row;
     * otherwise initial data is fetched without clearing the adapter here.
     */
    override fun reloadInitialData() {
        val index = searchAdapter.items.indexOfFirst {
            it is ListTypeData && it.listType == SearchResultCurator.PillsListType.MIXED_PILLS.name
        }
        if (index == -1) searchViewModel.getInitialData()
        else reloadWithAppliedFilters()
    }

    /**
     * Open for subclasses; supplies the shimmer layout and the types that the loading overlay
     * starts with.
     */
    open fun getOverlayData(): NitroOverlayData = NitroOverlayData().apply {
        overlayType = 3
        sizeType = 1
        shimmerLayoutID = R.layout.shimmer_home_order
    }

    open fun onSearchResultsLoaded(results: List<UniversalRvData>) {
        // The overlay type and the load-more state are reset before any branch runs, so they
        // change even when results are empty or the ordinal matches no branch.
        searchNitroOverlay.setOverlayType(0)
        searchAdapter.updateLoadMoreState(UniversalAdapter.LoadMoreRequestState.FINISHED)
        // Only the request type with ordinal 2 appends; every other type goes through addItems
        when (searchViewModel.requestType.ordinal) {
            // Ordinal 0 replaces the list; ordinals 1 to 3 add the results to what is already
            // shown; any other ordinal leaves the adapter as it is, though pills and tracking
            // still run.
            0 -> {
                searchAdapter.clear()
                searchAdapter.insertItems(results)
            }
            1 -> searchAdapter.insertItems(results)
            2 -> searchAdapter.insertItems(results)
            3 -> searchAdapter.insertItems(results)
        }
        setupPillsVisibility(true)
        // Tracks the size of this batch, not the adapter total, so each appended page reports its
        // own count.
        trackSearchResultsRendered(results)
    }

    fun openAutoSuggestion(actionItemData: ActionItemData?, trackingDataList: List<*>?) {
        // Wraps the given action's actionData in a single IconData to form the suggestion screen's
        // starting state.
        val autoSuggestionStateProviderData = AutoSuggestionStateProviderData(
            mutableListOf(
                IconData(null, null, null, ActionItemData(null, actionItemData?.actionData), null, null, null, null)
            )
        )
        val source: String?
        if (trackingDataList != null && !trackingDataList.isEmpty()) {
            um.X3(TrackingHelper, BaseTrackingData.getBaseTrackingDataObject(trackingDataList.filterIsInstance<TrackingData>()))
            source = null
        } else {
            source = "search_bar"
        }
        val searchId = searchViewModel.getSearchID()
        val pageType = searchViewModel.getExtraQueryParamsMap()?.get("page_type")
        val trackingInitModel =
            AutoSuggestionV14Activity.Companion.TrackingInitModel(searchId, pageType, false, source)
        // Does nothing once the fragment is detached; otherwise starts the suggestion screen with
        // a scene transition from this activity.
        activity?.let {
            AutoSuggestionV14Activity.start(
                it,
                null,
                trackingInitModel,
                null,
                autoSuggestionStateProviderData,
                null,
                null,
                ActivityOptionsCompat.makeSceneTransitionAnimation(it).toBundle()
            )
        }
    }

    /**
     * Each call builds a new holder over gold_toggle_container, replacing the previous one; a null
     * toggleData is still bound but is never shown.
     */
    fun setupGoldToggle(toggleData: ToggleData?) {
        val controller = GoldToggleViewHolder(gold_toggle_container)
        goldToggleController = controller
        controller.bind(toggleData, GoldToggleCheckListener(this, toggleData))
        if (toggleData != null) {
            goldToggleController?.show()
        }
        goldToggleController?.trackedSource = "search"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before searchViewModel is first read, because the factory takes initModel;
        // missing or differently typed arguments give null.
        initModel = arguments?.getSerializable("KEY_SEARCH_INITMODEL") as? SearchV14Activity.InitModel
        // These three listeners are removed in onDestroy, not onDestroyView, so they can fire
        // while no view exists; the isResumed check in onSharedPreferenceChanged keeps it from
        // refetching then.
        BasePreferencesManager.getPrefs().registerOnSharedPreferenceChangeListener(this)
        LocationController.getInstance().addLocationListener(this)
        EventBus.getInstance().addListener(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling the Job behind coroutineContext ends the block launched in
        // setupLiveDataObservers; ExoPlayerPools.releaseAll then frees the pooled players.
        coroutineContext.cancel()
        ExoPlayerPools.releaseAll()
        BasePreferencesManager.getPrefs().unregisterOnSharedPreferenceChangeListener(this)
        LocationController.getInstance().removeLocationListener(this)
        EventBus.getInstance().removeListener(this)
    }

    override fun onDestroyView() {
        // Undoes the registrations made in setupWindowInsets and setupLiveDataObservers, which run
        // again on the next onViewInflated, so each view gets one set.
        search_app_bar_layout.removeOnOffsetChangedListener(appBarOffsetListener)
        search_app_bar_layout.removeOnOffsetChangedListener(appBarLayoutStateChangeListener)
        EventBusImpl.unsubscribe(SearchPageRefreshKey, dataObserver)
        videoView?.videoVM?.releasePlayer()
        super.onDestroyView()
    }

    override fun onViewInflated(view: View, savedInstanceState: Bundle?) {
        super.onViewInflated(view, savedInstanceState)

        setupWindowInsets()
        // Clears any decorations already on the list, so the spacing, divider and sticky pill
        // decorations added below are the only ones and each is added once.
        while (search_recyclerview.itemDecorationCount > 0) {
            search_recyclerview.removeItemDecorationAt(0)
        }
        search_recyclerview?.apply {
            setCacheManager(VideoCacheHolder.cacheManager)
            setPlayerSelector(PlayerSelectorHolder.playerSelector)
        }
        val adapter = searchAdapter
        // A 12-span grid, in which SearchSpanSizeLookup sets how many spans each row takes.
        val manager: LinearLayoutManager =
            SpanLayoutConfigGridLayoutManager(requireContext(), spanCount = 12, itemLookup = SearchSpanSizeLookup(this))
        manager.recycleChildrenOnDetach = true
        layoutManager = manager
        search_recyclerview.layoutManager = layoutManager
        search_recyclerview.adapter = adapter
        search_recyclerview.setHasFixedSize(true)
        adapter.setRecycledViewPool(RecyclerView.RecycledViewPool())
        // The load-more and footer providers drive pagination; LoadMoreListener decides when to
        // fetch and which query to run.
        adapter.setLoadMoreProvider(LoadMoreListener())
        adapter.setFooterProvider(SearchPaginationChecker(this))
        search_recyclerview.addItemDecoration(
            ConfigurableSpacingDecoration(
                HomeSpacingConfigV2(
                    ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_extra), searchAdapter
                )
            )
        )
        search_recyclerview.addItemDecoration(DividerItemDecoration(SearchColorProvider(this)))
        (searchNitroOverlay as? NitroOverlay<NitroOverlayData>)?.let {
            it.setItem(getOverlayData())
            it.setOverlayClickInterface(SearchOverlayListener<NitroOverlayData>(this))
        }
        stickyHeaderContainer.setDataCallback(SearchStickyHeaderListener(this))
        // Pins the mixed pills row, matched by list type and by the HorizontalPillRvData class,
        // into stickyHeaderContainer; the decoration is kept in pillItemDecoration for
        // reloadWithAppliedFilters.
        TypedStickyHeaderDecoration(
            stickyHeaderContainer as StickyHeadContainer,
            SearchResultCurator.PillsListType.MIXED_PILLS.name,
            false,
            listOf(HorizontalPillRvData::class.java)
        ).also {
            search_recyclerview.addItemDecoration(it)
            pillItemDecoration = it
        }
        // Supplies the idle wait used when the list is trimmed on a filter reload.
        stickyHeaderHelper = StickyHelper(search_recyclerview)
        search_recyclerview.addOnScrollListener(SearchScrollListener(this))
        search_recyclerview.addOnScrollListener(recyclerScrollListener)
        with(search_bar_top_spacing) {
            visibility = View.GONE

        }
        search_edit_text?.visibility = View.GONE

        snippet?.setBottomSpaceHeight(R.dimen.sushi_spacing_micro)
        searchBar.setIconColorRes(R.color.z_red)
        searchBar.setDisabledWithClickListener(SearchBarClickListener(0, this))
        // When the init model asks to disable the location snippet, its content is hidden with
        // INVISIBLE, which keeps its space, and its clicks go to a no-op listener.
        initModel?.takeIf { it.disableAndHideLocationSnippet }?.apply {
            snippet?.findViewById<View>(R.id.location_inner_container)?.visibility = View.INVISIBLE
            snippet?.findViewById<View>(R.id.location_dashed_underline)?.visibility = View.INVISIBLE
            snippet?.setLocationClickListener(NoOpClickListener)
        }
        snippet?.setFirstActionClickListener(SearchBarClickListener(1, this))
        // Observers are registered before the first fetch made at the end of this method.
        setupLiveDataObservers()
        snippet?.setBackGroundColor(Color.TRANSPARENT)
        snippet?.setFirstActionVisibility(false)
        // The snippet colours start at black, the same as endActionColor; appBarOffsetListener
        // changes them only while the billboard is visible.
        val blackColor = ResourceUtils.getColor(R.color.sushi_black)
        with(snippet) {
            this?.setFirstActionColor(blackColor)
            this?.setLeftActionColor(blackColor)
            this?.setTitleColor(blackColor)
            this?.setUnderlineColor(blackColor)
        }
        searchViewModel.getInitialData()

        // Taps on the sticky copy of the pills go straight to the view model.
        stickyPillView.listener = searchViewModel
    }

    open fun setupLiveDataObservers() {
        searchViewModel.getGoldToggleProvider().observe(this, ToggleClickObserver(this))
        searchViewModel.getBillBoardProvider().observe(this, BillboardObserver(this))
        searchViewModel.shouldHideSearchIcon.observe(this, SearchIconObserver(this))
        searchViewModel.getDataProvider().observe(this, SearchResultObserver(this))
        searchViewModel.updateItemEvent
            .observe(viewLifecycleOwner, SearchV14FragmentObserveItemUpdateEventsClosure(this))
        searchViewModel.pageBgColorLD.observe(viewLifecycleOwner, BackgroundColorObserver(this))
        searchViewModel.headerDataLD.observe(viewLifecycleOwner, ColorThemeObserver(this))
        searchViewModel.getSearchBarData().observe(viewLifecycleOwner, SearchBarObserver(this))
        searchViewModel.currentAppliedFiltersCountLD
            .observe(viewLifecycleOwner, AppliedFiltersObserver<Int>(this))
        // Runs a block in this fragment's scope on the main dispatcher, with errors routed to
        // SearchCoroutineExceptionHandler; it lives until onDestroy cancels the scope.
        launch(
            SearchCoroutineExceptionHandler(CoroutineExceptionHandler.Key),
            block = SearchV14FragmentObserveAccordionSnippetActionDataChannelClosure2(this)
        )
        searchViewModel.updateFilterPillsTextEvent.observe(viewLifecycleOwner, FilterCountObserver(this))
        // Paired with the unsubscribe in onDestroyView.
        EventBusImpl.subscribe(SearchPageRefreshKey, dataObserver)
        // A login request from the view model launches the SDK login flow, but only while an
        // activity is attached.
        searchViewModel.openLoginPageEvent.observe(viewLifecycleOwner, Observer<Void> {
            activity?.let {
                OrderSDK.getInstance().sdkDelegate?.launchLoginFlow(it, Bundle(), "")
            }
        })

    }

    fun pauseVideo() {
        // Acts only when the video view exists and is visible.
        if (videoView?.visibility == View.VISIBLE) {
            videoView?.videoVM?.pause()
        }
    }

    fun resumeVideo() {
        if (videoView?.visibility == View.VISIBLE) {
            // Playback resumes only when autoplay is enabled.
            if (videoView?.videoVM?.isAutoplayEnabled() == true) {
                videoView?.videoVM?.play()
            }
        }
    }

    /**
     * Starts with a light status bar, pads the top container by the top system inset and returns
     * the insets as received, then adds both app bar offset listeners, which onDestroyView
     * removes.
     */
    open fun setupWindowInsets() {
        setStatusBarStyle(CurrentStatusBar.LIGHT)
        view?.setOnApplyWindowInsetsListener { _, insets ->
            top_location_search_container.setPadding(
                0,
                insets.systemWindowInsetTop,
                0,
                0
            )
            insets
        }
        search_app_bar_layout.addOnOffsetChangedListener(appBarOffsetListener)
        search_app_bar_layout.addOnOffsetChangedListener(appBarLayoutStateChangeListener)
    }

    fun setStatusBarStyle(currentStatusBar: CurrentStatusBar) {
        // Does nothing when detached; any value other than LIGHT clears the light status bar.
        activity?.apply {
            when (currentStatusBar) {
                CurrentStatusBar.LIGHT -> WindowUtils.setLightStatusBar(this)
                else -> WindowUtils.clearLightStatusBar(this)
            }
        }
    }

    /**
     * Always returns true, even when no activity is attached.
     */
    override fun getLeftActionClickListener(): () -> Boolean = {
        activity?.let { um.D2(it) }
        true
    }

    /**
     * A completed login refetches the initial search data.
     */
    override fun userHasLoggedIn() {
        searchViewModel.getInitialData()
    }

    override fun performApiCallAction(actionApiCallData: ApiCallActionData?) {
        // Returns early when the fragment is detached or its activity is finishing or destroyed,
        // so the selector is only shown on a live activity.
        if (!isAdded || activity == null || activity!!.isFinishing || activity!!.isDestroyed) {
            return
        } else {
            val supportFragmentManager = activity!!.supportFragmentManager
            // Shows the schedule selector with the home entry point; its button listener gets the
            // same API call data and fragment manager.
            val orderSchedulingSelectorFragment =
                OrderScheduleSelectorFragment.newInstance(
                    OrderScheduleSelectorFragment.InitModel(
                        OrderScheduleSelectorFragment.Companion.EntryPoint.TYPE_HOME,
                        actionApiCallData
                    )
                )
            orderSchedulingSelectorFragment.setButtonClickListener(
                ScheduleSelectorListener(
                    supportFragmentManager,
                    this@SearchV14Fragment,
                    actionApiCallData
                )
            )
            orderSchedulingSelectorFragment.show(
                supportFragmentManager,
                "OrderSchedulingSelectorFragment"
            )
        }
    }

    override fun getSearchSource(): LocationSearchSource = LocationSearchSource.CONSUMER_SEARCH

    /**
     * Sends one SearchResultRendered event per batch, carrying the search id, the keyword, the
     * SEARCH enter source and the batch size as variables 1 to 4.
     */
    open fun trackSearchResultsRendered(results: List<UniversalRvData>) {
        val searchId = searchViewModel.getSearchID()
        val searchKeyword = searchViewModel.searchKeyword
        val enterSource = EnterSourceForTracking.SEARCH.name
        val numberOfItems = results.size

        val searchRenderedEvent = AnalyticsEvent.builder().apply {
            this.eventName = "SearchResultRendered"
            this.variable1 = searchId
            this.variable2 = searchKeyword
            this.variable3 = enterSource
            this.variable4 = numberOfItems.toString()
        }
        AnalyticsTracker.track(searchRenderedEvent.build(), "")
    }

    /**
     * Connects the adapter's load-more hooks to the view model.
     */
    inner class LoadMoreListener : LoaderRendererProvider() {
        override fun onLoadMore(item: Any?) {
            // A retry after an error re-runs the filtered query from the start. Any other item
            // loads the next page.
            if (item is OverlayViewHolder.OverlayPayload.ErrorPayload) {
                searchViewModel.getDataWithAppliedFilters()
            } else {
                searchViewModel.getLoadMoreData()
            }
        }

        /**
         * Further pages are requested only while the view model reports that it has more.
         */
        override fun shouldLoadMore(): Boolean {
            return searchViewModel.getHasMore()
        }

    }

    companion object {}
}
