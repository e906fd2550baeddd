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
import app.ordering.analytics.EventTracker
import app.ordering.analytics.data.TrackingEvent
import app.ordering.lib.appbar.state.SearchAppBarStateChangeListener
import app.ordering.lib.events.RefreshSearchEvent
import com.zomato.ui.lib.utils.rv.adapter.LoadMoreProvider
import app.ordering.lib.home.RendererListProvider
import app.ordering.lib.home.SearchLoadMoreView
import app.location.core.LocationController
import app.ordering.lib.location.LocationObserver
import app.ordering.lib.router.AppRouter
import app.ordering.lib.search.AppliedFiltersCountObserver
import app.ordering.lib.search.BillBoardObserver
import app.ordering.lib.search.DisabledLocationClickListener
import app.ordering.lib.search.FilterPillsTextObserver
import app.ordering.lib.search.GoldToggleClickListener
import app.ordering.lib.search.GoldToggleObserver
import app.ordering.lib.search.HeaderDataObserver
import app.ordering.lib.search.PageBackgroundColorObserver
import app.ordering.lib.search.SearchBarDataObserver
import app.search.fragment.listeners.SearchCoroutineExceptionHandler
import app.ordering.lib.search.SearchDataObserver
import app.ordering.lib.search.SearchFooterProvider
import app.ordering.lib.search.SearchIconVisibilityObserver
import app.ordering.lib.search.SearchItemOffsetProvider
import app.ordering.lib.search.SearchOverlayClickListener
import app.search.fragment.listeners.SearchScrollListener
import app.ordering.lib.search.SearchSpanConfigProvider
import app.ordering.lib.search.StickyHeaderDataCallback
import app.ordering.lib.search.gold.GoldToggleController
import app.ordering.lib.search.pills.PillsVisibilityHelper
import app.ordering.lib.search.renderers.SearchItemRenderer
import app.ordering.lib.tracking.AppTracker
import app.ui.commons.login.UserLoggedInCallback
import app.ui.commons.login.observers.UserLoginObservable
import app.ui.core.events.EventData
import app.ui.core.events.LiveEventBus
import app.ui.core.helpers.AppPreferencesManager
import app.core.commons.helpers.ResourceUtils
import app.ui.core.helpers.RgbEvaluator
import app.ui.kit.base.statusbar.StatusBarUtils
import app.ui.kit.base.sticky.StickyHeaderItemDecoration
import app.ui.kit.lib.interactions.scroll.ItemScrollCallback
import app.ui.kit.lib.media.player.config.cache.DefaultCacheManager
import app.ui.kit.lib.media.player.config.selector.PlayerSelectors
import app.ui.kit.lib.media.player.decoration.ItemBatchOffsetDecoration
import app.ui.kit.lib.recycler.helpers.ScrollCompletionTracker
import app.ui.kit.lib.recycler.helpers.adapter.appendItems
import app.ui.kit.lib.recycler.helpers.adapter.loadmore.LoadMoreItemView
import app.ui.kit.lib.recycler.helpers.decoration.SpacingItemDecoration
import app.ui.kit.lib.recycler.helpers.pills.ListTypeData
import app.ui.kit.lib.video.VideoPlaybackRegistry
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
import unnamed.SearchClickListener
import java.lang.ref.WeakReference
import kotlin.coroutines.CoroutineContext
import kotlin.math.abs

