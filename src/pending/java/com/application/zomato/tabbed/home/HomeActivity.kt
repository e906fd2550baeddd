package com.application.zomato.tabbed.home

import android.animation.Animator
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.home.controls.HomeDataRepository
import app.home.controls.PipDismissAnimator
import app.home.controls.TabHighlightObserver
import app.home.controls.TabSelectionHandler
import app.location.core.LocationController.LocationHelper
import app.ui.binding3.HomeBinding
import app.utils.Prefs
import com.application.zomato.R
import com.library.zomato.ordering.location.search.LocationSearchSource
import com.library.zomato.ordering.searchv14.goldtoggle.TabFloatingViewData
import com.library.zomato.ordering.watch.fullScreenVideoPlayer1.FullScreenVideoPlayer1VM
import com.zomato.commons.network.Resource
import unnamed.HomeActionConsumer

/**
 * Home: the tabs pager fed by [HomeViewModel] (through [HomeRepo]), and the floating video (pip)
 * that a tab may show over it, collapsed or expanded.
 */
class HomeActivity : AppCompatActivity() {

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

    /** The pip view that is showing: the expanded player or the compact one. */
    val pipView: View
        get() = if (isPipExpanded) binding.floatingVideoFullBinding.root else binding.floatingVideoBinding.root

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_home)
        val model = ViewModelProvider(this, HomeViewModel.Factory(HomeRepo(HomeDataRepository())))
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
            }
        })
        model.selectedTabIndex.observe(this, Observer { index ->
            if (index != null && index != binding.tabsViewPager.currentItem) {
                binding.tabsViewPager.currentItem = index
            }
        })
        model.emptyStateEvent.observe(this, HomeActionConsumer<Void>(1, this))
        model.loadTrigger.observe(this, HomeActionConsumer<Void>(2, this))
        model.fallbackTrigger.observe(this, HomeActionConsumer<Void>(3, this))
        requestLocation(false)
    }

    override fun onResume() {
        super.onResume()
        isPaused = false
    }

    override fun onPause() {
        isPaused = true
        floatingVideoVm?.pauseVideo()
        fullVideoVm?.pauseVideo()
        super.onPause()
    }

    /** Loads home again for the location that is set now. */
    fun refreshHomeData() {
        viewModel.homeRepo.loadHomeForLocation(LocationHelper.getCurrentLocation(), LocationSearchSource.APP_HOME.source)
    }

    /** Fetches the device location again; home reloads when it arrives. */
    fun refreshLocation() {
        viewModel.fetchLocation(true)
    }

    fun requestLocation(autoDetect: Boolean) {
        viewModel.fetchLocation(autoDetect)
    }

    /** True when the floating video kept is the one the current home data shows. */
    fun isFloatingVideoMatched(): Boolean {
        val data = lastFloatingViewData ?: return false
        return !isVideoDismissed && data == viewModel.floatingViewData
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

    /** Keeps the dismissal, so the same floating video is not shown again. */
    fun saveVideoDismissed() {
        Prefs.putBoolean(KEY_VIDEO_DISMISSED, true)
    }

    companion object {
        private const val KEY_VIDEO_DISMISSED = "home_floating_video_dismissed"

        @JvmStatic
        fun getBinding(activity: HomeActivity): HomeBinding = activity.binding
    }
}
