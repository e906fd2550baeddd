/*
 * Supplies list spacing: base spacing on the left and right, loose spacing on top, and
 * Int.MIN_VALUE for the bottom. Each getter reads the dimension resource again on every access,
 * with no caching.
 */
package com.library.zomato.ordering.menucart.providers

import app.utils.ResourceHelper
import com.library.zomato.ordering.R
import com.zomato.ui.lib.utils.rv.data.SpacingConfiguration

class CustomizationViewModelProviderProvideCDNGMenuCustomisationViewModelClosure2x1 : SpacingConfiguration {
    override val leftSpacing: Int
        get() = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)

    override val rightSpacing: Int
        get() = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)

    override val topSpacing: Int
        get() = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_loose)

    override val bottomSpacing: Int
        get() = Int.MIN_VALUE
}
