package com.application.zomato.tabbed.home

import android.animation.Animator
import android.app.Dialog
import android.os.Handler
import android.os.Looper
import android.view.GestureDetector
import androidx.lifecycle.LiveData
import app.gold.toggle.GoldToggleViewHolder
import com.library.zomato.ordering.databinding.LayoutFloatingVideoFullBinding
import com.library.zomato.ordering.databinding.LayoutFloatingVidoeBinding
import com.library.zomato.ordering.home.data.MediaOverlay
import com.zomato.ui.lib.data.video.NetworkVideoData
import app.video.controls.ui.VideoPlaybackListener
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.organisms.snippets.video.data.VideoAllControlsType1Data
import com.zomato.ui.lib.organisms.snippets.video.toro.media.PlaybackInfo
import android.os.Bundle
import android.view.View
import app.ui.base.BaseActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.home.controls.HomeRepoProvider
import app.home.controls.FloatingPipObserver
import app.home.controls.PipStateObserver as CoverStateObserver
import app.events.Event
import app.events.EventBusImpl
import app.location.KeyProviderEcho
import android.widget.CompoundButton
import com.zomato.ui.lib.data.action.DeeplinkActionData
import f.j.b.f.h.a.um
import app.home.controls.PipCollapseAnimatorListener
import app.home.controls.PipDismissAnimator
import app.home.controls.PipExpandAnimatorListener
import app.home.controls.ActionObserver
import app.home.controls.DrawerStateListener
import app.home.controls.TabHighlightObserver
import app.bridge.AppUtils
import android.net.Uri
import com.application.zomato.routers.DeepLinkRouter
import com.library.zomato.ordering.data.TabEnum
import com.library.zomato.ordering.location.model.ZomatoLocation
import android.content.Intent
import com.application.zomato.user.drawer.DrawerFragment
import app.location.core.LocationController
import app.home.controls.TabSelectionHandler
import app.location.core.LocationController.LocationHelper
import app.ui.binding3.HomeBinding
import app.utils.Prefs
import com.application.zomato.R
import com.library.zomato.ordering.location.search.LocationSearchSource
import com.library.zomato.ordering.searchv14.goldtoggle.TabFloatingViewData
import com.library.zomato.ordering.searchv14.goldtoggle.ToggleData
import com.library.zomato.ordering.watch.fullScreenVideoPlayer1.FullScreenVideoPlayer1VM
import com.zomato.commons.network.Resource
import unnamed.HomeActionConsumer
import android.app.Activity
import android.content.Context
import androidx.core.view.GravityCompat
import androidx.lifecycle.MutableLiveData
import app.common.ui.lib.utils.SessionUtils
import app.home.controls.HomeTabsCallbacks
import app.home.data2.SearchSnippetHeaderData
import app.home.data2.SideMenuData
import app.tour.spotlight.model.SpotlightConfig
import app.ui.base.ConditionChecker
import com.application.zomato.user.drawer.data.DynamicDrawerData
import com.library.zomato.ordering.data.PageTypeEnum
import com.library.zomato.ordering.data.Tab
import com.zomato.ui.android.tour.TourManager

/**
 * Home: the tabs pager fed by [HomeViewModel] (through [HomeRepo]), and the floating video (pip)
 * that a tab may show over it, collapsed or expanded.
 */
class HomeActivity : BaseActivity(), HomeTabsCallbacks {

    enum class SwipeDirection { LEFT, RIGHT, TOP, BOTTOM }

    enum class PIPDismissStatus { AUTO, BUTTON_TAP, EXPANDED_BOTTOM_BUTTON }

    enum class PIPCollapseStatus { VIDEO_TAP }

    lateinit var binding: HomeBinding
    lateinit var viewModel: HomeViewModel
    var pagerAdapter: HomeFragmentPagerAdapter? = null

    /** The floating video's data, kept from the first time a tab showed it. */
    var lastFloatingViewData: TabFloatingViewData? = null
    var isFloatingVideoShown: Boolean? = false
    var isPipExpanded = false
    var isVideoDismissed = false
    var isPaused: Boolean? = false
    var floatingVideoVm: FullScreenVideoPlayer1VM? = null
    var fullVideoVm: FullScreenVideoPlayer1VM? = null
    var currentAnimator: Animator? = null

