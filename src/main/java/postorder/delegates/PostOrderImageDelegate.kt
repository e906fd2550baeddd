/*
 * Renders image rows without any callback. Each holder inflates the image layout, creates a
 * PostOrderImagePresenter, and stores the binding and presenter in BaseViewHolder.
 */
package postorder.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.postorder.ui.presenters.PostOrderImagePresenter
import app.rv.holders.DataBindingRenderer
import com.library.zomato.ordering.R
import com.library.zomato.ordering.databinding.LayoutPostOrderImageBinding
import com.library.zomato.ordering.postorder.data.PostOrderImageData
import ui.rv.snap.BaseViewHolder

class PostOrderImageDelegate() : DataBindingRenderer<PostOrderImageData>(
    PostOrderImageData::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // The parent is given for layout params, but attachToRoot is false so RecyclerView can add
        // the view itself.
        val itemView =   LayoutInflater.from(parent.context).inflate(R.layout.layout_post_order_image, parent, false)
        val viewModel = PostOrderImagePresenter()
        // bind wraps the inflated view in its generated binding class and inflates nothing new.
        val binding = LayoutPostOrderImageBinding.bind(itemView)
        binding.viewModel = viewModel
        return BaseViewHolder<PostOrderImageData, PostOrderImagePresenter>(binding, viewModel)
    }
}
