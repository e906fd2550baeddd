package app.menu.separator

import app.orderrating.ui.ItemBaseBinding as SeparatorBinding
import app.cart.viewmodel.SeparatorViewModel as RvItemData
import com.library.tonguestun.faworderingsdk.menu.rv.separator.SeparatorRvData
import ui.rv.snap.BaseViewHolder

/**
 * Binds separator rows; it adds no binding logic of its own beyond what BaseViewHolder does.
 */
class SeparatorViewHolder(binding: SeparatorBinding, viewModel: RvItemData) :
    BaseViewHolder<SeparatorRvData, RvItemData>(binding, viewModel) {

    companion object {}
}
