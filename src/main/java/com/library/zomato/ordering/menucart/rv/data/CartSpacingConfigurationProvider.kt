/*
 * Builds the cart list's spacing rules by handing five position-based lambdas to the base
 * provider. Each lambda looks up the adapter's item at call time, so the rules follow the current
 * items without rebuilding. Both spacing values use the same pixel offset. Skip, before and after
 * are decided only by the type of the item at that position.
 */
package com.library.zomato.ordering.menucart.rv.data

import com.library.zomato.ordering.data.PromoHeaderDataWrapper
import com.library.zomato.ordering.menucart.models.CartDeliveryInstructionData
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.helper.BaseSpacingConfigurationProvider
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type15.V2ImageTextSnippetDataType15
import com.zomato.ui.lib.utils.rv.adapter.UniversalAdapter
import app.utils.ResourceHelper
import app.ui.action.ActionHolder
class CartSpacingConfigurationProvider private constructor(
    spacingBetween: (position: Int) -> Int,
    isSpacingSkipped: (position: Int) -> Boolean,
    isSpacingBefore: (position: Int) -> Boolean,
    isSpacingAfter: (position: Int) -> Boolean,
    spacingBetweenDefault: (position: Int) -> Int
) : BaseSpacingConfigurationProvider(
    spacingBetween,
    isSpacingSkipped,
    isSpacingBefore,
    isSpacingAfter,
    spacingBetweenDefault
) {
    /**
     * betweenSpacing defaults to the page side spacing dimension and is used both as the gap and
     * as the default gap.
     */
    constructor(
        betweenSpacing: Int =
            ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side),
        adapter: UniversalAdapter
    ) : this(
        spacingBetween = { betweenSpacing },
        isSpacingSkipped = { position ->
            if (adapter.getItemOrNull(position) is CartDeliveryInstructionData) {
                // Delivery instruction rows are checked first, so they are never skipped even if
                // they are also ActionHolders.
                false
            } else {
                adapter.getItemOrNull(position) is ActionHolder
            }
        },
        isSpacingBefore = { position ->
            val current = adapter.getItemOrNull(position)
            val prev = adapter.getItems().getOrNull(position - 1)
            if ((
                current is V2ImageTextSnippetDataType15 &&
                    prev is PromoHeaderDataWrapper
            ) ||
                current is CartDeliveryInstructionData
            ) {
                // A type-15 image-text snippet directly after a promo header gets no space before
                // it. At position 0, getOrNull(-1) yields null, so this pair can't match.
                false
            } else {
                // Apart from the excluded cases, only ActionHolder rows get spacing before, which
                // mirrors the skip and after rules.
                adapter.getItemOrNull(position) is ActionHolder
            }
        },
        isSpacingAfter = { position ->
            if (adapter.getItemOrNull(position) is CartDeliveryInstructionData) {
                false
            } else {
                adapter.getItemOrNull(position) is ActionHolder
            }
        },
        spacingBetweenDefault = { betweenSpacing }
    )
}
