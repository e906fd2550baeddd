/*
 * Builds a list item that wraps a group of bill item rows. `fromNetworkData` turns each network
 * bill item into a row and marks it rounded. It also gives the group the same page-side spacing
 * and the same page-side margins on all four sides. The four overridden spacing getters hand this
 * instance to `ListUtils`, which derives each side from the stored configuration.
 */
package com.library.zomato.ordering.dine.commons.snippets.enclosedBillsView

import com.library.zomato.ordering.R
import com.library.zomato.ordering.dine.DineUtils
import com.library.zomato.ordering.dine.commons.DineEnclosedBillsData
import com.library.zomato.ordering.dine.commons.snippets.checkoutCartBillItemType1.ZDineCheckoutBillItemType1Data
import com.zomato.ui.lib.data.config.LayoutConfigData
import com.zomato.ui.lib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.lib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import app.common.ui.layout.spacing.util.ListUtils

class ZDineEnclosedBillsData(
        val billItemsList: List<ZDineCheckoutBillItemType1Data>? = null,
        override val spacingConfiguration: SpacingConfiguration? = null,
        var layoutConfigData: LayoutConfigData? = null) : UniversalRvData, SpacingConfigurationHolder {

    companion object {
        fun fromNetworkData(data: DineEnclosedBillsData): ZDineEnclosedBillsData {
            val animatableItemList = mutableListOf<ZDineCheckoutBillItemType1Data>()

            // When `billItemList` is null the loop never runs, and the result carries an empty
            // list rather than null.
            data.billItemList?.let {
                for (billItem in it) {
                    // Null entries are skipped, so the output can be shorter than the input: for
                    // example, [a, null, b] yields two rows.
                    billItem?.let {
                        val zdineBillItem = ZDineCheckoutBillItemType1Data.create(it)
                        // The rounded-background flag is set on each row after `create` returns,
                        // so every row in the group is marked the same way.
                        zdineBillItem.bgRounded = 1
                        animatableItemList.add(zdineBillItem)
                    }
                }
            }

            // The arguments are positional, in constructor order: rows, then spacing, then
            // margins.
            return ZDineEnclosedBillsData(
                    animatableItemList,
                    DineUtils.getSpacingConfiguration(
                            R.dimen.sushi_spacing_page_side,
                            R.dimen.sushi_spacing_page_side,
                            R.dimen.sushi_spacing_page_side,
                            R.dimen.sushi_spacing_page_side
                    ),
                    LayoutConfigData(
                            marginTop = R.dimen.sushi_spacing_page_side,
                            marginBottom = R.dimen.sushi_spacing_page_side,
                            marginEnd = R.dimen.sushi_spacing_page_side,
                            marginStart = R.dimen.sushi_spacing_page_side
                    )
            )
        }
    }

    /**
     * As with the other snippets, these getters delegate to `ListUtils` and are recomputed on each
     * access.
     */
    override val bottomSpacing get() = ListUtils.getBottomSpacing(this)

    override val leftSpacing get() = ListUtils.getLeftSpacing(this)

    override val rightSpacing get() = ListUtils.getRightSpacing(this)

    override val topSpacing get() = ListUtils.getTopSpacing(this)
}
