/*
 * Gives one item sushi_spacing_extra on top, sushi_spacing_macro at the bottom, and Int.MIN_VALUE
 * on the left and right.
 */
package com.zomato.library.edition.misc.helpers

import app.utils.ResourceHelper
import com.zomato.library.edition.R
import com.zomato.ui.lib.utils.rv.data.SpacingConfiguration

class EditionGenericListCuratorCurate_1_11_3_1 : SpacingConfiguration {
    /**
     * Bottom and top read different dimensions, so each can be tuned without affecting the other.
     */
    override val bottomSpacing: Int get() {
        return ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_macro)
    }

    override val topSpacing: Int get() {
        return ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_extra)
    }

    override val leftSpacing: Int get() {
        return Int.MIN_VALUE
    }

    override val rightSpacing: Int get() {
        return Int.MIN_VALUE
    }
}
