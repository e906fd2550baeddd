/*
 * Renders plain text rows without callbacks. Each holder inflates the text layout, creates a
 * PostOrderTextViewModel, binds it, and returns a BaseViewHolder with both.
 */
package postorder.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.postorder.ui.presenters.PostOrderTextViewModel
import app.rv.holders.DataBindingRenderer
import com.library.zomato.ordering.R
import com.library.zomato.ordering.databinding.LayoutPostOrderTextBinding
import com.library.zomato.ordering.postorder.data.PostOrderTextData
import ui.rv.snap.BaseViewHolder

class PostOrderTextDelegate(
) : DataBindingRenderer<PostOrderTextData>(
    PostOrderTextData::class.java
) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.layout_post_order_text, parent, false)
        // No listener is set, so this presenter gets no interaction callback from the delegate.
        val viewModel = PostOrderTextViewModel()
        val binding = LayoutPostOrderTextBinding.bind(itemView)
        // The binding exposes this view model to the layout under the name viewModel.
        binding.viewModel = viewModel
        return BaseViewHolder<PostOrderTextData, PostOrderTextViewModel>(binding, viewModel)
    }
}
