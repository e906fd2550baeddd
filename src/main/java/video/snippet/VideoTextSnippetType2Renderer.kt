/*
 * Creates view holders for the type-2 video text snippet, where one ZVideoTextSnippetType2 custom
 * view serves at once as the item view, the snippet type and the data receiver. Each holder gets
 * its own AutoHideVideoViewModel with a controls animator, plus a DefaultToroPlayerImplementation
 * around the view's player view. The view's interaction is read from a weak reference.
 */
package video.snippet

import app.rv.holders.DelegatingViewHolder
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.rv.holders.CardWidthRenderer
import app.video.controls.ui.ViewControlsAnimator
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.video.customViews.ZVideoTextSnippetType2
import com.zomato.ui.lib.organisms.snippets.video.utils.DefaultToroPlayerImplementation
import com.zomato.ui.lib.organisms.snippets.video.viewRenderer.VideoViewRendererType2CreateViewHolderClosure
import com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoTextSnippetDataType2
import com.zomato.ui.lib.utils.applyParamsForNumberOfItemsFromResources
import java.lang.ref.WeakReference

/**
 * Renderer is responsible to attach the view model and the video helper needed to render a [ZVideoTextSnippetType2]
 *
 * @param viewRef : reference to the interaction passed to the view and to its view model
 */

class VideoTextSnippetType2Renderer(
    var viewRef: WeakReference<ZVideoTextSnippetType2.Interaction>? = null
) : CardWidthRenderer<VideoTextSnippetDataType2>(VideoTextSnippetDataType2::class.java) {

    override fun createViewHolder(parent: ViewGroup): DelegatingViewHolder<VideoTextSnippetDataType2> {
        // viewRef may be null or cleared, in which case the view gets a null interaction.
        val videoView = ZVideoTextSnippetType2(
            parent.context,
            interaction = viewRef?.get()
        )
        // Width follows the dimen resource and the viewWidth provided by CardWidthRenderer.
        videoView.applyParamsForNumberOfItemsFromResources(
            R.dimen.items_per_screen_video_type_2,
            viewWidth
        )
        // Attach the controls view model to the snippet view
        val viewModel = AutoHideVideoViewModel(this, viewRef?.get())
        // The animator moves the controls group together with the rewind and forward icons.
        viewModel.setControlsAnimator(ViewControlsAnimator(
            videoView.binding.controlsViewGroup,
            videoView.binding.rewindIcon,
            videoView.binding.forwardIcon
        ))
        videoView.videoViewModel = viewModel

        // The helper plays into the player view of the included base layout and reports to the
        // same view model.
        val playerHelper = DefaultToroPlayerImplementation(
            videoView.binding.layoutVideoBaseIncludeId.playerView,
            viewModel
        )

        val holder = VideoTextSnippetType2Holder(
            view = videoView,
            type = videoView,
            playerImplementation = playerHelper,
            dataReceiver = videoView
        )

        // Set after construction because the closure wraps the holder to supply its player order.
        playerHelper.playerOrderLambda = VideoViewRendererType2CreateViewHolderClosure(holder)
        return holder
    }

}
