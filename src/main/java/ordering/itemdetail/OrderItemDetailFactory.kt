/*
 * Renders OrderItemDetailData rows through the abstract image-text layout. Each holder gets a
 * fresh OrderItemDetailItem, which is bound as the layout's item variable, and BaseViewHolder
 * receives both the binding and that view model.
 */
package ordering.itemdetail

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.orderrating.ui.AbstractImageTextBinding
import app.rv.holders.DataBindingRenderer
import com.library.tonguestun.faworderingsdk.orderstatus.rv.items.itemdetails.OrderItemDetailData
import ui.rv.snap.BaseViewHolder

class OrderItemDetailFactory : DataBindingRenderer<OrderItemDetailData>(OrderItemDetailData::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = AbstractImageTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val item = OrderItemDetailItem()
        binding.setItem(item)
        return BaseViewHolder<OrderItemDetailData, OrderItemDetailItem>(binding, item)
    }

}
