/*
 * Decides, for each position, whether the spacing decoration offsets the item there. Titles,
 * separators and donation option rows never get an offset, and input fields always do. Every other
 * item, including a position with no item, falls back to the shared provider's check.
 */
package com.application.zomato.ralrerio.cartPage.view

import com.library.zomato.ordering.home.HomeSpacingConfigurationProvider
import com.zomato.ui.android.recyclerViews.universalRV.models.SeparatorItemData
import com.zomato.ui.lib.data.inputtext.ZInputTypeData
import com.zomato.ui.lib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.utils.rv.data.TitleRvData

/**
 * Returns whether the spacing offset should be applied at the given position in RecyclerView.
 */
class RalreRioSpacingConfigurationClosure(
    private val adapter: UniversalAdapter,
    private val homeSpacingConfigurationProvider: HomeSpacingConfigurationProvider
) : (Int) -> Boolean {
    override fun invoke(position: Int): Boolean {
        val currentData = adapter.getItemOrNull(position)
        return when (currentData) {
            is TitleRvData, is SeparatorItemData, is ZDonationOptionsData -> {
                false
            }
            is ZInputTypeData -> {
                true
            }
            else -> {
                homeSpacingConfigurationProvider.shouldApplyOffset.invoke(position)
            }
        }
    }
}
