/*
 * Pairs sushi_spacing_base on both sides with a sushi_spacing_loose top gap and Int.MIN_VALUE at
 * the bottom. Each dimension is fetched again through ResourceHelper on every property read.
 */
package com.zomato.library.edition.misc.helpers

import app.utils.ResourceHelper
import com.zomato.library.edition.R
import com.zomato.ui.lib.utils.rv.data.SpacingConfiguration

// Spacing config for type 2 of add checkbox snippet used in edition
class EditionGenericListCuratorAddCheckBoxSnippetType2_2_1: SpacingConfiguration{
    override val leftSpacing: Int get() {
        return ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_base)
    }

    override val rightSpacing: Int get() {
        return ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_base)
    }

    override val topSpacing: Int get() {
        return ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_loose)
    }

    /**
     * Bottom stays a constant Int.MIN_VALUE rather than a resource lookup.
     */
    override val bottomSpacing: Int get() {
        return Int.MIN_VALUE
    }
}
