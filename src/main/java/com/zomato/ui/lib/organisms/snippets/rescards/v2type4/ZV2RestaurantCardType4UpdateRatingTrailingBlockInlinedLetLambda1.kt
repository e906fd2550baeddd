/*
 * A callable that rebinds the first trailing block of a RestaurantCardType4View. It sets the
 * view's current trailing block data on that block, then attaches click handling for the same
 * data.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type4

import app.rescard.type4.RestaurantCardType4View
import com.zomato.ui.lib.R
import com.zomato.ui.lib.atom.ZTrailingBlock

class ZV2RestaurantCardType4UpdateRatingTrailingBlockInlinedLetLambda1(private val view: RestaurantCardType4View, private val payload: V2RestaurantCardDataType4) : () -> Unit {
    override fun invoke() {
        view.findViewById<ZTrailingBlock>(R.id.trailing_block_1).setData(view.currentTrailingBlock)
        // The current trailing block is read at each call rather than captured at creation, so
        // every call uses the view's latest value.
        view.bindTrailingBlockClick(view.findViewById<ZTrailingBlock>(R.id.trailing_block_1), view.currentTrailingBlock)
    }
}
