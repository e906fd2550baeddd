/*
 * Gives one item sushi_spacing_extra on the left and right, sushi_spacing_base at the bottom, and
 * Int.MIN_VALUE on top.
 */
package com.zomato.library.edition.misc.helpers

import app.utils.ResourceHelper
import com.zomato.library.edition.R
import com.zomato.ui.lib.utils.rv.data.SpacingConfiguration

class EditionGenericListCuratorCurate_1_17_1 : SpacingConfiguration {
    override val bottomSpacing: Int get() {
        return ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_base)
    }

    /**
     * Top is the one side left as a constant Int.MIN_VALUE, with no resource lookup.
     */
    override val topSpacing: Int get() {
        return Int.MIN_VALUE
    }

    override val leftSpacing: Int get() {
        return ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_extra)
    }

    override val rightSpacing: Int get() {
        return ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_extra)
    }
}
