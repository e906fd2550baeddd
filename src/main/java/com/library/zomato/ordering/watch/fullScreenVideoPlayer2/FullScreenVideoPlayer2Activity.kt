/*
 * Shows a playlist of video snippets as a full-screen vertical list, where one item plays at a
 * time and the rest stay paused. onCreate sets up the window and forces sound on. It then wires
 * the back and share buttons and configures the list's cache manager, player selector and spacing.
 * Next it gets a PlaylistViewModel, attaches one observer per LiveData stream, and asks the
 * repository to reload the playlist. The sound setting is restored on back press, using a flag
 * that survives recreation through the saved state.
 */
package com.library.zomato.ordering.watch.fullScreenVideoPlayer2

import com.zomato.ui.lib.atom.ZIconFontTextView
import android.animation.AnimatorInflater
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.R
import com.library.zomato.ordering.watch.VideoV14EventsTracker
import com.library.zomato.ordering.watch.VideoV14EventsTrackerTrackPlayer2PlaylistShareButtonTapClosure
import com.library.zomato.ordering.watch.WatchUtils
import com.zomato.commons.network.Resource
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.lib.organisms.snippets.video.customViews.ZVideoTextSnippetType2
import com.zomato.ui.lib.organisms.snippets.video.utils.VideoPreferences
import com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoTextSnippetDataType2
import com.zomato.ui.lib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.lib.utils.setFullScreenWindowFlags
import app.playlist.watch.BackClickListener
import app.playlist.watch.NextEpisodeObserver
import app.playlist.watch.NitroOverlayObserver
import app.playlist.watch.PageTitleObserver
import app.playlist.watch.Player2ViewModelFactory
import app.playlist.watch.PlaylistViewModel
import app.playlist.watch.PositionObserver
import app.playlist.watch.ShareClickObserver
import app.playlist.watch.SnippetListObserver
import app.playlist.watch.ToastMessageObserver
import app.utils.ResourceHelper
import app.ui.base.BaseActivity
import app.ui.WindowUtils
import com.zomato.ui.lib.organisms.snippets.video.utils.cache.VideoCacheHolder
import video.snippet.VideoTextSnippetType2Renderer
import app.video.feed.PlayerCallback
import app.video.feed.PlayerSelectorHolder
import com.zomato.ui.lib.organisms.snippets.video.toro.widget.Container
import app.ui.animation.ConfigurableSpacingDecoration
import java.lang.ref.WeakReference

class FullScreenVideoPlayer2Activity : BaseActivity() {
    /**
     * Each of these getters calls findViewById on every access and caches nothing, so they only
     * return views after setContentView has run in onCreate.
     */
    val rv: Container
        get() = findViewById(R.id.rv)
    val backButton: ZIconFontTextView
        get() = findViewById(R.id.backButton)
    val shareButton: ZIconFontTextView
        get() = findViewById(R.id.shareButton)

    /**
     * Built on first access, and it captures pageViewModel as it is at that moment. If it were
     * touched before onCreate assigns the view model, the renderer would hold a weak reference to
     * null for the adapter's lifetime.
     */
    internal val adapter by lazy {
        UniversalAdapter(
            listOf(
                VideoTextSnippetType2Renderer(
                    WeakReference(pageViewModel as? ZVideoTextSnippetType2.Interaction)
                )
            )
        )
    }

    /** The view of this screen with the given id (the observers look views up through here). */
    fun getCachedView(id: Int): View? = findViewById(id)

    /**
     * Null until onCreate fetches it from ViewModelProvider, so every use goes through safe calls.
     */
    var pageViewModel: PlaylistViewModel? = null
    /**
     * Read at construction, before onCreate forces sound on, and carried across recreation, so it
     * records whether sound was off when this screen first opened.
     */
    var resetPreferenceOnExit = !VideoPreferences.isSoundEnabled()

    /**
     * The value -1 matches no adapter position, so the first updatePlayback call with any real
     * index always goes through.
     */
    internal var currentPosition = -1

    /**
     * Smooth scrolls land the target item's top at the top of the list, instead of scrolling only
     * until it becomes visible.
     */
    internal val layoutManager = object : LinearLayoutManager(this) {
        override fun smoothScrollToPosition(
            recyclerView: RecyclerView?,
            state: RecyclerView.State?,
            position: Int
        ) {
            val smoothScroller: RecyclerView.SmoothScroller =
                object : LinearSmoothScroller(recyclerView?.context) {
                    override fun getVerticalSnapPreference(): Int {
                        return SNAP_TO_START
                    }
                }
            smoothScroller.targetPosition = position
            startSmoothScroll(smoothScroller)
        }
    }

    /**
     * Plays the holder at the given index and pauses every other laid-out holder that implements
     * PlayerCallback. findViewHolderForAdapterPosition returns null for items that are not laid
     * out, so those are skipped. For example, going from 2 to 3 plays holder 3 and pauses holders
     * 0, 1, 2 and 4 if they are attached.
     */
    fun updatePlayback(currentActiveItem: Int) {
        // The index is stored before the loop, so a repeat call with the same index returns at
        // once, even if its holder was not laid out the first time.
        if (currentPosition == currentActiveItem) return
        currentPosition = currentActiveItem
        val itemCount = adapter.itemCount
        for (i in 0 until itemCount) {
            if (i == currentActiveItem) {
                val viewHolderForAdapterPosition = rv.findViewHolderForAdapterPosition(i)
                (viewHolderForAdapterPosition as? PlayerCallback)?.play()
            } else {
                val viewHolderForAdapterPosition = rv.findViewHolderForAdapterPosition(i)
                (viewHolderForAdapterPosition as? PlayerCallback)?.pause()
            }
        }
    }

