/*
 * Holds one order token row, keeping its binding and TokenItemViewModel together so BaseViewHolder
 * can bind OrderTokenItemData into it. Holders are made by the companion's from, which builds the
 * binding and a view model carrying the optional PayloadListener.
 */
package app.orderstatus.token

import app.orderrating.ui.OrderTokenBindingBase
import com.library.tonguestun.faworderingsdk.orderstatus.rv.items.tokenitem.OrderTokenItemData
import ui.rv.snap.BaseViewHolder
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.collapse.listener.PayloadListener
import com.library.tonguestun.faworderingsdk.R

class OrderTokenItemViewHolder(
    binding: OrderTokenBindingBase,
    viewModel: TokenItemViewModel
) : BaseViewHolder<OrderTokenItemData, TokenItemViewModel>(binding, viewModel) {

    companion object {

        /** Inflates the token row unattached, binds a fresh view model that reports to listener. */
        fun from(parent: ViewGroup, listener: PayloadListener?): OrderTokenItemViewHolder {
            val binding: OrderTokenBindingBase = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context), R.layout.order_token_item, parent, false)
            val viewModel = TokenItemViewModel(listener)
            // The view model is set on the binding before the holder exists, so layout expressions
            // already point at it on the first bind.
            binding.setViewModel(viewModel)
            return OrderTokenItemViewHolder(binding, viewModel)
        }
    }
}
