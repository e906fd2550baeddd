/*
 * Fixed spacing for address list sections: extra on top, macro below and base on both sides, each
 * read as a pixel size from dimension resources.
 */
package com.zomato.library.edition.address.viewmodels

import app.utils.ResourceHelper
import com.zomato.library.edition.R
import com.zomato.ui.lib.utils.rv.data.SpacingConfiguration

class EditionAddressViewModelListSectionClosure1x1x1x1: SpacingConfiguration {
    /**
     * Each getter resolves its dimension on every read instead of caching it.
     */
    override val topSpacing: Int get() = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_extra)
    override val bottomSpacing: Int get() = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_macro)
    override val leftSpacing: Int get() = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_base)
    override val rightSpacing: Int get() = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_base)
}
