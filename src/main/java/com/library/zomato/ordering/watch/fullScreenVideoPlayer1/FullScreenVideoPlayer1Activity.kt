/*
 * Hosts a full-screen video player whose screen state comes from FullScreenVideoPlayer1PageVM,
 * built by FullScreenVideoPlayer1ViewModelFactory and registered as a lifecycle observer. onCreate
 * wires the buttons to VideoPlayerClickListener and routes each LiveData to an observer object,
 * telling same-class handlers apart by an integer index. A detail bottom sheet is shown only in
 * portrait, through openBottomSheet and a delayed ShowBottomSheetRunnable on the shared handler,
 * and is found again by the tag "bottomSheetFragmentTag". Back presses close the sheet first, then
 * leave landscape, and only then finish with the current page data as the result.
 */
package com.library.zomato.ordering.watch.fullScreenVideoPlayer1

import android.animation.AnimatorInflater
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import app.ui.WindowUtils
import app.ui.base.BaseActivity
import app.watch.fullscreenplayer.BrowseButtonObserver
import app.watch.fullscreenplayer.FullScreenVideoPlayer1ViewModelFactory
import app.watch.fullscreenplayer.OverlayDataObserver
import app.watch.fullscreenplayer.ShowBottomSheetRunnable
import app.watch.fullscreenplayer.VideoDataObserver
import com.library.zomato.ordering.R
import com.library.zomato.ordering.databinding.LayoutFullScreenVideoPlayer1Binding
import com.library.zomato.ordering.watch.VideoV14EventsTracker
import com.library.zomato.ordering.watch.VideoV14EventsTrackerTrackPlayer1VideoShareClosure
import com.library.zomato.ordering.watch.WatchUtils
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.lib.organisms.snippets.video.utils.VideoPreferences
import com.zomato.ui.lib.utils.setFullScreenWindowFlags
import com.zomato.ui.lib.utils.setOvalBackgroundWithStroke
import java.lang.ref.WeakReference
import unnamed.FullScreenVideoConsumer
import unnamed.PlayerStateObserver
import unnamed.VideoPlayerClickListener

class FullScreenVideoPlayer1Activity : BaseActivity() {

    @JvmField var binding: LayoutFullScreenVideoPlayer1Binding? = null

    var viewModel: FullScreenVideoPlayer1PageVM? = null

    var pageData: FullScreenVideoPlayer1PageData? = null

    /**
     * Built lazily by openBottomSheet and kept for later calls, so an existing instance is reused
     * instead of being built again.
     */
    var bottomSheetFragment: TvShowDetailBottomSheetFragment? = null

    /**
     * Created in onCreate; onDestroy clears all of its pending callbacks, including any queued
     * ShowBottomSheetRunnable.
     */
    var handler: Handler? = null

    /**
     * Looks the sheet up by tag rather than by the field, so it also finds a fragment the system
     * restored. It dismisses only a dialog that is showing, ignores any exception, and removes the
     * fragment in the finally block on every path.
     */
    fun dismissBottomSheet() {
        try {
            val bottomSheetFragment = supportFragmentManager.findFragmentByTag(
                "bottomSheetFragmentTag"
            ) as? DialogFragment
            if (bottomSheetFragment?.dialog?.isShowing == true) {
                bottomSheetFragment.dismiss()
            }
        } catch (e: Exception) {
        } finally {
            removeBottomSheetFragment()
        }
    }

    fun isLandscape(): Boolean {
        // The elvis operator binds tighter than ==, so a null configuration gives 0 ==
        // ORIENTATION_LANDSCAPE, which is false and so counts as not landscape.
        return resources?.configuration?.orientation ?: 0 == Configuration.ORIENTATION_LANDSCAPE
    }

    fun finishWithResult() {
        // onCreate always turns sound on, so a user who arrived muted has sound turned off again
        // when leaving.
        if (VideoPreferences.isSoundEnabled() && pageData?.isMutedPreviously == true) {
            VideoPreferences.setSoundEnabled(false)
        }
        viewModel?.clearSelection()
        val resultIntent = Intent()
        // The result comes from the repository's page data, not from the intent's pageData field.
        val pageData = viewModel?.repository?.pageData?.tvShowDetailPageData
        viewModel?.getCurrentItem()?.also {
            it.bgColor = null
            it.isSelected = false
        }
        resultIntent.putExtra("tv_show_page_data", pageData)
        setResult(Activity.RESULT_OK, resultIntent)
        finish()
    }

