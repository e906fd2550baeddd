/*
 * Creates the view holder for the all-controls video snippet. It inflates the layout, sizes it for
 * the requested items per screen, binds a new view model to the layout and wraps the layout's
 * player view in a player helper. Each holder gets its own view model and its own helper.
 */
package video.snippet

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.rv.holders.DataBindingRenderer
import app.ui.binding.VideoAllControlsBinding
import app.video.controls.ui.VideoPlaybackListener
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.video.data.VideoAllControlsType1Data
import com.zomato.ui.lib.organisms.snippets.video.utils.DefaultToroPlayerImplementation
import com.zomato.ui.lib.utils.applyParamsForNumberOfItemsFromResources

class VideoAllControlsType1Renderer(
    var listener: VideoPlaybackListener,
    private val itemsPerScreen: Int = 1
) : DataBindingRenderer<VideoAllControlsType1Data>(
    VideoAllControlsType1Data::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {

        // attachToRoot is false because the RecyclerView adds the item view itself.
        val parentView = LayoutInflater.from(parent.context).inflate(
            R.layout.layout_video_all_controls_type1,
            parent,
            false
        )
        parentView.applyParamsForNumberOfItemsFromResources(
            R.dimen.items_per_screen_video_type_1,
            itemsPerScreen
        )

        // Throws if the inflated layout has no data binding.
        val binding = DataBindingUtil.bind<VideoAllControlsBinding>(parentView)!!
        val viewModel = VideoAllControlsType1ViewModel(this, listener)
        binding.viewModel = viewModel
        // The helper drives the player view inside the base binding and reports to the same view
        // model that the layout is bound to.
        val playerHelper =
            DefaultToroPlayerImplementation(binding.baseBinding.playerView, viewModel)

        val holder = VideoAllControlsType1Holder(
            view = binding.root,
            videoBinding = binding,
            viewModel = viewModel,
            playerImplementation = playerHelper,
            dataBinding = binding,
            itemBinder = viewModel,
            itemView = binding.root
        )

        return holder
    }
}
