/*
 * Renders valet rows without callbacks. Each holder inflates the valet layout, creates a
 * PostOrderValetPresenter, binds it, and wraps the binding and presenter in a BaseViewHolder.
 */
package postorder.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.postorder.ui.presenters.PostOrderValetPresenter
import app.rv.holders.DataBindingRenderer
import com.library.zomato.ordering.R
import com.library.zomato.ordering.databinding.LayoutPostOrderValetBinding
import com.library.zomato.ordering.postorder.data.PostOrderValetData
import ui.rv.snap.BaseViewHolder

class PostOrderValetDelegate : DataBindingRenderer<PostOrderValetData>(
    PostOrderValetData::class.java) {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.layout_post_order_valet, parent, false)
        // A new presenter is created per holder, and no listener is attached to it.
        val viewModel = PostOrderValetPresenter()
        val binding = LayoutPostOrderValetBinding.bind(itemView)
        // This assignment makes the presenter available to the layout's binding expressions.
        binding.viewModel = viewModel
        return BaseViewHolder<PostOrderValetData, PostOrderValetPresenter>(binding, viewModel)
    }
}
