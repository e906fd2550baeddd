/*
 * Renders rows that pair an image with text. Each holder gets a PostOrderImageTextViewModel
 * carrying the ActionClickListener supplied at construction, then the layout's binding and a
 * BaseViewHolder that holds both.
 */
package postorder.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.postorder.actions.ActionClickListener
import app.postorder.ui.presenters.PostOrderImageTextViewModel
import app.rv.holders.DataBindingRenderer
import com.library.zomato.ordering.R
import com.library.zomato.ordering.databinding.LayoutPostOrderImageTextBinding
import com.library.zomato.ordering.postorder.data.PostOrderImageTextData
import ui.rv.snap.BaseViewHolder

class PostOrderImageTextDelegate(
    private val interaction: ActionClickListener
) : DataBindingRenderer<PostOrderImageTextData>(
    PostOrderImageTextData::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val itemView =   LayoutInflater.from(parent.context).inflate(R.layout.layout_post_order_image_text, parent, false)
        val viewModel = PostOrderImageTextViewModel()
        // All rows built by this delegate send their clicks to this one ActionClickListener
        // instance.
        viewModel.listener = interaction
        val binding = LayoutPostOrderImageTextBinding.bind(itemView)
        // Setting the viewModel variable is what connects the layout's binding expressions to this
        // view model.
        binding.viewModel = viewModel
        return BaseViewHolder<PostOrderImageTextData, PostOrderImageTextViewModel>(binding, viewModel)
    }
}
