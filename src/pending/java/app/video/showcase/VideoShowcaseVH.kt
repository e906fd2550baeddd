package app.video.showcase

import android.view.View
import android.widget.LinearLayout
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import app.ui.binding.VideoControlsLayoutBinding
import app.video.feed.PlayerCallback
import app.video.marker.VideoPlayable
import com.zomato.ui.lib.R
import com.zomato.ui.lib.atom.ZRoundedImageView
import com.zomato.ui.lib.atom.ZTag
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.data.text.ZTagData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.organisms.snippets.video.toro.media.PlaybackInfo
import com.zomato.ui.lib.organisms.snippets.video.toro.widget.Container
import com.zomato.ui.lib.organisms.snippets.video.viewRenderer.videoshowcase.VideoShowcaseVHSendTrackingDataVMClosure
import com.zomato.ui.lib.organisms.snippets.video.viewRenderer.videoshowcase.VideoShowcaseVM
import com.zomato.ui.lib.organisms.snippets.video.viewRenderer.videoshowcase.ZVideoShowcaseSnippetData
import com.zomato.ui.lib.snippets.RatingSnippetItem
import com.zomato.ui.lib.utils.addHorizontalSubtitles
import com.zomato.ui.lib.utils.getPixelOffset
import com.zomato.ui.lib.utils.setImageDataOrHideDefault
import com.zomato.ui.lib.utils.setStrokedBackgroundDefault
import com.zomato.ui.lib.utils.setZImageDataOrHideDefault
import com.zomato.ui.lib.utils.setZTextDataDefault
import ui.rv.snap.BaseViewHolder
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicReference
import kotlin.math.rint