    /** The pip's bindings (compact and expanded), taken from its views when the video first shows. */
    var floatingVideoBinding: LayoutFloatingVidoeBinding? = null
    var floatingVideoFullBinding: LayoutFloatingVideoFullBinding? = null

    /** The floating view of the home response now showing, and its pip buttons (dismiss, expanded). */
    var floatingViewData: TabFloatingViewData? = null
    var mediaOverlay: MediaOverlay? = null

    /** Set when the user closes the pip: it is not shown again while the activity lives. */
    var isPipBlocked = false
    var isVideoStarted = false

    /** The preference that keeps a dismissal, so setup does not run again. */
    val dismissedOnceKey: String = KEY_VIDEO_DISMISSED

    /** Drag state of the pip: the offset of the view from the finger, and the gesture's extent. */
    var topInset = 0f
    var bottomInset = 0f
    var touchStartX = Int.MIN_VALUE.toFloat()
    var touchStartY = Int.MIN_VALUE.toFloat()
    var touchMinX = Int.MAX_VALUE.toFloat()
    var touchMinY = Int.MAX_VALUE.toFloat()
    /** 0 after a press, 1 after a release, 2 while dragging. */
    var insetMode = 0
    /** When the finger went down on the expanded video, to tell a tap from a hold. */
    var bufferStartTime = 0L
    var gestureDetector: GestureDetector? = null

    var goldFabHelper: GoldToggleViewHolder? = null
    var pendingLiveData: LiveData<*>? = null
    var dialog: Dialog? = null

    val handler = Handler(Looper.getMainLooper())

    /** Ten seconds after the pip is set up, a compact pip that nobody touched goes away. */
    val pipTimeOutRunnable: Lazy<Runnable> = lazy {
        Runnable {
            if (!isFinishing && !isPipExpanded && pipView.visibility == View.VISIBLE && insetMode != 2) {
                dismissPip(pipView, status = PIPDismissStatus.AUTO)
            }
        }
    }

    /** The players report to the activity: an ended video closes the pip, full screen expands it. */
    private val pipPlaybackListener = object : VideoPlaybackListener {
        override fun videoPlaybackEnded(): Boolean {
            dismissPip(pipView, status = PIPDismissStatus.AUTO)
            return true
        }

        override fun onFullScreenClicked(videoData: BaseVideoData, playbackInfo: PlaybackInfo) {
            if (!isPipExpanded) togglePip(PIPCollapseStatus.VIDEO_TAP)
        }
    }

