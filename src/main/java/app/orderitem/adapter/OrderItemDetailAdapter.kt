/*
 * Builds row view holders for order item detail data in a RecyclerView. Each holder gets its own
 * freshly inflated binding and its own OrderItemDetailItem, which is set as the binding's summary
 * and then handed to BaseViewHolder together with the binding.
 */
package app.orderitem.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.orderrating.ui.OrderItemDetailBinding
import ordering.itemdetail.OrderItemDetailItem
import com.library.tonguestun.faworderingsdk.orderstatus.rv.items.itemdetails.OrderItemDetailData
import ui.rv.snap.BaseViewHolder
import app.rv.holders.DataBindingRenderer

internal class OrderItemDetailAdapter :
    DataBindingRenderer<OrderItemDetailData>(OrderItemDetailData::class.java) {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // The last argument is false because RecyclerView attaches item views to the parent
        // itself.
        val binding = OrderItemDetailBinding.inflate(inflater, parent, false)
        val item = OrderItemDetailItem()
        binding.setSummary(item)
        return BaseViewHolder<OrderItemDetailBinding, OrderItemDetailItem>(
            binding,
            item
        )
    }
}
