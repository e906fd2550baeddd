/*
 * Renders a video snippet with a title, a description, an optional restaurant card, an optional
 * button and a share icon. setData turns the snippet into VideoSelectiveControlsType1Data and
 * sizes the video container from the screen width. It then binds the container to the injected
 * view model and registers listeners that forward playback, seek, play and pause events to
 * Interaction. Seek timestamps are kept in two fields and added into videoData.totalSeekTime. The
 * play and pause hooks stamp watch times on the data object they receive. videoViewModel must be
 * set before setData, because setData casts it to a non-null type.
 */
package com.zomato.ui.lib.organisms.snippets.video.customViews

import android.animation.AnimatorInflater
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

import com.zomato.ui.lib.R
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.text.ZImageData
import com.zomato.ui.lib.data.text.ZTagData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.VideoSelectiveControlsType1VM
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.organisms.snippets.video.data.VideoSelectiveControlsType1Data
import com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoTextSnippetDataType2
import com.zomato.ui.lib.snippets.RatingSnippetItemData
import com.zomato.ui.lib.uitracking.TrackingData
import com.zomato.ui.lib.utils.getScreenWidth
import com.zomato.ui.lib.utils.setZImageDataWithPlaceholder
import com.zomato.ui.lib.utils.setZTextDataDefault

import app.video.controls.ui.VideoPlaybackListener
import app.ui.animation.DataReceiver
import com.zomato.ui.lib.databinding.LayoutVideoSelectiveControlsType2Binding
import app.ui.callbacks.DeeplinkListener
import app.core.state.AppBridgeHolder
import com.zomato.ui.lib.organisms.snippets.video.utils.cache.VideoCacheHolder


/**
 * setData from DataReceiver is the only entry point; interaction and videoViewModel are mutable
 * vars, so a host can supply them after construction but before binding.
 */
