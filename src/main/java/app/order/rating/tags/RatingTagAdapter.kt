/*
 * Renders RatingTagData rows with the data-bound toggle tag layout. Each new view holder gets its
 * own ToggleTagDelegate, bound as the layout's viewModel. Every delegate receives the adapter's
 * optional listener, which may be null.
 */
package app.order.rating.tags

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.orderrating.ui.ToggleTagItemBinding
import app.rv.holders.DataBindingRenderer
import ui.rv.snap.BaseViewHolder
import com.library.tonguestun.faworderingsdk.orderrating.rv.toggletags.RatingTagData

class RatingTagAdapter(private val listener: ToggleTagDelegate.ToggleTagListener? = null) : DataBindingRenderer<RatingTagData>(RatingTagData::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // attachToParent is false because RecyclerView attaches item views itself.
        val viewDataBinding = ToggleTagItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val delegate = ToggleTagDelegate(listener)
        viewDataBinding.viewModel = delegate
        return BaseViewHolder<RatingTagData, ToggleTagDelegate>(viewDataBinding, delegate)
    }
}
