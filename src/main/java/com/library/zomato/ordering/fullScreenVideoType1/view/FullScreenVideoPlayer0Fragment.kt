/*
 * Shows a full-screen video page as a recycler list, driven by a view model whose page, items,
 * sticky CTA and event streams are each handled by a separate observer object. onAttach resolves
 * the tracking listener, onCreateView inflates the binding and the sticky CTA holder, and
 * onViewCreated creates the view model, starts observing and builds the list. The view model also
 * observes the fragment's own lifecycle. When the page closes, buildResultIntent packs the video
 * URL and the latest playback position into an Intent for the caller.
 */
package com.library.zomato.ordering.fullScreenVideoType1.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.library.zomato.ordering.fullScreenVideoType1.data.models.FullScreenVideoPageData
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.library.zomato.ordering.databinding.FragmentFullScreenVideoBinding
import com.library.zomato.ordering.fullScreenVideoType1.domain.FullScreenVideoPlayer0ViewModel
import com.zomato.ui.android.baseClasses.BaseFragment
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.organisms.snippets.video.toro.media.PlaybackInfo
import com.zomato.ui.lib.utils.rv.adapter.UniversalAdapter
import app.fullscreen.stickycta.BackgroundColorProvider
import app.fullscreen.stickycta.FullScreenEventObserver
import app.fullscreen.stickycta.FullScreenItemsObserver
import app.fullscreen.stickycta.FullScreenPageObserver
import app.fullscreen.stickycta.FullScreenViewModelFactory
import app.fullscreen.stickycta.SpacingConfigurationProvider
import app.fullscreen.stickycta.StickyCtaObserver
import app.fullscreen.stickycta.StickyCtaViewHolder
import app.items.DropdownHeaderAdapter
import app.ui.animation.ConfigurableSpacingDecoration
import app.ui.rv.snippets.ImageTextType10Adapter
import app.ui.rv.snippets.ZButtonAdapter
import app.ui.rv.snippets.ZTextViewItemDelegate
import app.ui.recycler.decor.DividerItemDecoration
import app.video.feed.PlayerSelectorHolder
import app.video.toro.selector.NoOpMarker

class FullScreenVideoPlayer0Fragment : BaseFragment() {

    companion object {
        /** The page data travels in the arguments, where the view model factory reads it. */
        fun newInstance(pageData: FullScreenVideoPageData?): FullScreenVideoPlayer0Fragment =
            FullScreenVideoPlayer0Fragment().apply {
                // The key must match the one the factory reads; a null pageData still stores an
                // entry, with a null value.
                arguments = Bundle().apply { putParcelable("FullScreenVideoPageData", pageData) }
            }
    }

    /**
     * Set in onCreateView; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentFullScreenVideoBinding
    /**
     * Rebuilt with each new view, so it always wraps the current binding's sticky include.
     */
    var stickyController: StickyCtaViewHolder? = null

    /**
     * Assigned in onViewCreated; it is internal so that code elsewhere in the module can reach the
     * list's adapter.
     */
    internal lateinit var adapter: UniversalAdapter

    /**
     * Null when no parent or host implements TrackingCallbacks; every call goes through ?., so
     * events are then silently dropped.
     */
    var listener: TrackingCallbacks? = null

    /**
     * Null until onViewCreated runs; until then buildResultIntent returns an empty Intent.
     */
    var viewModel: FullScreenVideoPlayer0ViewModel? = null

    /**
     * Sink for playback analytics; the attach-video lambda classes forward to these methods from
     * the player's callbacks.
     */
    interface TrackingCallbacks {
        fun onClose()

        fun trackPlay(
            videoData: BaseVideoData,
            position: Long,
            currentResolution: Long,
            isPlaying: Boolean,
            containsVideo: Boolean
        )

        fun trackPause(
            videoData: BaseVideoData,
            position: Long,
            currentResolution: Long,
            isBuffering: Boolean,
            containsVideo: Boolean
        )

        fun trackError(
            videoData: BaseVideoData,
        )

