/*
 * Creates the total-payment row. It inflates the data-bound layout and builds a view model
 * carrying the optional listener. That view model is set as the binding's item and also handed to
 * the holder, so the layout and the holder share it.
 */
package myorders.rv.totalpayment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.collapse.listener.PayloadListener
import app.orderrating.ui.TotalPaymentItemBinding
import ui.rv.snap.BaseViewHolder
import com.library.tonguestun.faworderingsdk.R
import com.library.tonguestun.faworderingsdk.myorders.rv.items.totalpayment.TotalPaymentData

class TotalPaymentViewHolder(binding: TotalPaymentItemBinding, viewModel: TotalPaymentViewModel) :
        BaseViewHolder<TotalPaymentData, TotalPaymentViewModel>(binding, viewModel) {

    companion object {

        fun from(parent: ViewGroup, listener: PayloadListener?): TotalPaymentViewHolder {
            val layoutInflater: LayoutInflater = LayoutInflater.from(parent.context)
            // Inflates without attaching, because the RecyclerView attaches item views itself.
            val binding: app.orderrating.ui.TotalPaymentItemBinding = DataBindingUtil.inflate(layoutInflater, R.layout.total_payment_item, parent, false)
            val viewModel = TotalPaymentViewModel(listener)
            // Sets the layout's item variable, so expressions in the layout read from this view
            // model.
            binding.setItem(viewModel)
            return TotalPaymentViewHolder(binding, viewModel)
        }
    }
}