class VideoShowcaseVH(
    val view: View,
    videoSnippetBinding: VideoControlsLayoutBinding,
    val videoVM: VideoShowcaseVM,
    val toroPlayerImplementation: PlayerCallback,
    val clickListenerRef: WeakReference<VideoShowcaseViewRenderer.VideoPlaybackInteraction>? = null,
) : BaseViewHolder<Any>(view, videoSnippetBinding, null), PlayerCallback, VideoPlayable {

    /**
     * Kept so that click handling and onBind can read the last bound data.
     */
    private var videoData: ZVideoShowcaseSnippetData? = null

    override fun setData(data: Any?) {
        // Any non-null value that is not ZVideoShowcaseSnippetData throws here.
        videoData = data as ZVideoShowcaseSnippetData?
        
        view.findViewById<ZTextView>(R.id.title).setZTextDataDefault(videoData?.title)

        view.findViewById<ZTextView>(R.id.subtitle1).setZTextDataDefault(videoData?.subtitle1)

        view.findViewById<ZRoundedImageView>(R.id.left_image).run {
            this.layoutParams.height = view.context.getPixelOffset(R.dimen.video_showcase_left_image_height)
            val aspectRatio: Float = videoData?.leftImage?.aspectRatio ?: DEFAULT_ASPECT_RATIO
            // Width follows height and aspect ratio; with the default 2.66, a height of 30 px
            // gives a width of 79 px after truncation.
            this.layoutParams.width = (this.layoutParams.height * aspectRatio).toInt()
        }
        view.findViewById<ZRoundedImageView>(R.id.left_image).setImageDataOrHideDefault(videoData?.leftImage)

        videoData?.image?.let {
            view.findViewById<ZRoundedImageView>(R.id.showcase_logo_image).setZImageDataOrHideDefault(videoData?.image)
        } ?: run {
            view.findViewById<ZRoundedImageView>(R.id.showcase_logo_image).visibility = View.GONE
        }

        // With null media the view model keeps the media set by an earlier bind.
        videoData?.media?.let {  videoVM.setItem(media = it) }

        // time of the last touch down, shared with the touch listener
        val clickTime = AtomicReference<Long?>(null)
        // The media id is the adapter position, so it changes when the row moves.
        val mediaId = adapterPosition.toString()
        val mediaUrl = videoData?.id
        val videoCheck = VideoShowcaseVHSendTrackingDataVMClosure(this)
        videoVM.apply {
            this.mediaId = mediaId
            this.mediaUrl = mediaUrl
            this.playableCheck = videoCheck
        }
        // The touch listener and the container click listener can both call handleClick.
        videoVM.setTouchListener(VideoTouchListener(this, clickTime))

        view.findViewById<CardView>(R.id.container)?.setOnClickListener(VideoClickListener(this))

        videoData?.ratingSnippetItemData?.takeIf { it.isNotEmpty() }?.let {
            view.findViewById<RatingSnippetItem>(R.id.ratingSnippet)?.visibility = View.VISIBLE
            view.findViewById<RatingSnippetItem>(R.id.ratingSnippet)?.bindRatingData(
                    ratingSnippetItemData = it
            )
        } ?: run {
            view.findViewById<RatingSnippetItem>(R.id.ratingSnippet)?.visibility = View.GONE
        }

        view.findViewById<CardView>(R.id.container)?.run {
            // With no context the stroke background is skipped.
            context ?: return@run
            val res = context.resources
            view.findViewById<CardView>(R.id.container).setStrokedBackgroundDefault(
                ContextCompat.getColor(context, R.color.sushi_white),
                context.getPixelOffset(R.dimen.res_card_corner_radius),
                ContextCompat.getColor(context, R.color.sushi_grey_300),
                rint(res.getDimension(R.dimen.dimen_point_five)).toInt()
            )
        }

        view.findViewById<ZTag>(R.id.topTag)?.setZTagDataWithVisibility(
            ZTagData.fromTagData(
                data = videoData?.topTag,
                defaultTextColor = R.color.sushi_black
            )
        )
        // A transparency of 0.3 gives alpha 0.7; with no value the tag is half transparent.
        view.findViewById<ZTag>(R.id.topTag)?.alpha = 1 - (videoData?.topTag?.transparency?.toFloat() ?: 0.5f)
        val padding: Int? = view.resources?.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
        view.findViewById<ZTag>(R.id.topTag)?.setPadding(padding ?: 0, 0, padding ?: 0, 0)

        // Cleared before every bind so subtitle views do not pile up when the holder is reused.
        view.findViewById<LinearLayout>(R.id.horizontal_subtitles).removeAllViews()
        val imageList = videoData?.horizontalSubtitles?.find { it.prefixImage != null }
        // The horizontal row is used only if at least one subtitle has a prefix image; otherwise
        // the plain subtitle is shown.
        val isVisible = imageList != null // to check if there are any images to show
        if(isVisible){
            view.findViewById<LinearLayout>(R.id.horizontal_subtitles).visibility = View.VISIBLE
            view.findViewById<ZTextView>(R.id.subtitle).visibility = View.GONE
            itemView.context.addHorizontalSubtitles(videoData?.horizontalSubtitles, view.findViewById<LinearLayout>(R.id.horizontal_subtitles), 22, R.color.sushi_grey_800)
        }else{
            view.findViewById<LinearLayout>(R.id.horizontal_subtitles).visibility = View.GONE
            view.findViewById<ZTextView>(R.id.subtitle).setZTextDataDefault(
                ZTextData.create(22, textData = videoData?.subtitle, color = R.color.sushi_grey_800)
            )
        }

    }

    override fun getPlayableData(): BaseVideoData? {
        return toroPlayerImplementation.getPlayableData()
    }

    override fun isPlaying(): Boolean {
        return toroPlayerImplementation.isPlaying()
    }

    override fun getPlayerView(): View? {
        return toroPlayerImplementation.getPlayerView()
    }

    /**
     * Always reports playable; the remaining player calls are passed on to
     * toroPlayerImplementation.
     */
    override fun isPlayable(): Boolean {
        return true
    }

    override fun getPlayerIndex(): Int {
        return toroPlayerImplementation.getPlayerIndex()
    }

    override fun pause() {
        return toroPlayerImplementation.pause()
    }

    override fun play() {
        return toroPlayerImplementation.play()
    }

    override fun setPlaybackInfo(playbackInfo: PlaybackInfo?) {
        return toroPlayerImplementation.setPlaybackInfo(playbackInfo)
    }

    override fun attach(container: Container, playbackInfo: PlaybackInfo?) {
        return toroPlayerImplementation.attach(container, playbackInfo)
    }

    override fun release() {
        return toroPlayerImplementation.release()
    }

    override fun detach(container: Container?) {
        return toroPlayerImplementation.detach(container)
    }

    override fun getPlaybackInfo(): PlaybackInfo? {
        return toroPlayerImplementation.getPlaybackInfo()
    }

    companion object {
        private const val DEFAULT_ASPECT_RATIO = 2.66f

        /**
         * The click callback always fires if the listener is still alive, but watch-time tracking
         * fires only once startWatchTime has been set.
         */
        fun handleClick(viewHolder: VideoShowcaseVH) {
            viewHolder.clickListenerRef?.get()?.onVideoShowcaseButtonClicked(viewHolder.videoData?.clickAction, viewHolder.videoData)
            // Elapsed milliseconds since watching began.
            val mlong: Long? = viewHolder.videoVM.data?.startWatchTime?.let { System.currentTimeMillis() - it }
            mlong?.let { viewHolder.clickListenerRef?.get()?.trackVideoShowcaseClicked(viewHolder.videoData?.trackingDataList, it) }
        }
    }


    override fun onBind() {
       this.toroPlayerImplementation.onBind()
       // Media is set again on rebind because onRecycle releases the player.
       this.videoData?.media?.let { videoVM.setItem(media = it) }
    }

    override fun onRecycle() {
        videoVM.releasePlayer()
    }
}
