/*
 * Computes the gap below a position from its item and the next one. Donation options not followed
 * by a separator, a title followed by donation options, and a separator followed by a title get
 * button_margin_top. An input field followed by the citizenship checkbox gets size_1. Every other
 * pair uses the provider's conditional bottom spacing, or its between spacing when the conditional
 * one is absent.
 */
package com.application.zomato.ralrerio.cartPage.view

import app.utils.ResourceHelper
import com.application.zomato.R
import com.application.zomato.ralrerio.cartPage.data.model.CitizenShipCheckbox
import com.library.zomato.ordering.home.HomeSpacingConfigurationProvider
import com.zomato.ui.android.recyclerViews.universalRV.models.SeparatorItemData
import com.zomato.ui.lib.data.inputtext.ZInputTypeData
import com.zomato.ui.lib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.utils.rv.data.TitleRvData

/**
 * Returns the space which should be between given position and the next in RecyclerView
 */
class RalreRioSpacingConfigurationClosure2(
    private val adapter: UniversalAdapter,
    private val homeSpacingConfigurationProvider: HomeSpacingConfigurationProvider
) : Function1<Int, Int> {
    override fun invoke(currentPosition: Int): Int {
        val currentData = adapter.getItemOrNull(currentPosition)
        // At the last position this is null, so only the donation-options case or the fallback can
        // match.
        val nextData = adapter.getItemOrNull(currentPosition + 1)
        // Every branch below assigns spacing, so this starting value is never returned.
        var spacing = ResourceHelper.getDimensionPixelOffset(R.dimen.button_margin_top)
        when {
            // The && checks bind tighter than the || checks, so each line is one complete
            // current-and-next pair.
            currentData is ZDonationOptionsData && nextData !is SeparatorItemData ||
                    currentData is TitleRvData && nextData is ZDonationOptionsData ||
                    currentData is SeparatorItemData && nextData is TitleRvData -> {
                spacing = ResourceHelper.getDimensionPixelOffset(R.dimen.button_margin_top)
            }
            currentData is ZInputTypeData && nextData is CitizenShipCheckbox -> {
                spacing = ResourceHelper.getDimensionPixelOffset(R.dimen.size_1)
            }
            else -> {
                spacing =
                    homeSpacingConfigurationProvider.conditionalBottomSpacing?.invoke(currentPosition)
                            ?: homeSpacingConfigurationProvider.betweenSpacing.invoke(currentPosition)
            }
        }
        return spacing
    }
}
