/*
 * Renders rows of PostOrderIconTextData. Each holder inflates the icon-text layout, creates its
 * own PostOrderIconTextPresenter and binds it into the generated binding. The data type passed to
 * the superclass is what matches rows to this delegate.
 */
package postorder.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.postorder.ui.presenters.PostOrderIconTextListener
import app.postorder.ui.presenters.PostOrderIconTextPresenter
import app.rv.holders.DataBindingRenderer
import com.library.zomato.ordering.R
import com.library.zomato.ordering.databinding.LayoutPostOrderIconTextBinding
import com.library.zomato.ordering.postorder.data.PostOrderIconTextData
import ui.rv.snap.BaseViewHolder

class PostOrderIconTextDelegate(
    private val interaction: PostOrderIconTextListener
) : DataBindingRenderer<PostOrderIconTextData>(
    PostOrderIconTextData::class.java
) {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.layout_post_order_icon_text, parent, false)
        val viewModel = PostOrderIconTextPresenter()
        // All presenters created here share the one listener handed to this delegate, so taps from
        // every row reach the same handler.
        viewModel.listener = interaction
        val binding = LayoutPostOrderIconTextBinding.bind(itemView)
        binding.viewModel = viewModel
        return BaseViewHolder<PostOrderIconTextData, PostOrderIconTextPresenter>(binding, viewModel)
    }
}