    /**
     * Removal by tag in a plain commit; any exception, such as one from committing after state is
     * saved, is ignored.
     */
    fun removeBottomSheetFragment() {
        try {
            supportFragmentManager.apply {
                findFragmentByTag("bottomSheetFragmentTag")?.also {
                    beginTransaction().remove(it).commit()
                }
            }
        } catch (e: Exception) {
        }
    }

    companion object {

        fun openBottomSheet(activity: FullScreenVideoPlayer1Activity) {
            // Does nothing in landscape, so the sheet can open only in portrait.
            if (!activity.isLandscape()) {
                activity.viewModel?.apply {
                    bottomSheetOpen = true
                    videoVM?.apply {
                        // Releases the current player, shows the controls, passes the current data
                        // to the start listener, then refreshes the playback state, in that order.
                        playerHelper?.release()
                        onControlsShown()
                        getOnVideoStartListener().invoke(data)
                        refreshPlaybackState()
                    }
                }

                if (activity.bottomSheetFragment == null) {
                    // Takes the sheet data from the intent's page data first and falls back to the
                    // repository's when that is null.
                    activity.bottomSheetFragment = TvShowDetailBottomSheetFragment.newInstance(
                        activity.pageData?.tvShowDetailPageData?.bottomSheetData
                            ?: activity.viewModel?.repository?.pageData?.tvShowDetailPageData?.bottomSheetData
                    ).also {
                        // A WeakReference, so the fragment does not keep the view model alive.
                        it.listenerRef = WeakReference(activity.viewModel)
                    }
                }

                if (activity.bottomSheetFragment?.isAdded != true) {
                    // Posts the show after 50 ms and only when the fragment is not yet added;
                    // onDestroy drops the post if the activity goes first.
                    activity.handler?.postDelayed(ShowBottomSheetRunnable(activity), 50)
                }
            }
        }
    }

