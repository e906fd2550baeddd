/*
 * Gives one item sushi_spacing_extra on the left, right and top, and Int.MIN_VALUE at the bottom.
 */
package com.zomato.library.edition.misc.helpers

import app.utils.ResourceHelper
import com.zomato.library.edition.R
import com.zomato.ui.lib.utils.rv.data.SpacingConfiguration

class EditionGenericListCuratorCurate_1_11_2 : SpacingConfiguration {
    /**
     * The sides and top share one dimension resource, so changing sushi_spacing_extra moves all
     * three. Each is looked up again on every read.
     */
    override val leftSpacing: Int get() {
        return ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_extra)
    }

    override val rightSpacing: Int get() {
        return ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_extra)
    }

    override val topSpacing: Int get() {
        return ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_extra)
    }

    override val bottomSpacing: Int get() {
        return Int.MIN_VALUE
    }
}
