package app.orderstatus.token

import app.orderrating.ui.OrderTokenBindingBase
import com.library.tonguestun.faworderingsdk.orderstatus.rv.items.tokenitem.OrderTokenItemData
import ui.rv.snap.BaseViewHolder

/**
 * Pairs the token binding with a TokenItemViewModel; all behaviour comes from BaseViewHolder.
 */
class OrderTokenItemViewHolder(
    binding: OrderTokenBindingBase,
    viewModel: TokenItemViewModel
) : BaseViewHolder<OrderTokenItemData, TokenItemViewModel>(binding, viewModel) {

    companion object {

    }
}
