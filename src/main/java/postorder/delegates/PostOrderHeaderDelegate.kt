/*
 * Renders header rows of the post-order list. Each new view holder gets the header layout, a fresh
 * PostOrderHeaderViewModel wired to the listener given to this delegate, and a data binding that
 * holds that view model. BaseViewHolder then receives the binding and the view model together.
 */
package postorder.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.postorder.ui.presenters.PostOrderHeaderViewModel
import app.postorder.ui.presenters.PostOrderInteractionListener
import app.rv.holders.DataBindingRenderer
import com.library.zomato.ordering.R
import com.library.zomato.ordering.databinding.LayoutPostOrderHeaderBinding
import com.library.zomato.ordering.postorder.data.PostOrderHeaderData
import ui.rv.snap.BaseViewHolder

class PostOrderHeaderDelegate(
    private val interaction: PostOrderInteractionListener
) : DataBindingRenderer<PostOrderHeaderData>(
    PostOrderHeaderData::class.java
) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // Inflates with attachToRoot false because RecyclerView attaches the row itself.
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.layout_post_order_header, parent, false)
        val viewModel = PostOrderHeaderViewModel()
        // The listener is set before the view model is bound, so the binding never holds a view
        // model without it.
        viewModel.listener = interaction
        val binding = LayoutPostOrderHeaderBinding.bind(itemView)
        binding.viewModel = viewModel
        return BaseViewHolder<PostOrderHeaderData, PostOrderHeaderViewModel>(binding, viewModel)
    }
}
