/*
 * Renders showcase snippet items. Each holder gets a controls binding, a VideoShowcaseVM wired to
 * the overlay and seek buttons, and a DefaultToroPlayerImplementation over the player view, with
 * the interaction held only weakly. Lifecycle states sent later as rebind payloads then play or
 * pause that holder's video.
 */
package app.video.showcase

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import app.rv.holders.DataBindingRenderer
import f.b.b.a.tracking.TrackingHolder
import app.ui.binding.VideoControlsLayoutBinding
import com.zomato.ui.lib.R
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.organisms.snippets.video.utils.DefaultToroPlayerImplementation
import com.zomato.ui.lib.organisms.snippets.video.viewRenderer.videoshowcase.VideoShowcaseVM
import com.zomato.ui.lib.organisms.snippets.video.viewRenderer.videoshowcase.VideoShowcaseVRCreateViewHolderClosure
import com.zomato.ui.lib.organisms.snippets.video.viewRenderer.videoshowcase.ZVideoShowcaseSnippetData
import com.zomato.ui.lib.uitracking.TrackingData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import java.lang.ref.WeakReference
import ui.rv.snap.BaseViewHolder

class VideoShowcaseViewRenderer(var playbackInteraction: VideoPlaybackInteraction? = null) :
    DataBindingRenderer<ZVideoShowcaseSnippetData>(ZVideoShowcaseSnippetData::class.java) {

    /**
     * Adds button-click and tracking hooks on top of completion, so any non-null instance also
     * passes the completion check in createViewHolder.
     */
    interface VideoPlaybackInteraction : VideoCompletionListener {
        fun onVideoShowcaseButtonClicked(actionData: ActionItemData, item: ZVideoShowcaseSnippetData)
        fun trackVideoShowcaseClicked(trackingData: List<TrackingData>, timeStamp: Long)
    }
    interface VideoCompletionListener {
        fun onVideoCompleted(videoId: String, videoUrl: String)
    }

    override fun createViewHolder(parent: ViewGroup): VideoShowcaseVH {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_video_showcase, parent, false)
        // The inflated layout must contain a bindable layoutVideoIncludeId view, or the !! throws.
        val videoControlsLayoutBinding = DataBindingUtil.bind<VideoControlsLayoutBinding>(view.findViewById(R.id.layoutVideoIncludeId))!!

        // Since VideoPlaybackInteraction extends VideoCompletionListener, this is a weak reference
        // for any non-null playbackInteraction and null otherwise.
        val videoInteraction = if (playbackInteraction is VideoCompletionListener) WeakReference(
            playbackInteraction as VideoCompletionListener
        ) else null
        val viewModel = VideoShowcaseVM(
            videoControlsLayoutBinding.controlsContainer, videoControlsLayoutBinding.rewindButton,
            videoControlsLayoutBinding.forwardButton, listenerRef = videoInteraction)

        val toroImplementation = DefaultToroPlayerImplementation(
            videoControlsLayoutBinding.videoBinding.playerView, viewModel)

        // The player order is attached only after the holder exists, because the closure
        // wraps the holder itself.
        return VideoShowcaseVH(view, videoControlsLayoutBinding, viewModel, toroImplementation, WeakReference(playbackInteraction)).apply {
            toroImplementation.playerOrderLambda = VideoShowcaseVRCreateViewHolderClosure(this)
            videoControlsLayoutBinding.viewModel = viewModel
        }
    }

    override fun getClickView(view: View): View? {
        // Clicks are taken from the root of the view's hierarchy rather than the passed view.
        return view?.rootView
    }

    override fun getTrackingDataProvider(data: ZVideoShowcaseSnippetData): TrackingHolder {
        // The snippet data itself serves as the TrackingHolder.
        return data
    }

    override fun rebindView(
        data: ZVideoShowcaseSnippetData,
        holder: RecyclerView.ViewHolder?,
        payloads: MutableList<Any>
    ) {
        super.rebindView(data, holder, payloads)
        payloads.forEach {
            // Payloads that are not lifecycle states, and holders of other types, are skipped.
            if (it is Lifecycle.State && holder is VideoShowcaseVH) {
                // RESUMED is tested first because a RESUMED state also passes the STARTED test;
                // STARTED alone pauses, and lower states do nothing. Several state payloads act in
                // list order.
                when {
                    it.isAtLeast(Lifecycle.State.RESUMED) -> {
                        holder.videoVM.playVideo()
                    }
                    it.isAtLeast(Lifecycle.State.STARTED) -> {
                        holder.videoVM.pauseVideo()
                    }
                }
            }
        }
    }
}