open class SearchV14Fragment : LocationFragment(), SearchViewModel.Interaction, UserLoggedInCallback, LocationObserver,
    SharedPreferences.OnSharedPreferenceChangeListener, ItemScrollCallback,
    CoroutineScope {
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


    var verticalOffset = 0
    var totalScrollRange = 0
    var searchBarData: SearchBarData? = null
    lateinit var layoutManager: LinearLayoutManager
    var pillItemDecoration: StickyHeaderItemDecoration? = null
    var stickyHeaderHelper: ScrollCompletionTracker? = null
    var goldToggleController: GoldToggleController? = null
    var videoView: MediaSnippetType1VideoView? = null

    var initModel: SearchV14Activity.InitModel? = null

    val animController = BaseAnimControllerImpl()

    override val coroutineContext: CoroutineContext = Job() + Dispatchers.Main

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

    val searchAdapter: UniversalAdapter by lazy {
        val viewModel = searchViewModel
        val pillRenderers = mutableListOf(PillRenderer(searchViewModel))
        UniversalAdapter(
            RendererListProvider.getRenderers(
                viewModel,
                mutableListOf(SearchItemRenderer(searchViewModel, searchViewModel)),
                pillRenderers
            )
        )
    }
    val dataObserver = Observer<EventData> {
        searchViewModel.refreshWithAppliedFilterOrGetInitalData()
    }

    /** Reloads the results, keeping the applied filters, as a search refresh event does. */
    fun refresh() {
        searchViewModel.refreshWithAppliedFilterOrGetInitalData()
    }

    val rgbEvaluator: RgbEvaluator by lazy(SearchV14FragmentRgbEvaluatorClosure2)
    var startActionColor = ResourceUtils.getColor(R.color.sushi_white)

    var endActionColor = ResourceUtils.getColor(R.color.sushi_black)
    var startOverlayColor = ResourceUtils.getColor(R.color.color_transparent)
    var defaultBackgroundColor = ResourceUtils.getColor(R.color.sushi_white)
    var backgroundColor = ResourceUtils.getColor(R.color.sushi_white)

    enum class CurrentStatusBar {
        LIGHT, DARK
    }

    var lightStatusBar: CurrentStatusBar = CurrentStatusBar.DARK
    var darkStatusBar: CurrentStatusBar = CurrentStatusBar.LIGHT

    var appBarOffsetListener: AppBarLayout.OnOffsetChangedListener? =
        AppBarLayout.OnOffsetChangedListener { appBarLayout: AppBarLayout, verticalOffset: Int ->
            if (searchAdapter.itemCount == 0)
                return@OnOffsetChangedListener
            val totalScrollRange = appBarLayout.totalScrollRange
            this.totalScrollRange = totalScrollRange
            this.verticalOffset = verticalOffset
            // A zero scroll range counts as fully collapsed (offset 1) rather than dividing by
            // zero. For example, an offset of -150 with a range of 300 gives 0.5.
            val offset = if (totalScrollRange == 0) 1f else {
                abs(verticalOffset.toFloat()) / totalScrollRange
            }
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
            // The style flips only when the collapse fraction passes 0.5. It is driven by this
            // offset whether or not the billboard is showing.
            setStatusBarStyle(if (offset > 0.5f) darkStatusBar else lightStatusBar)
        }

    val appBarLayoutStateChangeListener: SearchAppBarStateChangeListener by lazy {
        SearchAppBarStateChangeListener(
            toolbarBottomSeparator,
            searchAdapter,
            SearchV14FragmentAppBarLayoutStateChangeListenerClosure2x1(this@SearchV14Fragment),
            SearchV14FragmentAppBarLayoutStateChangeListenerClosure2x2(this@SearchV14Fragment)
        )
    }

    val recyclerScrollListener = object : RecyclerView.OnScrollListener() {

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // The rail header reacts to list scrolling only once the app bar is fully collapsed,
            // that is, when the absolute offset equals the range. Otherwise its translation is
            // reset.
            if (abs(verticalOffset) == totalScrollRange && searchViewModel.shouldHideRailOnScrollDown(
                    false
                )
            ) {
                val grid = recyclerView.layoutManager as? GridLayoutManager
                // This counts as at the top when the value read from the grid is below 1. With no
                // grid layout manager, -1 is used, which counts as at the top.
                val mIsAtTop = (grid?.findFirstCompletelyVisibleItemPosition() ?: -1) < 1
                val zExpandCollapseLayout = stickyHeaderExpandCollapseUi
                // A fast upward fling, one scrolled further than half the collapsible height in
                // one step, restores the header at once instead of moving it by the delta.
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


    override fun getContext2(): Context? = context

    override fun getLeftActionText(): String = ResourceUtils.getString(R.string.icon_font_back)

    override fun getFirstActionText(): String = ""

    override fun getSecondActionText(): String = ""

    override fun getLayoutResourceId(): Int = R.layout.fragment_search_v_fourteen

    override fun onLocationSelected(zomatoLocation: ZomatoLocation) {
        searchViewModel.getInitialData()
    }

    override fun getSnippetContainer(): FrameLayout = location_container as FrameLayout

    override fun onLocationDismissed() = Unit

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        // A reload runs only when the stored gold mode differs from the toggle on screen, and only
        // while this fragment is resumed and visible. A missing preference counts as false.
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
            goldToggleController?.trackToggleState(searchViewModel.getSearchID(), "search")
        }
    }

    override fun onItemScrolled(
        recyclerView: RecyclerView,
        viewHolderParam: View?,
        universalAdapter: UniversalAdapter,
        position: Float
    ) {
        animController.onItemScrolled(recyclerView, viewHolderParam, universalAdapter, position)
    }

    fun setupPillsVisibility(withDelay: Boolean) {
        if (!isAdded) return
        PillsVisibilityHelper.update(searchAdapter, stickyPillView, withDelay, searchViewModel.modalMap)
    }

    override fun onPause() {
        super.onPause()
        animController.notifyLifecycleState(searchAdapter, Lifecycle.State.STARTED)
        // Video is paused or resumed only while the app bar is expanded.
        if (appBarLayoutStateChangeListener.state == AppBarStateChangeListener.State.EXPANDED) {
            pauseVideo()
        }
    }

    override fun onResume() {
        super.onResume()
        animController.notifyLifecycleState(searchAdapter, Lifecycle.State.RESUMED)
        if (appBarLayoutStateChangeListener.state == AppBarStateChangeListener.State.EXPANDED) {
            resumeVideo()
        }
    }


    /**
     * setTitle uses the code when it is present and otherwise the string resource. Nothing happens
     * without a snippet.
     */
    fun setLocationTitle(stringRes: Int, isShow: Boolean, code: String?) =
        snippet?.let {
            it.setTitle(
                code ?: ResourceUtils.getString(stringRes)
            )
            it.setFirstActionVisibility(isShow)
        } ?: Unit

    override fun reloadWithAppliedFilters() {

        val index = searchAdapter.items.indexOfFirst {
            it is ListTypeData && it.listType == SearchResultCurator.PillsListType.MIXED_PILLS.name
        }

        // When there is no mixed pill row, the whole list is cleared. When there is one, the pill
        // row is kept and only the results around it are reloaded.
        if (index != -1) {
            if (index > 0) {
                // The pill row starts partway down the list. Sticky drawing is switched off while
                // the list scrolls to settle after the trim, and turned back on once the tracker
                // reports the scroll complete. The listener clears itself so it fires only once.
                pillItemDecoration?.setStickyEnabled(false)
                stickyHeaderHelper?.listener = object : ScrollCompletionTracker.Listener {
                    override fun onComplete() {
                        pillItemDecoration?.setStickyEnabled(true)
                        stickyHeaderHelper?.listener = null
                    }
                }
            }
            searchAdapter.notifyItemChanged(index)
            // Removing the items before the pill row shifts that row to index 0, so the next call
            // keeps index 0 and drops everything after it. The pill row is the only item left.
            searchAdapter.removeItems(0, index)
            searchAdapter.removeItems(1, searchAdapter.itemCount - 1)
            setupPillsVisibility(false)
            stickyHeaderHelper?.track()
        } else {
            searchAdapter.removeAllItems()
        }
        searchViewModel.getDataWithAppliedFilters()
    }

    override fun reloadInitialData() {
        val index = searchAdapter.items.indexOfFirst {
            it is ListTypeData && it.listType == SearchResultCurator.PillsListType.MIXED_PILLS.name
        }
        // If there is no pill row, a full initial load runs. Otherwise only the results under the
        // pills are reloaded.
        if (index == -1) searchViewModel.getInitialData()
        else reloadWithAppliedFilters()
    }

    open fun getOverlayData(): NitroOverlayData = NitroOverlayData().apply {
        overlayType = 3
        sizeType = 1
        shimmerLayoutID = R.layout.shimmer_home_order
    }

    open fun onSearchResultsLoaded(results: List<UniversalRvData>) {
        // Overlay type 0 is set as soon as results arrive, before the items are added.
        searchNitroOverlay.setOverlayType(0)
        searchAdapter.setLoadMoreState(UniversalAdapter.LoadMoreRequestState.FINISHED)
        // Only the request type with ordinal 2 appends; every other type goes through addItems
        when (searchViewModel.requestType.ordinal) {
            0 -> searchAdapter.addItems(results)
            1 -> searchAdapter.addItems(results)
            2 -> searchAdapter.appendItems(results)
            3 -> searchAdapter.addItems(results)
        }
        setupPillsVisibility(true)
        trackSearchResultsRendered(results)
    }

    fun openAutoSuggestion(actionItemData: ActionItemData?, trackingDataList: List<*>?) {
        val autoSuggestionStateProviderData = AutoSuggestionStateProviderData(
            mutableListOf(
                IconData(null, null, null, ActionItemData(null, actionItemData?.actionData), null, null, null, null)
            )
        )
        val source: String?
        if (trackingDataList != null && !trackingDataList.isEmpty()) {
            um.X3(AppTracker, BaseTrackingData.createTrackingData(trackingDataList))
            source = null
        } else {
            source = "search_bar"
        }
        val searchId = searchViewModel.getSearchID()
        val pageType = searchViewModel.getExtraQueryParamsMap()?.get("page_type")
        val trackingInitModel =
            AutoSuggestionV14Activity.Companion.TrackingInitModel(searchId, pageType, false, source)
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

    fun setupGoldToggle(toggleData: ToggleData?) {
        val controller = GoldToggleController(gold_toggle_container)
        goldToggleController = controller
        controller.bind(toggleData, GoldToggleClickListener(this, toggleData))
        // The controller is bound even for null data, but it is shown only when data exists.
        if (toggleData != null) {
            goldToggleController?.show()
        }
        goldToggleController?.source = "search"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before the view model is first read. The lazy factory captures initModel
        // at that moment.
        initModel = arguments?.getSerializable("KEY_SEARCH_INITMODEL") as? SearchV14Activity.InitModel
        // These registrations live from onCreate to onDestroy, while the view-bound listeners are
        // removed in onDestroyView. Keep each pair at the same lifecycle level.
        AppPreferencesManager.preferences.registerOnSharedPreferenceChangeListener(this)
        LocationController.getInstance().addObserver(this)
        UserLoginObservable.getInstance().addCallback(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // This cancels the Job behind every coroutine launched from this fragment, including the
        // channel collector started in setupLiveDataObservers.
        coroutineContext.cancel()
        VideoPlaybackRegistry.releaseAll()
        AppPreferencesManager.preferences.unregisterOnSharedPreferenceChangeListener(this)
        LocationController.getInstance().removeObserver(this)
        UserLoginObservable.getInstance().removeCallback(this)
    }

    override fun onDestroyView() {
        // The app bar listeners hold this fragment's views. They are added in setupWindowInsets on
        // every view creation, so they must be removed here to avoid duplicates.
        search_app_bar_layout.removeOnOffsetChangedListener(appBarOffsetListener)
        search_app_bar_layout.removeOnOffsetChangedListener(appBarLayoutStateChangeListener)
        // The subscribe in setupLiveDataObservers happens on each view creation, so it is undone
        // here to keep a single subscription.
        LiveEventBus.unsubscribe(RefreshSearchEvent, dataObserver)
        videoView?.videoVM?.releasePlayer()
        super.onDestroyView()
    }

    override fun onViewInflated(view: View, savedInstanceState: Bundle?) {
        super.onViewInflated(view, savedInstanceState)

        // This also attaches the app bar offset listeners, which onDestroyView removes.
        setupWindowInsets()
        // Decorations are cleared first so that a recreated view does not stack a second copy of
        // each decoration below.
        while (search_recyclerview.itemDecorationCount > 0) {
            search_recyclerview.removeItemDecorationAt(0)
        }
        search_recyclerview?.apply {
            setCacheManager(DefaultCacheManager)
            setPlayerSelector(PlayerSelectors.DEFAULT)
        }
        val adapter = searchAdapter
        val manager: LinearLayoutManager =
            SpanLayoutConfigGridLayoutManager(context, 12, 0, SearchSpanConfigProvider(this))
        manager.recycleChildrenOnDetach = true
        layoutManager = manager
        search_recyclerview.layoutManager = layoutManager
        search_recyclerview.adapter = adapter
        search_recyclerview.setHasFixedSize(true)
        adapter.setRecycledViewPool(RecyclerView.RecycledViewPool())
        adapter.setLoadMoreProvider(LoadMoreListener())
        adapter.setFooterProvider(SearchFooterProvider(this))
        search_recyclerview.addItemDecoration(
            SpacingItemDecoration(
                HomeSpacingConfigV2(
                    ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_extra), searchAdapter
                )
            )
        )
        search_recyclerview.addItemDecoration(ItemBatchOffsetDecoration(SearchItemOffsetProvider(this)))
        (searchNitroOverlay as? NitroOverlay<NitroOverlayData>)?.let {
            it.setItem(getOverlayData())
            it.setOverlayClickInterface(SearchOverlayClickListener(this))
        }
        stickyHeaderContainer.setDataCallback(StickyHeaderDataCallback(this))
        StickyHeaderItemDecoration(
            stickyHeaderContainer as StickyHeadContainer,
            SearchResultCurator.PillsListType.MIXED_PILLS.name,
            false,
            listOf(HorizontalPillRvData::class.java)
        ).also {
            search_recyclerview.addItemDecoration(it)
            pillItemDecoration = it
        }
        stickyHeaderHelper = ScrollCompletionTracker(search_recyclerview)
        search_recyclerview.addOnScrollListener(SearchScrollListener(this))
        search_recyclerview.addOnScrollListener(recyclerScrollListener)
        with(search_bar_top_spacing) {
            visibility = View.GONE

        }
        search_edit_text?.visibility = View.GONE

        snippet?.setBottomSpaceHeight(R.dimen.sushi_spacing_micro)
        searchBar.setIconColorRes(R.color.z_red)
        searchBar.setDisabledWithClickListener(SearchClickListener(0, this))
        initModel?.takeIf { it.disableAndHideLocationSnippet }?.apply {
            snippet?.findViewById<View>(R.id.location_inner_container)?.visibility = View.INVISIBLE
            snippet?.findViewById<View>(R.id.location_dashed_underline)?.visibility = View.INVISIBLE
            snippet?.setLocationClickListener(DisabledLocationClickListener)
        }
        snippet?.setFirstActionClickListener(SearchClickListener(1, this))
        setupLiveDataObservers()
        snippet?.setBackGroundColor(Color.TRANSPARENT)
        snippet?.setFirstActionVisibility(false)
        val blackColor = ResourceUtils.getColor(R.color.sushi_black)
        with(snippet) {
            this?.setFirstActionColor(blackColor)
            this?.setLeftActionColor(blackColor)
            this?.setTitleColor(blackColor)
            this?.setUnderlineColor(blackColor)
        }
        // Observers are set up before the initial fetch so that the first results are not missed.
        searchViewModel.getInitialData()

        stickyPillView.setListener(searchViewModel)
    }

    open fun setupLiveDataObservers() {
        // These four observe with the fragment as owner, unlike the rest, which use
        // viewLifecycleOwner. Registering again on a new view adds further observers for the same
        // owner.
        searchViewModel.getGoldToggleProvider().observe(this, GoldToggleObserver(this))
        searchViewModel.getBillBoardProvider().observe(this, BillBoardObserver(this))
        searchViewModel.getShouldHideSearchIcon().observe(this, SearchIconVisibilityObserver(this))
        searchViewModel.getDataProvider().observe(this, SearchDataObserver(this))
        searchViewModel.getUpdateItemEvent()
            .observe(viewLifecycleOwner, SearchV14FragmentObserveItemUpdateEventsClosure(this))
        searchViewModel.getPageBgColorLD().observe(viewLifecycleOwner, PageBackgroundColorObserver(this))
        searchViewModel.getHeaderDataLD().observe(viewLifecycleOwner, HeaderDataObserver(this))
        searchViewModel.getSearchBarData().observe(viewLifecycleOwner, SearchBarDataObserver(this))
        searchViewModel.getCurrentAppliedFiltersCountLD()
            .observe(viewLifecycleOwner, AppliedFiltersCountObserver(this))
        launch(
            SearchCoroutineExceptionHandler(CoroutineExceptionHandler.Key),
            block = SearchV14FragmentObserveAccordionSnippetActionDataChannelClosure2(this)
        )
        searchViewModel.getUpdateFilterPillsTextEvent().observe(viewLifecycleOwner, FilterPillsTextObserver(this))
        LiveEventBus.subscribe(RefreshSearchEvent, dataObserver)
        searchViewModel.getOpenLoginPageEvent().observe(viewLifecycleOwner, Observer<Void> {
            activity?.let {
                AppRouter.loginNavigator?.navigateToLoginPage(it, false, "")
            }
        })

    }

    fun pauseVideo() {
        if (videoView?.visibility == View.VISIBLE) {
            videoView?.videoVM?.pause()
        }
    }

    fun resumeVideo() {
        if (videoView?.visibility == View.VISIBLE) {
            if (videoView?.videoVM?.shouldResumePlayback() == true) {
                videoView?.videoVM?.play()
            }
        }
    }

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
        activity?.apply {
            when (currentStatusBar) {
                CurrentStatusBar.LIGHT -> StatusBarUtils.applyLightStatusBar(this)
                else -> StatusBarUtils.applyDarkStatusBar(this)
            }
        }
    }

    override val leftActionClickListener: () -> Boolean
        get() = {
            activity?.let { um.D2(it) }
            true
        }

    override fun userHasLoggedIn() {
        searchViewModel.getInitialData()
    }

    override fun performApiCallAction(actionApiCallData: ApiCallActionData?) {
        // This returns early when the host is gone or finishing, since showing a dialog fragment
        // then would fail.
        if (!isAdded || activity == null || activity!!.isFinishing || activity!!.isDestroyed) {
            return
        } else {
            val supportFragmentManager = activity!!.supportFragmentManager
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

    open fun trackSearchResultsRendered(results: List<UniversalRvData>) {
        val searchId = searchViewModel.getSearchID()
        val searchKeyword = searchViewModel.searchKeyword
        val enterSource = EnterSourceForTracking.SEARCH.name
        val numberOfItems = results.size

        val searchRenderedEvent = TrackingEvent.builder().apply {
            this.eventName = "SearchResultRendered"
            this.firstValue = searchId
            this.secondValue = searchKeyword
            this.thirdValue = enterSource
            this.fourthValue = numberOfItems.toString()
        }
        EventTracker.track(searchRenderedEvent.build(), "")
    }

    inner class LoadMoreListener : LoadMoreProvider() {
        override fun onLoadMore(item: Any?) {
            // A retry action re-runs the filtered query from the start. Any other item loads the
            // next page.
            if (item is SearchLoadMoreView.Action.Retry) {
                searchViewModel.getDataWithAppliedFilters()
            } else {
                searchViewModel.getLoadMoreData()
            }
        }

        override fun createLoadMoreView(context: Context): LoadMoreItemView? = SearchLoadMoreView(context, this)

        override fun hasMoreData(): Boolean {
            return searchViewModel.hasMore
        }

    }

    companion object {}
}