    companion object {
        /**
         * A HashMap is Serializable, so the map travels as a serializable extra under
         * "queryParams", and a null map is accepted.
         */
        fun createIntent(context: Context, queryParams: HashMap<String, String>?): Intent {
            return Intent(context, FullScreenVideoPlayer2Activity::class.java).apply {
                putExtra("queryParams", queryParams)
            }
        }
    }

    /**
     * Sound is switched back off only if it was off when the screen first opened and is on now.
     * finish() is called directly instead of the default back handling.
     */
    override fun onBackPressed() {
        if (VideoPreferences.isSoundEnabled() && resetPreferenceOnExit) {
            VideoPreferences.setSoundEnabled(false)
        }
        finish()
    }

    /**
     * Without this, a recreated instance would read the preference that onCreate had already
     * forced on. For example, sound off at open sets the flag to true; after rotation the new
     * instance would compute false, but restoring here gives true again.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("resetPreferenceOnExit", resetPreferenceOnExit)
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        // The status bar colour and window flags are applied before super.onCreate and
        // setContentView, so the screen starts full screen, dark and kept awake.
        ViewUtils.setStatusBarColor(this, R.color.sushi_black)
        WindowUtils.clearLightStatusBar(this)
        window?.apply {
            setFullScreenWindowFlags(this)
            addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }

        super.onCreate(savedInstanceState)
        ViewUtils.setupWindow(window)
        setContentView(R.layout.activity_full_screen_video_player2)
        savedInstanceState?.let {
            resetPreferenceOnExit = it.getBoolean("resetPreferenceOnExit", resetPreferenceOnExit)
        }

        // This must come after the flag is restored, so the restored value reflects the sound
        // state from before this screen forced it on.
        VideoPreferences.setSoundEnabled(true) //enabling sound for this player

        backButton.stateListAnimator = AnimatorInflater.loadStateListAnimator(this, R.animator.scale_animator)
        backButton.setOnClickListener(BackClickListener(this))

        shareButton.stateListAnimator = AnimatorInflater.loadStateListAnimator(this, R.animator.scale_animator)
        shareButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // The callback gets the chosen platform. A tracking event is queued only if the
                // playlist load reached SUCCESS, using the first result's tracking list when its
                // snippet data is a VideoTextSnippetDataType2, and null otherwise.
                WatchUtils.share(
                    this@FullScreenVideoPlayer2Activity,
                    pageViewModel?.getShareData()?.sharableText
                ) { platform ->
                    pageViewModel?.let { viewModel ->
                        if (viewModel.repository.playlistLiveData.value.status == Resource.Status.SUCCESS) {
                            // This is a cast, not a check: a non-null value of another type throws
                            // ClassCastException, while null gives a null list.
                            val data = viewModel.repository.playlistLiveData.value.data as PlaylistData?
                            val uniqueTrackingData = data?.results?.getOrNull(0)?.snippetData?.let {
                                (it as? VideoTextSnippetDataType2)?.trackingDataList
                            }
                            VideoV14EventsTracker.executeAsync(
                                VideoV14EventsTrackerTrackPlayer2PlaylistShareButtonTapClosure(
                                    uniqueTrackingData,
                                    platform
                                )
                            )
                        }
                    }
                }
            }
        })

        rv.apply {
            layoutManager = this@FullScreenVideoPlayer2Activity.layoutManager
            rv.setCacheManager(VideoCacheHolder.cacheManager)
            rv.setPlayerSelector(PlayerSelectorHolder.playerSelector)
            rv.addItemDecoration(
                ConfigurableSpacingDecoration(object :
                    ConfigurableSpacingDecoration.SpacingProvider {
                    override fun getSpacingConfiguration(
                        position: Int,
                        child: View,
                        parent: RecyclerView
                    ): SpacingConfiguration {
                        return object : SpacingConfiguration {
                            /**
                             * Bottom spacing is read from resources on every getter call and
                             * applies to every position.
                             */
                            override val bottomSpacing: Int get() {
                                return ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_extra)
                            }

                            override val topSpacing: Int get() = Int.MIN_VALUE

                            override val leftSpacing: Int get() = Int.MIN_VALUE

                            override val rightSpacing: Int get() = Int.MIN_VALUE
                        }
                    }
                }
                )
            )
        }

        // ViewModelProvider keeps the same instance across configuration changes, so the factory
        // only builds a new one when none is stored for this activity.
        pageViewModel = ViewModelProvider(this, Player2ViewModelFactory(this))
            .get(PlaylistViewModel::class.java)

        // With the activity as lifecycle owner, each observer only gets updates while the screen
        // is started and is removed when it is destroyed.
        pageViewModel?.overlayData?.observe(this, NitroOverlayObserver(this))
        pageViewModel?.titleData?.observe(this, PageTitleObserver(this))
        pageViewModel?.itemsData?.observe(this, SnippetListObserver(this))
        pageViewModel?.activeIndexData?.observe(this, PositionObserver(this))
        pageViewModel?.videoEndedEvent?.observe(this, NextEpisodeObserver(this))
        pageViewModel?.deeplinkEvent?.observe(this, ToastMessageObserver(this))
        pageViewModel?.seekbarEvent?.observe(this, ShareClickObserver(this))

        // This runs after the observers are attached; LiveData would deliver the latest value to
        // them on start in any case.
        pageViewModel?.repository?.refreshPlaylist()
    }

}
