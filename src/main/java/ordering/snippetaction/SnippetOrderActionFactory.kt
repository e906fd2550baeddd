/*
 * Renders SnippetOrderActionData rows. Each new holder gets its own SnippetOrderActionItem
 * carrying the factory's action listener, which is bound to the layout as its view model, and
 * BaseViewHolder receives the binding and the item.
 */
package ordering.snippetaction

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.orderrating.ui.SnippetOrderActionBinding
import app.rv.holders.DataBindingRenderer
import com.library.tonguestun.faworderingsdk.orderstatus.rv.items.snippetorderaction.SnippetOrderActionData
import ui.rv.snap.BaseViewHolder

class SnippetOrderActionFactory(val actionListener: SnippetOrderActionItem.Listener?) : DataBindingRenderer<SnippetOrderActionData>(SnippetOrderActionData::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = SnippetOrderActionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val item = SnippetOrderActionItem()
        // Set before binding, so the layout receives a view model that already carries the
        // listener.
        item.listener = actionListener
        binding.setViewModel(item)
        return BaseViewHolder<SnippetOrderActionData, SnippetOrderActionItem>(binding, item)
    }

}
