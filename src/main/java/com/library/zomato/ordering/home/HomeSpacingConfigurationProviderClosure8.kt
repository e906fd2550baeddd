/*
 * Returns a cached bottom spacing for wallet items and fills the cache on the first request. A
 * WalletViewModel that is not yet marked initialised is handed to the companion helper with the
 * adapter, position, row index and spacing function, and its bottomSpacing is then read back. Any
 * other item gives null.
 */
package com.library.zomato.ordering.home

import com.zomato.ui.lib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import app.core.ui.kit.data.models.spacing.WalletViewModel

class HomeSpacingConfigurationProviderClosure8(
    private val adapter: UniversalAdapter
) : (Int, Int, Int, (Int) -> Int) -> Int? {
    override fun invoke(
        position: Int, 
        spanSize: Int, 
        indexInRow: Int,
        bottomSpacingLambda: (Int) -> Int): Int? {

        val data = adapter.getItem(position) as UniversalRvData?
        if (data is WalletViewModel) {
            if(data.isBottomPaddingInit) {
                return data.bottomSpacing
            } else {
                HomeSpacingConfigurationProvider
                    .applySpacingUntilMaxPositionOrRowBottomSpacingStoreLastItem(
                        adapter,
                        position,
                        indexInRow,
                        bottomSpacingLambda
                    )
                // This reads the field after the helper has run, so it returns whatever value the
                // helper stored on this item.
                return data.bottomSpacing
            }
        } else {
            return null
        }
    }
}
