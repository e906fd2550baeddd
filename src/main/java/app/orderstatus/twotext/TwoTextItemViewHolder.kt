/*
 * Holds one two-text summary row, keeping its binding and TwoTextItemViewModel together so
 * BaseViewHolder can bind TwoTextItemData into it. Holders are made by the companion's from, which
 * builds the binding and a view model carrying the optional PayloadListener.
 */
package app.orderstatus.twotext

import app.orderrating.ui.OrderSummaryBindingBase
import com.library.tonguestun.faworderingsdk.orderstatus.rv.items.twotext.TwoTextItemData
import ui.rv.snap.BaseViewHolder
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.collapse.listener.PayloadListener
import com.library.tonguestun.faworderingsdk.R

class TwoTextItemViewHolder(
    binding: OrderSummaryBindingBase,
    viewModel: TwoTextItemViewModel
) : BaseViewHolder<TwoTextItemData, TwoTextItemViewModel>(binding, viewModel) {

    companion object {

        /** Inflates the two-text row unattached, binds a fresh view model that reports to listener. */
        fun from(parent: ViewGroup, listener: PayloadListener?): TwoTextItemViewHolder {
            val binding: OrderSummaryBindingBase = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context), R.layout.two_text_item, parent, false)
            val viewModel = TwoTextItemViewModel(listener)
            // The view model is set on the binding before the holder exists, so layout expressions
            // already point at it on the first bind.
            binding.setSummary(viewModel)
            return TwoTextItemViewHolder(binding, viewModel)
        }
    }
}
