/*
 * Binds a video showcase card. bind fills text, images, tag, rating and subtitles from
 * ZVideoShowcaseSnippetData, then hands the media, an id built from the adapter position and a
 * playability check to VideoShowcaseVM. Most player calls from the video container are forwarded
 * to toroPlayerImplementation, while isReady answers true and onRecycle releases the player
 * through the view model. Card clicks and short taps from the touch listener both go through
 * handleClick, which reports to a weakly held listener, so once that listener is collected both
 * reports are dropped.
 */
package app.video.showcase

import android.view.View
import android.widget.LinearLayout
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import app.ui.binding.VideoControlsLayoutBinding
import app.video.toro.player.PlayerCallback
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
import kotlin.math.round as rint

class VideoShowcaseVH(
    private val view: View,
    videoSnippetBinding: VideoControlsLayoutBinding,
    val videoVM: VideoShowcaseVM,
    val toroPlayerImplementation: PlayerCallback,
    val clickListenerRef: WeakReference<VideoShowcaseViewRenderer.VideoPlaybackInteraction>? = null,
) : BaseViewHolder<Any, VideoShowcaseVM>(view, videoSnippetBinding, null), PlayerCallback, VideoPlayable {

    /**
     * Set by bind and read by handleClick and onBind; it stays null until the first bind.
     */
    private var videoData: ZVideoShowcaseSnippetData? = null

    override fun bind(data: Any?) {
        // bind expects a ZVideoShowcaseSnippetData or null; any other type makes this cast throw.
        videoData = data as ZVideoShowcaseSnippetData?
        
        view.findViewById<ZTextView>(R.id.title).setZTextDataDefault(videoData?.title)

        view.findViewById<ZTextView>(R.id.subtitle1).setZTextDataDefault(videoData?.subtitle1)

        view.findViewById<ZRoundedImageView>(R.id.left_image).run {
            this.layoutParams.height = view.context.getPixelOffset(R.dimen.video_showcase_left_image_height)
            val aspectRatio: Float = videoData?.leftImage?.aspectRatio ?: DEFAULT_ASPECT_RATIO
            // Width follows the image's aspect ratio from the fixed height: a 60 px height with no
            // ratio given uses 2.66 and truncates 159.6 to 159 px.
            this.layoutParams.width = (this.layoutParams.height * aspectRatio).toInt()
        }
        view.findViewById<ZRoundedImageView>(R.id.left_image).setImageDataOrHideDefault(videoData?.leftImage)

        // With no image the logo is hidden outright.
        videoData?.image?.let {
            view.findViewById<ZRoundedImageView>(R.id.showcase_logo_image).setZImageDataOrHideDefault(videoData?.image)
        } ?: run {
            view.findViewById<ZRoundedImageView>(R.id.showcase_logo_image).visibility = View.GONE
        }

        videoData?.media?.let {  videoVM.setItem(it) }

        // time of the last touch down, shared with the touch listener
        val clickTime = AtomicReference<Long?>(null)
        // Read at bind time, so the id reflects the row's position when this bind ran.
        val mediaId = adapterPosition.toString()
        val mediaUrl = videoData?.id ?: ""
        val videoCheck = VideoShowcaseVHSendTrackingDataVMClosure(this)
        videoVM.apply {
            this.mediaId = mediaId
            this.mediaUrl = mediaUrl
            this.checkPlayable = videoCheck
        }
        // A new clickTime is created on each bind, so a touch down recorded before a rebind cannot
        // complete a tap afterwards.
        videoVM.setTouchListener(VideoTouchListener(this, clickTime))

        view.findViewById<CardView>(R.id.container)?.setOnClickListener(VideoClickListener(this))

        // The rating snippet is shown only for a non-empty list; null or empty hides it.
        videoData?.ratingSnippetItemData?.takeIf { it.isNotEmpty() }?.let {
            view.findViewById<RatingSnippetItem>(R.id.ratingSnippet)?.visibility = View.VISIBLE
            view.findViewById<RatingSnippetItem>(R.id.ratingSnippet)?.bindRatingData(
                    it
            )
        } ?: run {
            view.findViewById<RatingSnippetItem>(R.id.ratingSnippet)?.visibility = View.GONE
        }

        view.findViewById<CardView>(R.id.container)?.run {
            // Without a context the stroked background is skipped.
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
        // Alpha is the inverse of the tag's transparency: 0.2 gives 0.8, and a missing value gives
        // 0.5.
        view.findViewById<ZTag>(R.id.topTag)?.alpha = 1 - (videoData?.topTag?.transparency?.toFloat() ?: 0.5f)
        val padding: Int? = view.resources?.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
        view.findViewById<ZTag>(R.id.topTag)?.setPadding(padding ?: 0, 0, padding ?: 0, 0)

        // Clears subtitle views left over from an earlier bind of this reused holder.
        view.findViewById<LinearLayout>(R.id.horizontal_subtitles).removeAllViews()
        val imageList = videoData?.horizontalSubtitles?.find { it.prefixImage != null }
        val isVisible = imageList != null // to check if there are any images to show
        // The image-based row is used if at least one subtitle has a prefix image, and the plain
        // subtitle is then hidden; otherwise the plain subtitle text is shown alone.
        if(isVisible){
            view.findViewById<LinearLayout>(R.id.horizontal_subtitles).visibility = View.VISIBLE
            view.findViewById<ZTextView>(R.id.subtitle).visibility = View.GONE
            addHorizontalSubtitles(itemView.context, videoData?.horizontalSubtitles, view.findViewById<LinearLayout>(R.id.horizontal_subtitles), 22, R.color.sushi_grey_800)
        }else{
            view.findViewById<LinearLayout>(R.id.horizontal_subtitles).visibility = View.GONE
            view.findViewById<ZTextView>(R.id.subtitle).setZTextDataDefault(
                ZTextData.create(22, fallbackText4 = videoData?.subtitle, color = R.color.sushi_grey_800)
            )
        }

    }

    override fun getVideoData(): BaseVideoData? {
        return toroPlayerImplementation.getVideoData()
    }

    override fun isPlaying(): Boolean {
        return toroPlayerImplementation.isPlaying()
    }

    override fun getView(): View {
        return toroPlayerImplementation.getView()
    }

    /**
     * Always reports ready, unlike the other player checks, which defer to
     * toroPlayerImplementation.
     */
    override fun isReady(): Boolean {
        return true
    }

    override fun isVisibleEnough(): Boolean = toroPlayerImplementation.isVisibleEnough()

    override fun getOrder(): Int {
        return toroPlayerImplementation.getOrder()
    }

    override fun pause() {
        return toroPlayerImplementation.pause()
    }

    override fun play() {
        return toroPlayerImplementation.play()
    }

    override fun setPlaybackInfo(playbackInfo: PlaybackInfo) {
        return toroPlayerImplementation.setPlaybackInfo(playbackInfo)
    }

    override fun bind(container: Container, playbackInfo: PlaybackInfo?) {
        return toroPlayerImplementation.bind(container, playbackInfo)
    }

    override fun release() {
        return toroPlayerImplementation.release()
    }

    override fun onUnbind(container: Container) {
        return toroPlayerImplementation.onUnbind(container)
    }

    override fun getCurrentPlaybackInfo(): PlaybackInfo {
        return toroPlayerImplementation.getCurrentPlaybackInfo()
    }

    companion object {
        private const val DEFAULT_ASPECT_RATIO = 2.66f

        fun handleClick(viewHolder: VideoShowcaseVH) {
            // The click callback fires only when the bound data has a clickAction and the weakly
            // held listener is still alive.
            viewHolder.videoData?.let { d -> d.clickAction?.let { viewHolder.clickListenerRef?.get()?.onVideoShowcaseButtonClicked(it, d) } }
            // Elapsed watch time in ms since the view model's startWatchTime. For example, a start
            // at 10,000 and a click at 13,500 gives 3,500. Without a start time or tracking data,
            // no tracking call is made.
            val mlong: Long? = viewHolder.videoVM.data?.startWatchTime?.let { System.currentTimeMillis() - it }
            mlong?.let { viewHolder.videoData?.trackingDataList?.let { list -> viewHolder.clickListenerRef?.get()?.trackVideoShowcaseClicked(list, mlong) } }
        }
    }


    override fun onDetach() = toroPlayerImplementation.onDetach()

    /**
     * Reapplies the last bound media to the view model without rebinding the rest of the card; it
     * does nothing before the first bind or when media is null.
     */
    fun onBind() {
       this.videoData?.media?.let { videoVM.setItem(it) }
    }

    /**
     * Recycling releases the player through the view model rather than through
     * toroPlayerImplementation.
     */
    override fun onRecycle() {
        videoVM.releasePlayer()
    }
}
