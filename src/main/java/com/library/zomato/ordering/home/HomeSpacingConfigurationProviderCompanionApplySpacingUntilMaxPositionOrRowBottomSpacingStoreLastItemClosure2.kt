/*
 * Copies the bottom spacing and its initialised flag from the next item onto the item at the
 * position. Nothing changes unless both items are WalletViewModel.
 */
package com.library.zomato.ordering.home

import com.zomato.ui.lib.utils.rv.adapter.UniversalAdapter
import app.core.ui.kit.data.models.spacing.WalletViewModel

class HomeSpacingConfigurationProviderCompanionApplySpacingUntilMaxPositionOrRowBottomSpacingStoreLastItemClosure2(
    private val adapter: UniversalAdapter): (Int) -> Unit {
    override fun invoke(position: Int) {
        (adapter.getItem(position) as? WalletViewModel)?.apply {
            (adapter.getItem(position + 1) as? WalletViewModel)?.let {
                // Inside let, it is the next item, and the bare names refer to the apply receiver,
                // which is the current item.
                bottomSpacing = it.bottomSpacing
                isBottomPaddingInit = it.isBottomPaddingInit
            }
        }
    }
}
