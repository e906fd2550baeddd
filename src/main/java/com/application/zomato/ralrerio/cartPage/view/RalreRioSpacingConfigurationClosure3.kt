/*
 * Decides whether the item at a position gets bottom padding. The last item never does, and
 * neither do donation options directly followed by a separator. Every other position uses the
 * provider's optional check, and gets false when the provider has none.
 */
package com.application.zomato.ralrerio.cartPage.view

import com.library.zomato.ordering.home.HomeSpacingConfigurationProvider
import com.zomato.ui.android.recyclerViews.universalRV.models.SeparatorItemData
import com.zomato.ui.lib.utils.rv.adapter.UniversalAdapter

/**
 * Returns whether bottom padding should be applied at the given position in RecyclerView.
 */
class RalreRioSpacingConfigurationClosure3(
    private val adapter: UniversalAdapter,
    private val homeSpacingConfigurationProvider: HomeSpacingConfigurationProvider
) : (Int) -> Boolean {
    override fun invoke(currentPosition: Int): Boolean {
        val currentData = adapter.getItemOrNull(currentPosition)
        val nextData = adapter.getItemOrNull(currentPosition + 1)
        return when {
            (currentData is ZDonationOptionsData && nextData is SeparatorItemData) || currentPosition == adapter.itemCount - 1 -> {
                false
            }
            else -> {
                homeSpacingConfigurationProvider.shouldApplyBottomPadding?.invoke(currentPosition) ?: false
            }
        }
    }
}