    fun toggleOrientation() {
        viewModel?.apply {
            // Records the orientation as it was before the switch; a null configuration gives 0.
            repository.fullScreenMode = resources.configuration?.orientation ?: 0
        }
        requestedOrientation =
            if (resources.configuration?.orientation == Configuration.ORIENTATION_PORTRAIT)
                ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            else ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    override fun onBackPressed() {
        // The back press is handled in steps: a visible sheet is dismissed, then landscape returns
        // to portrait, and only in portrait does the screen finish with a result.
        if (bottomSheetFragment?.isVisible == true) {
            dismissBottomSheet()
        } else {
            if (resources.configuration?.orientation == Configuration.ORIENTATION_LANDSCAPE) toggleOrientation()
            else finishWithResult()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Status bar and full-screen window flags are set before super.onCreate;
        // onWindowFocusChanged sets them again later.
        ViewUtils.setStatusBarColor(this, R.color.sushi_black)
        WindowUtils.clearLightStatusBar(this)
        window?.apply {
            setFullScreenWindowFlags(this)
            addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
        super.onCreate(savedInstanceState)
        binding = LayoutFullScreenVideoPlayer1Binding.inflate(layoutInflater).also {
            setContentView(it.root)
        }
        // Anything missing or not of the page-data type leaves pageData null, and later reads fall
        // back to the repository.
        pageData = intent?.getSerializableExtra("page_data")
            ?.let { it as? FullScreenVideoPlayer1PageData }
        // The no-argument Handler binds to the looper of the calling thread, which here is the
        // main thread.
        handler = Handler()
        binding?.crossButton?.apply {
            stateListAnimator = AnimatorInflater.loadStateListAnimator(
                this@FullScreenVideoPlayer1Activity,
                R.animator.scale_animator
            )
            // The integer passed to VideoPlayerClickListener picks which action runs; 0 is the
            // cross button, and 1 to 3 are used below for browse, title and description.
            setOnClickListener(VideoPlayerClickListener(0, this@FullScreenVideoPlayer1Activity))
        }
        binding?.exoPlay?.let {
            setOvalBackgroundWithStroke(
                it,
                resources.getColor(R.color.color_black_alpha_forty_four),
                resources.getColor(R.color.sushi_white),
                resources.getDimensionPixelOffset(R.dimen.sushi_stoke_width_small)
            )
        }
        binding?.shareButton?.apply {
            stateListAnimator = AnimatorInflater.loadStateListAnimator(
                this@FullScreenVideoPlayer1Activity,
                R.animator.scale_animator
            )
            setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    val activity = this@FullScreenVideoPlayer1Activity
                    // The share text may be null when there is no current media. The callback logs
                    // the seekbar state, the value the callback receives, and the current item's
                    // tracking lists, with an empty list when null.
                    WatchUtils.share(
                        activity,
                        activity.viewModel?.currentMedia?.value?.shareData?.sharableText
                    ) {
                        VideoV14EventsTracker.executeAsync(
                            VideoV14EventsTrackerTrackPlayer1VideoShareClosure(
                                activity.viewModel?.videoVM?.seekbarState,
                                it,
                                activity.viewModel?.getCurrentItem()?.trackingDataList.orEmpty(),
                                activity.viewModel?.getCurrentItem()?.cleverTapTrackingDataList.orEmpty()
                            )
                        )
                    }
                }
            })
        }
        binding?.browseButtonX?.setOnClickListener(VideoPlayerClickListener(1, this))
        binding?.videoTitleX?.setOnClickListener(VideoPlayerClickListener(2, this))
        binding?.videoDescriptionX?.setOnClickListener(VideoPlayerClickListener(3, this))
        viewModel = ViewModelProvider(
            this,
            FullScreenVideoPlayer1ViewModelFactory(this)
        ).get(FullScreenVideoPlayer1PageVM::class.java)
        // The !! is safe here because ViewModelProvider.get never returns null.
        lifecycle.addObserver(viewModel!!)
        viewModel?.apply {
            overlayLiveData.observe(this@FullScreenVideoPlayer1Activity, OverlayDataObserver(this@FullScreenVideoPlayer1Activity))
            refreshLiveData.observe(this@FullScreenVideoPlayer1Activity, FullScreenVideoConsumer<Void>(1, this@FullScreenVideoPlayer1Activity))
            currentMedia.observe(this@FullScreenVideoPlayer1Activity, VideoDataObserver(this@FullScreenVideoPlayer1Activity))
            titleLiveData.observe(this@FullScreenVideoPlayer1Activity, PlayerStateObserver(0, this@FullScreenVideoPlayer1Activity))
            descriptionLiveData.observe(this@FullScreenVideoPlayer1Activity, PlayerStateObserver(1, this@FullScreenVideoPlayer1Activity))
            headerButtonLiveData.observe(this@FullScreenVideoPlayer1Activity, BrowseButtonObserver(this@FullScreenVideoPlayer1Activity))
            mediaChangedLiveData.observe(this@FullScreenVideoPlayer1Activity, FullScreenVideoConsumer<Void>(2, this@FullScreenVideoPlayer1Activity))
            bottomSheetLiveData.observe(this@FullScreenVideoPlayer1Activity, FullScreenVideoConsumer<Void>(3, this@FullScreenVideoPlayer1Activity))
            dismissLiveData.observe(this@FullScreenVideoPlayer1Activity, FullScreenVideoConsumer<Void>(0, this@FullScreenVideoPlayer1Activity))
        }
        // Sound is forced on for the whole session; finishWithResult turns it off again for users
        // who came in muted.
        VideoPreferences.setSoundEnabled(true)

        // After a rotation recreates the activity in landscape, any sheet the system restored is
        // closed, because the sheet is meant only for portrait.
        if (isLandscape()) {
            dismissBottomSheet()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // super.onDestroy runs first; clearing with null drops every callback and message still
        // queued.
        handler?.removeCallbacksAndMessages(null)
    }

    override fun onStart() {
        super.onStart()
        // Once the window is laid out, hand its aspect ratio and orientation to the page state
        window?.decorView?.post {
            viewModel?.apply {
                // Example: a 1080 by 2400 decor view with an 80 px status bar gives 1080 / 2320,
                // about 0.466.
                repository.aspectRatio =
                    window.decorView.width.toFloat() /
                            (window.decorView.height.toFloat() - ViewUtils.getStatusBarHeight())
            }
            viewModel?.apply {
                repository.fullScreenMode = resources.configuration?.orientation ?: 0
            }
            // Runs last, so the update sees the new aspect ratio and mode.
            viewModel?.apply { repository.updateMediaState() }
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Restores the full-screen window state when focus comes back, such as after a share
        // dialog, but not while the sheet is visible.
        if (hasFocus && (bottomSheetFragment?.isVisible != true)) {
            ViewUtils.setStatusBarColor(this, R.color.sushi_black)
            WindowUtils.clearLightStatusBar(this)
            window?.apply {
                setFullScreenWindowFlags(this)
                addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            }
        }
    }
}