class ZVideoTextSnippetType2 @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: Interaction? = null,
    var videoViewModel: VideoSelectiveControlsType1VM? = null
) : LinearLayout(ctx, attrs, defStyleAttr), DataReceiver<VideoTextSnippetDataType2?> {
    // The views of the inflated layout, looked up by id.
    private val layoutVideoIncludeId: android.widget.FrameLayout get() = findViewById(R.id.layoutVideoIncludeId)
    /**
     * Each view is a getter, so findViewById runs again on every access rather than being cached.
     */
    private val title: com.zomato.ui.lib.atom.ZTextView get() = findViewById(R.id.title)
    private val description: com.zomato.ui.lib.atom.ZTextView get() = findViewById(R.id.description)
    private val button: com.zomato.ui.lib.atom.ZButton get() = findViewById(R.id.button)
    private val shareButton: com.zomato.ui.lib.atom.ZIconFontTextView get() = findViewById(R.id.shareButton)
    private val resCard: androidx.cardview.widget.CardView get() = findViewById(R.id.resCard)
    private val resImage: com.zomato.ui.lib.atom.ZRoundedImageView get() = findViewById(R.id.resImage)
    private val resRating: com.zomato.ui.lib.atom.ZTag get() = findViewById(R.id.resRating)
    private val resTitle: com.zomato.ui.lib.atom.ZTextView get() = findViewById(R.id.resTitle)
    private val resSubtitle: com.zomato.ui.lib.atom.ZTextView get() = findViewById(R.id.resSubtitle)
    private val ratingViewHorizontal: com.zomato.ui.lib.snippets.RatingSnippetItem get() = findViewById(R.id.ratingViewHorizontal)


    /**
     * The listeners read this.snippetData when an event fires, so a later setData changes the
     * tracking lists those earlier registrations report.
     */
    var snippetData: VideoTextSnippetDataType2? = null
    /**
     * Rebuilt on every setData; the seek-end listener accumulates totalSeekTime into whichever
     * instance is current.
     */
    var videoData: BaseVideoData? = null
    val binding: LayoutVideoSelectiveControlsType2Binding

    /**
     * Set by seekStartListener; the seek-end handler subtracts it from seekEndTime.
     */
    private var seekStartTime: Long = 0L
    private var seekEndTime: Long = 0L

    init {
        // The layout must be inflated first, because layoutVideoIncludeId looks up its view inside
        // that inflated layout.
        View.inflate(context, R.layout.layout_video_text_snippet_type_2, this)
        // The binding is attached to the included frame, not to this view's root.
        binding = LayoutVideoSelectiveControlsType2Binding.bind(layoutVideoIncludeId)
    }

    /**
     * The host implements this and receives both playback events and deeplink events.
     */
    interface Interaction : VideoPlaybackListener, DeeplinkListener {
        fun onVideoPlayed(
            trackingDataList: List<TrackingData>?,
            cleverTapTrackingDataList: List<TrackingData>?,
            seekbarData: ZExoSeekbar.SeekbarData?
        )
        fun onVideoPaused(
            trackingDataList: List<TrackingData>?,
            cleverTapTrackingDataList: List<TrackingData>?
        )
        fun onVideoStarted(trackingDataList: List<TrackingData>?)
        fun onTrackingStarted(trackingDataList: List<TrackingData>?)
        fun onResolutionChanged(
            trackingDataList: List<TrackingData>?,
            seekTime: Long,
            resolution: String?
        )
        fun onVideoBuffered(trackingDataList: List<TrackingData>?, bufferingTime: Long)
        fun onVideoEnded(
            trackingDataList: List<TrackingData>?,
            seekbarData: ZExoSeekbar.SeekbarData?,
            watchTime: Long,
            seekTime: Long
        )
        fun onButtonClicked(actionItemData: ActionItemData?)
        fun onSnippetAction(snippetData: VideoTextSnippetDataType2?, seekbarData: ZExoSeekbar.SeekbarData?)
        fun onTrackingUpdated(
            trackingDataList: List<TrackingData>?,
            cleverTapTrackingDataList: List<TrackingData>?
        )
    }

    override fun setData(snippetData: VideoTextSnippetDataType2?) {
        // A null snippet is ignored, leaving every view and listener from the previous bind in
        // place.
        if (snippetData == null) return
        this.snippetData = snippetData

        videoData = VideoSelectiveControlsType1Data().apply {
            setFrom(snippetData.video)
            // Autoplay and mute are forced on only when the source data carries a config;
            // fullscreen and rounded corners are always off here.
            snippetVideoConfig?.apply {
                autoplay = 1
                showMute = 1
            }
            isFullscreen = false
            makeCornersRounded = false
        }
        binding.videoSnippetParent.apply {
            val layoutParams = this.layoutParams
            (layoutParams as? LinearLayout.LayoutParams)?.let { params ->
                params.height = (this@ZVideoTextSnippetType2.context.getScreenWidth().toFloat() / (videoData?.aspectRatio ?: 0.5625f)).toInt()
                this.layoutParams = params
            }
        }

        videoViewModel?.setItem(videoData)
        // The cast throws when videoViewModel is null, so the ?. calls after it only matter when
        // this line has not thrown.
        binding.viewModel = videoViewModel as VideoSelectiveControlsType1VM
        videoViewModel?.videoViewCallback = ZVideoTextSnippetType2SetupVideoViewClosure2(this)

        if (snippetData.restaurant == null) {
            resCard.visibility = View.GONE
        } else {
            resCard.visibility = View.VISIBLE
            // The card scales on press through a state-list animator; it is reloaded on every
            // bind.
            resCard.stateListAnimator = AnimatorInflater.loadStateListAnimator(resCard.context, R.animator.scale_animator)
            resCard.setOnClickListener(ResCardClickListener(this))
            resImage.setZImageDataWithPlaceholder(ZImageData.fromImageData(snippetData.restaurant?.image))
            resRating.setZTagData(ZTagData.fromTagData(snippetData.restaurant?.rating))
            // Rating snippets are shown only when the list is non-null and non-empty.
            setUpRatingView(snippetData.restaurant?.ratingSnippets)
            resTitle.setZTextDataDefault(
                ZTextData.create(
                    textAppearanceType = 25,
                    data = snippetData.restaurant?.title,
                    textColorAttr = android.R.attr.textColorPrimary
                )
            )
            resSubtitle.setZTextDataDefault(
                ZTextData.create(
                    textAppearanceType = 13,
                    data = snippetData.restaurant?.subtitle1,
                    textColorAttr = android.R.attr.textColorPrimary
                )
            )
        }

        title.setZTextDataDefault(
            ZTextData.create(
                textAppearanceType = 35,
                data = snippetData.title,
                textColorAttr = android.R.attr.textColorPrimary
            )
        )
        // Text is replaced by the bridge's version; without a registered bridge it is cleared
        title.text = AppBridgeHolder.bridge?.let {
            // A null title text is passed as an empty string, so the bridge always receives a
            // non-null value.
            it.buildStyledText(snippetData.title?.text ?: "", null, null, null, null)
        }
        description.setZTextDataDefault(
            ZTextData.create(
                textAppearanceType = 13,
                data = snippetData.description,
                textColorAttr = android.R.attr.textColorSecondary
            )
        )
        // The description follows the same bridge rule as the title and keeps the secondary text
        // colour set just above.
        description.text = AppBridgeHolder.bridge?.let {
            it.buildStyledText(snippetData.description?.text ?: "", null, null, null, null)
        }

        if (snippetData.button == null) {
            button.visibility = View.GONE
        } else {
            button.visibility = View.VISIBLE
            // The button is bound and given a click listener only when button data exists;
            // otherwise it is hidden.
            button.setDataWithDefaults(snippetData.button)
            button.setOnClickListener(ButtonClickListener(this))
        }

        // The share icon depends on the video's shareData, not on any top-level snippet field.
        if (snippetData.video?.shareData != null) {
            shareButton.visibility = View.VISIBLE
            shareButton.setOnClickListener(ShareButtonClickListener(this))
        } else {
            shareButton.visibility = View.GONE
        }

        // The flag lives on the data object, so onTrackingStarted fires once per snippet even when
        // the same data is bound again.
        if (snippetData.isTracked.not()) {
            snippetData.isTracked = true
            interaction?.onTrackingStarted(snippetData.trackingDataList)
        }

        // Entering fullscreen is reported as onVideoStarted.
        videoViewModel?.setFullscreenAction {
            interaction?.onVideoStarted(this.snippetData?.trackingDataList)
        }
        // Each play passes the view model's current seekbarState along with both tracking lists.
        videoViewModel?.setVideoPlayListener { _, _ ->
            interaction?.onVideoPlayed(
                this.snippetData?.trackingDataList,
                this.snippetData?.cleverTapTrackingDataList,
                videoViewModel?.seekbarState
            )
        }
        // Only the seek time and resolution from this listener are forwarded; its first argument
        // is dropped.
        videoViewModel?.setStartTrackingListener { _, seekTime, resolution ->
            interaction?.onResolutionChanged(this.snippetData?.trackingDataList, seekTime, resolution)
        }

        videoViewModel?.seekStartListener = {
            seekStartTime = System.currentTimeMillis()
        }

        videoViewModel?.seekEndListener = {
            seekEndTime = System.currentTimeMillis()
            videoData?.let {
                // Each seek adds its own duration to the running total, e.g. start 1000, end 1600
                // and a prior total of 200 give 800.
                it.totalSeekTime = seekEndTime - seekStartTime + it.totalSeekTime
            }
        }

        // The play time is stamped on the data passed in; nothing happens when that data is null.
        videoViewModel?.actionPlay = {
            it?.startWatchTime = System.currentTimeMillis()
        }
        videoViewModel?.actionPause = { data ->
            if (data != null) {
                data.endWatchTime = System.currentTimeMillis()
                // The buffer total is reported before onVideoEnded, which uses the same value.
                interaction?.onVideoBuffered(this.snippetData?.trackingDataList, data.totalBufferTime)
                // Watch time is the end time minus the start, seek and buffer times, e.g. 40000 −
                // (10000 + 2000 + 3000) = 25000 ms. The last argument is the contentSizeMap entry
                // for the url, or 0L when the url is null or has no entry.
                interaction?.onVideoEnded(
                    this.snippetData?.trackingDataList,
                    videoViewModel?.seekbarState,
                    data.endWatchTime - (data.startWatchTime + data.totalSeekTime + data.totalBufferTime),
                    data.url?.let { VideoCacheHolder.contentSizeMap[it] } ?: 0L
                )
                // Runs only after every value above has been read for the callbacks.
                data.clearVideoSession()
            }
        }
    }

    private fun setUpRatingView(ratings: List<RatingSnippetItemData>?) {
        // A null or empty list hides the horizontal rating row; otherwise the row is shown and
        // bound with a null second argument.
        ratings?.takeIf { it.isNotEmpty() }?.let {
            ratingViewHorizontal?.visibility = View.VISIBLE
            ratingViewHorizontal?.bindRatingData(it, null)
        } ?: run {
            ratingViewHorizontal?.visibility = View.GONE
        }
    }

}
