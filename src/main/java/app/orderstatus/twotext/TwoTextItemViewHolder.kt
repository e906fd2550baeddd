package app.orderstatus.twotext

import app.orderrating.ui.OrderSummaryBindingBase
import com.library.tonguestun.faworderingsdk.orderstatus.rv.items.twotext.TwoTextItemData
import ui.rv.snap.BaseViewHolder

/**
 * Pairs the summary binding with a TwoTextItemViewModel; all behaviour comes from BaseViewHolder.
 */
class TwoTextItemViewHolder(
    binding: OrderSummaryBindingBase,
    viewModel: TwoTextItemViewModel
) : BaseViewHolder<TwoTextItemData, TwoTextItemViewModel>(binding, viewModel) {

    companion object {

    }
}
