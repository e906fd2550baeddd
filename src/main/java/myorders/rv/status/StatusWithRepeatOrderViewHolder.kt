/*
 * Creates the row for a status item with a repeat-order option. from inflates the data-bound
 * layout, builds a view model holding the optional listener and sets it on the binding. It then
 * wraps the binding and view model together in the holder, so both share one view model instance.
 */
package myorders.rv.status

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.collapse.listener.PayloadListener
import app.orderrating.ui.OrderStatusWithRepeatOrderBinding
import ui.rv.snap.BaseViewHolder
import com.library.tonguestun.faworderingsdk.R
import com.library.tonguestun.faworderingsdk.myorders.rv.items.status.OrderStatusWithRepeatOrderData

class StatusWithRepeatOrderViewHolder(binding: OrderStatusWithRepeatOrderBinding,
                                      viewModel: StatusWithRepeatOrderViewModel) :
        BaseViewHolder<OrderStatusWithRepeatOrderData, StatusWithRepeatOrderViewModel>(binding,
                viewModel) {

    companion object {

        fun from(parent: ViewGroup, listener: PayloadListener?): StatusWithRepeatOrderViewHolder {
            val layoutInflater: LayoutInflater = LayoutInflater.from(parent.context)
            // attachToParent is false because the RecyclerView adds the item view itself.
            // Attaching it here as well would add the view twice.
            val binding: OrderStatusWithRepeatOrderBinding = DataBindingUtil.inflate(layoutInflater, R.layout.order_status_with_repeat_order, parent, false)
            val viewModel = StatusWithRepeatOrderViewModel(listener)
            // Gives the layout access to the view model, and through it to the listener.
            binding.setOrderStatusItem(viewModel)
            return StatusWithRepeatOrderViewHolder(binding, viewModel)
        }
    }
}
