/*
 * Renders SnippetOrderCounterStatusData rows as order status views. Each holder gets a fresh
 * SnippetOrderCounterStatusItem that shares the factory's optional listener and is bound as the
 * layout's viewModel. BaseViewHolder receives the binding with that item. Inflation uses parent
 * for layout params but does not attach the view.
 */
package ordering.statustimer

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.orderrating.ui.SnippetOrderStatusBinding
import app.rv.holders.DataBindingRenderer
import com.library.tonguestun.faworderingsdk.orderstatus.rv.items.snippetorderstatus.SnippetOrderCounterStatusData
import ui.rv.snap.BaseViewHolder

class SnippetOrderCounterStatusFactory(val listener: SnippetOrderCounterStatusItem.Listener? = null) : DataBindingRenderer<SnippetOrderCounterStatusData>(SnippetOrderCounterStatusData::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = SnippetOrderStatusBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val item = SnippetOrderCounterStatusItem(listener)
        binding.setViewModel(item)
        return BaseViewHolder<SnippetOrderCounterStatusData, SnippetOrderCounterStatusItem>(binding, item)
    }

}
