/*
 * Shows one rail item as either a rounded image or an inline video, picked by the media type
 * string. setData empties the inner container and rebuilds its content. For video it binds a
 * pre-inflated controls layout, creates a fresh controls view model, routes its tracking callbacks
 * to the weakly held interaction listener and prepares playback against the parent's container.
 * The item and view model are kept in fields so lifecycle calls can act on them later: onPause
 * releases and rebinds, and detaching pauses.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.vallavo

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.snippet.types.LifecycleCallbacks
import app.ui.animation.DataReceiver
import app.core.state.AppBridgeHolder
import app.ui.binding.VideoControlsBinding
import app.ui.kit.core.snippets.views.imagetext.vallavo.ItemInteractionListener
import app.ui.kit.core.snippets.views.imagetext.vallavo.ParentChildInteractor
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.VideoSelectiveControlsType1VM
import app.video.controls.ui.ViewControlsAnimator
import app.vendor.common.text.format.utils.resolveText
import com.zomato.ui.lib.R
import com.zomato.ui.lib.atom.ZRoundedImageView
import com.zomato.ui.lib.data.image.ImageData
import com.zomato.ui.lib.data.video.NetworkVideoData
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.BaseVideoVM
import com.zomato.ui.lib.organisms.snippets.video.data.VideoSelectiveControlsType1Data
import com.zomato.ui.lib.organisms.snippets.video.toro.widget.Container
import com.zomato.ui.lib.organisms.snippets.video.utils.DefaultToroPlayerImplementation
import com.zomato.ui.lib.organisms.snippets.video.utils.VideoPreferences
import com.zomato.ui.lib.utils.getPixelOffset
import com.zomato.ui.lib.utils.setImageDataOrHide
import java.lang.ref.WeakReference

class ZVallaVoSnippetItemTypeI @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    val interaction: WeakReference<ItemInteractionListener>?,
    val parentChildInteractor: WeakReference<ParentChildInteractor>?
) :
    FrameLayout(context, attrs, defStyleAttr, defStyleRes), DataReceiver<RailItemsData?>,
    LifecycleCallbacks {
    /**
     * Video layout inflated once in init and reused on every video bind. It is removed from and
     * re-added to the container each time.
     */
    private val railItemView: View
    /**
     * Last bound item, kept so onPause can bind it again. It is stored even when null or of an
     * unhandled media type.
     */
    private var railItem: RailItemsData? = null
    val view: View
        get() = railItemView

    /**
     * Set only by the video branch of setData. onPause and onDetachedFromWindow act on whatever
     * model it last held.
     */
    private var videoViewModel: BaseVideoVM? = null

    override fun onDestroy() {
    }

    override fun onResume() {
    }

    override fun onStart() {
    }

    // Releases the player and binds the current item again so the media view is rebuilt.
    override fun onPause() {
        videoViewModel?.releasePlayer()
        setData(railItem)
    }

    override fun onStop() {
    }

    /**
     * Only pauses here. Releasing the player is left to onPause.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        videoViewModel?.pauseVideo()
    }

    override fun setData(data: RailItemsData?) {
        this.railItem = data
        // A null item, or a media type other than "image" or "video", leaves the container's
        // current children in place.
        data?.also { item ->

            when (item.media?.type) {
                "image" -> {
                    // Clearing first keeps only one image or video view in the container when the
                    // same view is bound again.
                    findViewById<FrameLayout>(R.id.container)?.removeAllViews()
                    val data = item.media?.mediaData as? ImageData
                    val imageAtom =
                        ZRoundedImageView(context).apply {
                            // The listener is looked up on each click, so once it has been garbage
                            // collected, clicks do nothing.
                            setOnClickListener {
                                interaction?.get()?.onItemClicked(item)
                            }
                        }
                    imageAtom.setImageDataOrHide(data, 1.8f)
                    findViewById<FrameLayout>(R.id.container)?.addView(imageAtom)
                }
                "video" -> {
                    findViewById<FrameLayout>(R.id.container)?.removeAllViews()
                    // If the media data is not a NetworkVideoData, the container stays empty
                    // because it was already cleared.
                    val data = item.media?.mediaData as? NetworkVideoData

                    data?.let {
                        // These flags are written onto the shared data object before it is wrapped
                        // and handed to setItem.
                        data.fullScreenVideoConfig?.forceFullScreen = 1
                        data.fullScreenVideoConfig?.showSeekbar = 1
                        data.fullScreenVideoConfig?.expandable = 0
                        DataBindingUtil.bind<VideoControlsBinding>(railItemView)?.apply {

                            shutterView?.visibility = View.GONE
                            // The old model is released and dropped before the new one is built, so a failed
                            // bind leaves no stale player reference for onPause or
                            // onDetachedFromWindow to act on.
                            videoViewModel?.releasePlayer()
                            videoViewModel = null
                            // Gets both the weak reference and the listener resolved at bind time.
                            // The latter is a strong reference for the life of this model.
                            val videoControlsType =
                                VideoSelectiveControlsType1VM(
                                    this,
                                    interaction,
                                    interaction?.get()
                                )
                            videoControlsType.controlsAnimator =
                                ViewControlsAnimator(
                                    overlay = controlsContainer,
                                    rewindIcon = rewindButton,
                                    forwardIcon = forwardButton
                                )
                            videoViewModel = videoControlsType
                            videoControlsType.setItem(
                                VideoSelectiveControlsType1Data(
                                    data
                                )
                            )

                            videoControlsType.setPlaybackListener { type, s, s2, s3, s4 ->
                                interaction?.get()?.trackPlay(type, s, s2, s3, s4)
                            }

                            videoControlsType.setProgressListener { videoBaseData, duration, currentPosition, isSeeking, isManual ->
                                interaction?.get()
                                    ?.trackPause(
                                        videoBaseData,
                                        duration,
                                        currentPosition,
                                        isSeeking,
                                        isManual
                                    )
                            }

                            videoControlsType.setFullscreenAction {
                                interaction?.get()?.trackError(it)
                            }
                            // The sound state reported comes from the global VideoPreferences when
                            // the toggle fires, not from the callback arguments.
                            videoControlsType.setSoundToggleListener { videoBaseData, isManual ->
                                interaction?.get()
                                    ?.trackSoundToggle(
                                        videoBaseData,
                                        VideoPreferences.isSoundEnabled,
                                        isManual
                                    )
                            }
                            videoControlsType.setStartTrackingListener { videoBaseData, stallTime, resolution ->
                                interaction?.get()
                                    ?.trackVideoLag(videoBaseData, stallTime, resolution)
                            }

                            // Must be assigned before prepare below, which reaches the player
                            // through videoViewModel.playerView.
                            videoControlsType.playerView =
                                DefaultToroPlayerImplementation(
                                    videoBinding.playerView,
                                    videoControlsType
                                )

                            // Playback is prepared only when the parent exposes its recycler
                            // container as a Container. Otherwise this step is skipped.
                            val rv =
                                parentChildInteractor?.get()?.rvContainer as? Container
                            if (rv != null) {
                                videoViewModel?.playerView?.prepare(rv, null)
                            }
                            videoControlsVm?.setPlaybackEnabled(false)
                            setViewModel(videoControlsType)
                            titleView.visibility = View.VISIBLE
                            videoBinding?.playerView?.overlayFrameLayout?.visibility = View.GONE

                            // The title text is resolved through the app bridge. If no bridge is
                            // set, the title becomes null.
                            titleView.text =
                                AppBridgeHolder.bridge?.resolveText(data.title?.text)

                            videoControlsType.setLoading(true)

                            // Autoplay happens only on the first bind of an item. For example, the
                            // first setData plays and sets the flag to true. A rebind from onPause
                            // then finds it true, so the player is rebuilt but not started.
                            if (!item.isPlayedOnce) {
                                titleView.visibility = View.VISIBLE
                                videoControlsType.playVideo()
                                item.isPlayedOnce = true
                            }

                            // railItemView has no parent at this point, because either it was
                            // never added or removeAllViews detached it above.
                            findViewById<FrameLayout>(R.id.container).addView(railItemView)
                        }
                    }
                }
            }
        }
    }

    init {
        getPixelOffset(context, R.dimen.sushi_spacing_micro)
        // Inflated without attaching, so the video branch can add it to the container later.
        railItemView = LayoutInflater.from(context).inflate(
            R.layout.layout_video_selective_controls_rail_item,
            parent as? ViewGroup, false
        )
        // Supplies the R.id.container frame that both setData branches look up.
        inflate(context, R.layout.layout_info_rail_snippet_type_1_item, this)
    }

    companion object {}
}