        fun trackSoundToggle(
            videoData: BaseVideoData,
            isSound: Boolean,
            currentResolution: Long
        )

        fun trackVideoLag(
            videoData: BaseVideoData,
            bufferTime: Long,
            resolution: String
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The parent fragment, if any, takes the tracking callbacks; otherwise the host context does.
        var callback: Any? = context
        // A parent fragment wins even if it does not implement TrackingCallbacks, in which case
        // the host context is never tried.
        if (parentFragment != null) {
            callback = parentFragment
        }
        // The safe cast yields null instead of throwing when the chosen object is not a
        // TrackingCallbacks.
        listener = callback as? TrackingCallbacks
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentFullScreenVideoBinding.inflate(layoutInflater, container, false)
        stickyController = StickyCtaViewHolder(binding.stickyInclude)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Scoped to the fragment, so a re-created view gets the same view model instance back.
        viewModel = ViewModelProvider(
            this,
            FullScreenViewModelFactory(this)
        )[FullScreenVideoPlayer0ViewModel::class.java]
        viewModel?.let {
            // LifecycleRegistry ignores an observer that is already added, so a second
            // onViewCreated on the same fragment does not register it twice.
            lifecycle.addObserver(it)
            // All four observers use the fragment's view as lifecycle owner, so updates arrive only
            // while the view is at least started.
            it.pageDataLiveData.observe(viewLifecycleOwner, FullScreenPageObserver(it, this))
            it.itemsLiveData.observe(viewLifecycleOwner, FullScreenItemsObserver(this))
            it.stickyCtaLiveData.observe(viewLifecycleOwner, StickyCtaObserver(this))
            it.eventLiveData.observe(viewLifecycleOwner, FullScreenEventObserver(this))
        }

        // The header, image-text and button delegates receive the possibly null view model; the
        // text delegate does not.
        adapter = UniversalAdapter(
            listOf(
                DropdownHeaderAdapter(viewModel),
                ImageTextType10Adapter(viewModel),
                ZTextViewItemDelegate(),
                ZButtonAdapter(viewModel))
        )
        // Reset to expanded, with animation, each time a view is created, so a scrolled-away app
        // bar comes back.
        binding.appBarLayout.setExpanded(true, true)
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            itemAnimator = DefaultItemAnimator()
            adapter = this@FullScreenVideoPlayer0Fragment.adapter
            setCacheManager(NoOpMarker.NONE)
            // The selector is read from the holder at this moment; a later reassignment in
            // PlayerSelectorHolder does not reach this list.
            setPlayerSelector(PlayerSelectorHolder.playerSelector)
            // Decorations run in the order they are added, so dividers are handled before spacing
            // offsets.
            addItemDecoration(DividerItemDecoration(BackgroundColorProvider(this, this@FullScreenVideoPlayer0Fragment)))
            addItemDecoration(ConfigurableSpacingDecoration(SpacingConfigurationProvider(this@FullScreenVideoPlayer0Fragment)))
        }
        // Layout binding expressions see a null view model until this assignment.
        binding.viewModel = viewModel
    }

    /**
     * Example: with a video view model whose playerHelper is null, and no success data, the Intent
     * carries only a default PlaybackInfo, with no "url".
     */
    fun buildResultIntent(): Intent {
        return viewModel?.let {
            pickSnippetClass ->
            Intent().apply {
                // "url" is added only when the repository holds success data with video data and a
                // non-null URL.
                pickSnippetClass.repository.dataIfSuccess?.let {
                    pickSnippetPageData ->
                    pickSnippetPageData.videoData?.let {
                        if (it.url != null) {
                            putExtra("url", it.url)
                        }
                    }
                }
                pickSnippetClass.videoVM?.let {
                    // Falls back to a fresh PlaybackInfo when the helper or its latest info is
                    // null, so "playbackInfo" is always present whenever videoVM exists.
                    putExtra("playbackInfo", it.playerHelper?.getLatestPlaybackInfo() ?: PlaybackInfo())
                }
            }
        } ?: Intent()
    }
}
