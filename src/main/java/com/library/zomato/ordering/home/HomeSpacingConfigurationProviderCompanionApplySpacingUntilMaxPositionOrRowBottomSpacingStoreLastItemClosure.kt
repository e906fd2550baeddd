/*
 * Stores a computed bottom spacing on a wallet item. It asks the spacing function for the
 * position's value, and if the item is a WalletViewModel it marks the padding as initialised and
 * saves that value.
 */
package com.library.zomato.ordering.home

import com.zomato.ui.lib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import app.core.ui.kit.data.models.spacing.WalletViewModel

class HomeSpacingConfigurationProviderCompanionApplySpacingUntilMaxPositionOrRowBottomSpacingStoreLastItemClosure(
    private val bottomSpacing: (pos: Int) -> Int,
    private val adapter: UniversalAdapter): (Int) -> Unit {
    override fun invoke(position: Int) {
        val bottomPadding = bottomSpacing.invoke(position)
        val data = adapter.getItem(position) as UniversalRvData?
        (data as? WalletViewModel)?.apply {
            isBottomPaddingInit = true
            // Inside apply, this assignment goes to the item's field, not to the constructor's
            // function of the same name.
            bottomSpacing = bottomPadding
        }
    }

}
