/*
 * Renders single tag chips. Each holder gets a PostOrderTagViewModel that reports to the
 * PostOrderTagActionHandler given here. PostOrderTextFieldDelegate builds this delegate with
 * itself as that handler, so a tapped tag reaches its onLinkClicked.
 */
package postorder.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.postorder.ui.presenters.PostOrderTagActionHandler
import app.postorder.ui.presenters.PostOrderTagViewModel
import app.rv.holders.DataBindingRenderer
import com.library.zomato.ordering.R
import com.library.zomato.ordering.databinding.LayoutPostOrderTagsBinding
import com.library.zomato.ordering.postorder.data.PostOrderTagItem
import ui.rv.snap.BaseViewHolder

class PostOrderTagsDelegate(
    private val interaction: PostOrderTagActionHandler
) : DataBindingRenderer<PostOrderTagItem>(
    PostOrderTagItem::class.java) {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.layout_post_order_tags, parent, false)
        val viewModel = PostOrderTagViewModel()
        // The handler is stored on every view model this delegate creates.
        viewModel.listener = interaction
        val binding = LayoutPostOrderTagsBinding.bind(itemView)
        binding.viewModel = viewModel
        return BaseViewHolder<PostOrderTagItem, PostOrderTagViewModel>(binding, viewModel)
    }
}