    /** The pip view that is showing: the compact player once a tab shows it, the expanded one while expanded. */
    lateinit var pipView: View

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_home)
        // The app's one home repository: the location manager posts a picked location's home to it too.
        val model = ViewModelProvider(this, HomeViewModel.Factory(HomeRepoProvider.getRepository()))
            .get(HomeViewModel::class.java)
        viewModel = model
        binding.setViewModel(model)
        binding.lifecycleOwner = this
        isVideoDismissed = Prefs.getBoolean(KEY_VIDEO_DISMISSED, false)

        val adapter = HomeFragmentPagerAdapter(supportFragmentManager)
        pagerAdapter = adapter
        binding.tabsViewPager.adapter = adapter
        // The bottom bar follows the pager; a tap goes through the handler, a selection to the model.
        binding.bottomNavigationBar.setupWithViewPager(binding.tabsViewPager, 0)
        binding.bottomNavigationBar.setOnTabClickListener(TabSelectionHandler(this))
        binding.bottomNavigationBar.setOnTabSelectedListener(model)
        model.badgeFlagsLive.observe(this, TabHighlightObserver<BooleanArray>(this))
        model.tabsLive.observe(this, Observer { resource ->
            if (resource?.status == Resource.Status.SUCCESS) {
                adapter.tabs = resource.data
                adapter.notifyDataSetChanged()
                // Home has a location now: the first-location page gives way to the tabs.
                supportFragmentManager.findFragmentById(R.id.fragment_container)?.let {
                    supportFragmentManager.beginTransaction().remove(it).commitAllowingStateLoss()
                }
                selectLinkedTab()
                openDeferredLink()
            }
        })
        model.selectedTabIndex.observe(this, Observer { index ->
            if (index != null && index != binding.tabsViewPager.currentItem) {
                binding.tabsViewPager.currentItem = index
            }
            // The bar hands selections to the model, so it draws the selected tab when told here.
            if (index != null) binding.bottomNavigationBar.selectTab(index)
        })
        // A tab's click action runs; the order-favourites tab while signed out asks for login.
        model.actionEvent.observe(this, ActionObserver<Any>(this))
        model.goldPlanEvent.observe(this, HomeActionConsumer<Void>(0, this))
        binding.drawerLayout.addDrawerListener(DrawerStateListener(this))
        model.emptyStateEvent.observe(this, Observer { showEmptyState() })
        // The floating view of home's data: the gold toggle, or the video that the tabs' own data shows.
        model.toggleDataLive.observe(this, Observer { data -> bindGoldToggle(data) })
        model.homeDataLive.observe(this, FloatingPipObserver(this))
        EventBusImpl.subscribe(KeyProviderEcho, floatingDataObserver)
        zalvoRixVisibility.observe(this, CoverStateObserver<Boolean?>(this))
        model.loadTrigger.observe(this, HomeActionConsumer<Void>(2, this))
        model.fallbackTrigger.observe(this, HomeActionConsumer<Void>(3, this))
        // A link that names a place loads home for it; else home asks for the device location.
        if (!readLinkExtras(intent)) requestLocation(false)
    }

    public override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        readLinkExtras(intent)
    }

    /** The tab a link asked for (by its type, or by one of its sub tabs' track id), opened once the tabs are there. */
    private var linkedTab: TabEnum? = null
    private var linkedSubTabTrackId: String? = null

    /**
     * What a link hands home (the deep link and short link routers): a tab or sub tab to open, an
     * entity or a city to load home for, or "nearby" (the device location). True when it loaded home.
     */
    fun readLinkExtras(intent: Intent?): Boolean {
        val extras = intent?.extras ?: return false
        linkedTab = extras.getSerializable("initial_tab_enum") as? TabEnum
        linkedSubTabTrackId = extras.getString("initial_sub_tab_track_id")
        val entityId = extras.getInt("entity_id", 0)
        val entityType = extras.getString("entity_type")
        val cityId = extras.getInt("city", 0)
        val loaded = when {
            entityId != 0 && !entityType.isNullOrEmpty() -> {
                viewModel.fetchWithLocation(ZomatoLocation().also { it.entityId = entityId; it.entityType = entityType })
                true
            }
            cityId > 0 -> {
                viewModel.fetchWithLocation(ZomatoLocation().also { it.entityId = cityId; it.entityType = "city" })
                true
            }
            extras.getBoolean("nearby") -> {
                refreshLocation()
                true
            }
            else -> false
        }
        selectLinkedTab()
        return loaded
    }

    /** Opens the tab that a link asked for, once the tabs are there. */
    private fun selectLinkedTab() {
        val tabs = viewModel.tabsLive.value?.data ?: return
        val trackId = linkedSubTabTrackId
        val index = linkedTab?.let { viewModel.findTabIndex(it.name) }
            ?: trackId?.let { id -> tabs.indexOfFirst { tab -> tab.subtabs?.any { it.triggerIdentifier == id } == true } }
                ?.takeIf { it >= 0 }
            ?: return
        linkedTab = null
        linkedSubTabTrackId = null
        if (trackId != null) {
            pagerAdapter?.initialTab = tabs[index].getId()
            pagerAdapter?.pendingTabKey = trackId
        }
        viewModel.selectedTabIndex.value = index
    }

    /** A link saved while there was no location (by the deep link router or Splash) opens once home has one. */
    private fun openDeferredLink() {
        val link = Prefs.getString("DEEPLINK_URL_KEY", "")
        if (link.isNullOrEmpty()) return
        Prefs.removePref("DEEPLINK_URL_KEY")
        startActivity(Intent(this, DeepLinkRouter::class.java).setAction(Intent.ACTION_VIEW).setData(Uri.parse(link)))
    }

    override fun onResume() {
        super.onResume()
        isPaused = false
    }

    override fun onDestroy() {
        EventBusImpl.unsubscribe(KeyProviderEcho, floatingDataObserver)
        handler.removeCallbacksAndMessages(null)
        dialog?.dismiss()
        super.onDestroy()
    }

    override fun onPause() {
        isPaused = true
        floatingVideoVm?.pauseVideo()
        fullVideoVm?.pauseVideo()
        super.onPause()
    }

    /** The tabs' data names its floating view: the first time it is the video kept, the pip shows. */
    private val floatingDataObserver = PipStateObserver(1, this) as Observer<Event>

    /**
     * Shows the gold toggle that home's data gives, or hides it. Its switch follows a link, or keeps
     * the gold mode for the sub tabs it names, which reload for it.
     */
    private fun bindGoldToggle(data: ToggleData?) {
        val toggle = goldFabHelper ?: GoldToggleViewHolder(findViewById<View>(R.id.toggle_container_root).parent as View)
            .also { goldFabHelper = it; it.trackedSource = "home" }
        toggle.bind(data, CompoundButton.OnCheckedChangeListener { _, isChecked ->
            val action = data?.clickAction
            if (action?.actionData is DeeplinkActionData && isChecked) {
                um.Z1(action, this)
            } else if (action?.actionType == "refresh_gold_toggle_sub_tabs") {
                Prefs.putBoolean("gold_mode_status", isChecked)
            }
        })
        if (data != null) toggle.show()
    }

    /** Loads home again for the location that is set now. */
    fun refreshHomeData() {
        viewModel.homeRepo.loadHomeForLocation(LocationHelper.getCurrentLocation(), LocationSearchSource.APP_HOME.source)
    }

    /** Fetches the device location again; home reloads when it arrives. */
    fun refreshLocation() {
        viewModel.fetchLocation(true)
    }

    /** Set once the device location fetch has started from this screen; later fetches restart it. */
    private var isDeviceFetchStarted = false

    /**
     * Without a device fix yet, fetches one from this screen: the model hears the fix (home loads
     * for it) or the error. Unless the fix came at once, the model meanwhile loads what it has.
     */
    fun requestLocation(autoDetect: Boolean) {
        val state = LocationHelper.getInstance().locationState
        if (state.lastLocation == null) {
            viewModel.startLocationFetch()
            if (!isDeviceFetchStarted) {
                isDeviceFetchStarted = true
                LocationHelper.getInstance().startLocationFetch(this)
            }
            if (state.lastLocation != null) return
        }
        viewModel.fetchLocation(autoDetect)
    }

    /**
     * No location before the first load: home loads for the location the user picked before, else
     * it shows the first-location page (detect it, or pick it in the location search).
     */
    fun showEmptyState() {
        if (LocationHelper.getCurrentLocation() != null) {
            refreshHomeData()
        } else if (supportFragmentManager.findFragmentById(R.id.fragment_container) == null) {
            supportFragmentManager.beginTransaction().replace(R.id.fragment_container, HomeLocationFragment())
                .commitAllowingStateLoss()
        }
    }

    /** True when the floating video kept is the one the current home data shows (by id: each answer parses its own copy). */
    fun isFloatingVideoMatched(): Boolean {
        val data = lastFloatingViewData ?: return false
        return !isVideoDismissed && data.floatingViewId == viewModel.floatingViewData?.floatingViewId
    }

    fun animatePipCollapse(view: View, resumeVideo: Boolean, onEnd: (() -> Unit)?) {
        view.post(PipCollapseRunnable(this, view, onEnd, resumeVideo))
    }

    fun dismissPip(view: View, direction: SwipeDirection = SwipeDirection.LEFT, collapse: Boolean = true,
                   status: PIPDismissStatus) {
        view.post(PipDismissAnimator(this, collapse, direction, view, status))
    }

    /** Another video started or stopped: the pip pauses while one plays. */
    fun onVideoPlaybackChanged(isPlaying: Boolean?) {
        if (isPlaying == true) {
            floatingVideoVm?.pauseVideo()
            fullVideoVm?.pauseVideo()
        }
    }

    fun setupFloatingVideo(binding: LayoutFloatingVidoeBinding?, videoData: NetworkVideoData) {
        val vm = FullScreenVideoPlayer1VM(pipPlaybackListener)
        vm.setItem(VideoAllControlsType1Data().apply { setFrom(videoData) })
        floatingVideoVm = vm
        binding?.setViewModel(vm)
        binding?.executePendingBindings()
    }

    fun setupFullVideo(binding: LayoutFloatingVideoFullBinding?, videoData: NetworkVideoData) {
        val vm = FullScreenVideoPlayer1VM(pipPlaybackListener)
        vm.setItem(VideoAllControlsType1Data().apply { setFrom(videoData) })
        fullVideoVm = vm
        binding?.setViewModel(vm)
        binding?.executePendingBindings()
    }

    /** Plays the compact pip (1) or the expanded one (2), pausing the other. */
    fun playVideoAt(which: Int) {
        val (playing, paused) = if (which == 2) fullVideoVm to floatingVideoVm else floatingVideoVm to fullVideoVm
        paused?.pause()
        if (isPaused != true) playing?.play()
    }

    /** Expands the compact pip to the full player, or collapses the full player back. */
    fun togglePip(status: PIPCollapseStatus) {
        currentAnimator?.cancel()
        val small = binding.floatingVideoBinding.root
        val full = binding.floatingVideoFullBinding.root
        val duration = 300L
        if (isPipExpanded) {
            isPipExpanded = false
            pipView = small
            val bounds = android.graphics.RectF(small.x, small.y, small.x + small.width, small.y + small.height)
            small.alpha = 1f
            currentAnimator = android.animation.ObjectAnimator.ofFloat(full, View.ALPHA, 1f, 0f).apply {
                this.duration = duration
                addListener(PipCollapseAnimatorListener(this@HomeActivity, bounds, duration.toFloat()))
                start()
            }
        } else {
            isPipExpanded = true
            pipView = full
            val start = android.graphics.RectF(small.x, small.y, small.x + small.width, small.y + small.height)
            val end = android.graphics.RectF(full.left.toFloat(), full.top.toFloat(), full.right.toFloat(), full.bottom.toFloat())
            full.alpha = 1f
            full.visibility = View.VISIBLE
            currentAnimator = android.animation.AnimatorSet().apply {
                playTogether(
                    android.animation.ObjectAnimator.ofFloat(full, View.X, start.left, end.left),
                    android.animation.ObjectAnimator.ofFloat(full, View.Y, start.top, end.top),
                    android.animation.ObjectAnimator.ofFloat(small, View.ALPHA, 1f, 0f)
                )
                this.duration = duration
                addListener(PipExpandAnimatorListener(this@HomeActivity, start, end, duration.toFloat()))
                start()
            }
        }
    }

    /** Shows the pip again (another screen over home closed), unless the user closed it. */
    fun showPip() {
        if (isPipBlocked || !isVideoStarted || !isFloatingVideoMatched() || !::pipView.isInitialized) return
        animatePipCollapse(pipView, true, null)
    }

    /** Hides the pip while something covers home; its player pauses. */
    fun hidePip() {
        if (!::pipView.isInitialized) return
        pipView.visibility = View.GONE
        floatingVideoVm?.pause()
        fullVideoVm?.pause()
    }

    /** Seconds played of the pip video that is showing. */
    fun getPlaybackSeconds(): Long {
        val vm = if (isPipExpanded) fullVideoVm else floatingVideoVm
        return (vm?.playerHelper?.latestPlaybackInfo?.resumePosition ?: 0L) / 1000
    }

    /** Keeps the dismissal, so the same floating video is not shown again. */
    fun saveVideoDismissed() {
        Prefs.putBoolean(KEY_VIDEO_DISMISSED, true)
    }

    /** Whether the zalvorix (the floating order widget) shows over home; the tab fragments read it. */
    private val zalvoRixVisibility = MutableLiveData<Boolean?>(false)
    private val loginState = MutableLiveData<Boolean>()
    private val goldFabTour: HomeGoldFabTour by lazy(GoldFabTourInitializer)

    override fun getCount(): Int = pagerAdapter?.count ?: 0

    override fun getTabById(id: String): Tab = viewModel.getTabById(id) ?: Tab()

    override val headerData: LiveData<SearchSnippetHeaderData>
        get() = viewModel.snippetHeaderLive

    /** The drawer asks for its data: the side menu of the first tab is loaded again. */
    override fun fetchData() {
        loginState.value = SessionUtils.isUserLoggedIn()
        viewModel.homeRepo.loadTabs(LocationController.getCityId())
    }

    override fun getDrawerData(): LiveData<DynamicDrawerData> = viewModel.drawerLive

    override fun getFooterData(): LiveData<SideMenuData> = viewModel.userDataLive

    override fun getLoginState(): LiveData<Boolean> {
        loginState.value = SessionUtils.isUserLoggedIn()
        return loginState
    }

    override fun closeDrawer() {
        binding.drawerLayout.closeDrawer(GravityCompat.START)
    }

    /**
     * The side menu is asked for (the header's menu button, the profile icon): the drawer opens with
     * its rows, its fragment added the first time.
     */
    override fun onDrawerRefreshed() {
        loginState.value = SessionUtils.isUserLoggedIn()
        if (supportFragmentManager.findFragmentById(R.id.menu_frag_container) == null) {
            supportFragmentManager.beginTransaction().replace(R.id.menu_frag_container, DrawerFragment())
                .commitNowAllowingStateLoss()
        }
        binding.drawerLayout.openDrawer(GravityCompat.START)
    }

    /** Home is active while it is in front and no dialog of its own covers it. */
    override fun isActive(): Boolean = !isFinishing && isPaused != true && dialog?.isShowing != true

    /** The fragment of the tab that shows now, when it can tell whether it is active. */
    override fun getChild(): ConditionChecker? =
        supportFragmentManager.fragments.firstOrNull { it.isVisible && it is ConditionChecker } as? ConditionChecker

    override fun getZalvoRixVisibility(): LiveData<Boolean?> = zalvoRixVisibility

    override fun onZalvoRixShown() {
        zalvoRixVisibility.value = true
    }

    override fun onZalvoRixHidden() {
        zalvoRixVisibility.value = false
    }

    /** The step that waits for a login; it runs once the login screen returns signed in. */
    private var postLoginCallback: ((Context) -> Unit)? = null

    /** A login-gated action: the login screen first, the caller's step once it succeeds. */
    override fun showWithContext(loginCallback: ((Context) -> Unit)?, isCarouselType: Boolean?) {
        postLoginCallback = loginCallback
        AppUtils.openZomatoActivity(true, this, "HomePage")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 19993) {
            val callback = postLoginCallback
            postLoginCallback = null
            if (resultCode == RESULT_OK) callback?.invoke(this)
        }
    }

    /** Points the user at the gold sub tab once: a spotlight on its view, found by the tab's page types. */
    override fun showSheet(activity: Activity?, l: (List<PageTypeEnum>?) -> View?) {
        if (activity == null || HomeGoldFabTour.isTourActive) return
        val anchor = l(GOLD_PAGE_TYPES) ?: return
        val tour = goldFabTour
        val manager = TourManager().configure(activity, SpotlightConfig())
            .addStep(anchor, getString(R.string.goout_tour_title), getString(R.string.goout_tour_subtitle))
            .setFinishListener {
                HomeGoldFabTour.isTourActive = false
                tour.onFinish()
            }
        tour.tourManager = manager
        HomeGoldFabTour.isTourActive = manager.start()
    }

    /** The page of the sub tab picked last in the tab that shows. */
    var selectedSubTabPage: PageTypeEnum? = null

    override fun onSubTabSelected(pagePos: Int, pageType: PageTypeEnum?) {
        selectedSubTabPage = pageType
    }

    /** A sub tab (by its page type) gets gold-only data when the gold toggle names it. */
    override fun canOpenLink(data: String): Boolean =
        viewModel.toggleDataLive.value?.subTabVisibilityList?.contains(data) == true

    /** A sub tab reloaded for a new setting (gold mode): home data follows it. */
    override fun onActionResult(id: String, value: String) {
        refreshHomeData()
    }

    override fun onRefresh() {
        refreshHomeData()
    }

    /** A tab asks for its own status bar colour (night mode). */
    fun onTabChanged(color: Int) {
        window.statusBarColor = color
    }

    companion object {
        private val GOLD_PAGE_TYPES = listOf(PageTypeEnum.PAGE_GOLD, PageTypeEnum.PAGE_GOLD_PLAN, PageTypeEnum.PAGE_GOLD_PLAN_V15)
        private const val KEY_VIDEO_DISMISSED = "home_floating_video_dismissed"

        @JvmStatic
        fun getBinding(activity: HomeActivity): HomeBinding = activity.binding
    }
}
