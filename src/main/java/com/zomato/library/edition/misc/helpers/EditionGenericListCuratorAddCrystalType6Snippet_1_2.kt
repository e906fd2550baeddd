/*
 * Returns sushi_spacing_base for the left, right and top of one item and Int.MIN_VALUE for the
 * bottom. Each dimension is resolved through ResourceHelper when its property is read.
 */
package com.zomato.library.edition.misc.helpers

import app.utils.ResourceHelper
import com.zomato.library.edition.R
import com.zomato.ui.lib.utils.rv.data.SpacingConfiguration

//Spacing configuration for add crystal type 6 snippet used in edition
class EditionGenericListCuratorAddCrystalType6Snippet_1_2: SpacingConfiguration{
    override val leftSpacing: Int get() {
        return ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_base)
    }

    override val rightSpacing: Int get() {
        return ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_base)
    }

    override val topSpacing: Int get() {
        return ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_base)
    }

    /**
     * Bottom is the only side given a fixed constant instead of a dimension resource.
     */
    override val bottomSpacing: Int get() {
        return Int.MIN_VALUE
    }
}
