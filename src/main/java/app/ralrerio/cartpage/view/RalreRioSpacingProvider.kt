/*
 * Spacing configuration for the cart list, built on a HomeSpacingConfigurationProvider made from
 * the base sushi spacing and the given adapter. The public constructor creates that provider and
 * hands it to a private constructor, which copies its between spacing, offset and bottom padding
 * settings and wraps adapter and provider in closures for the parent's per-item callbacks.
 */
package app.ralrerio.cartpage.view

import com.application.zomato.ralrerio.cartPage.view.RalreRioSpacingConfigurationClosure
import com.application.zomato.ralrerio.cartPage.view.RalreRioSpacingConfigurationClosure2
import com.application.zomato.ralrerio.cartPage.view.RalreRioSpacingConfigurationClosure3
import com.library.zomato.ordering.home.HomeSpacingConfigurationProvider
import com.zomato.ui.lib.organisms.snippets.helper.BaseSpacingConfigurationProvider
import com.zomato.ui.lib.utils.rv.adapter.UniversalAdapter
import app.utils.ResourceHelper
import com.application.zomato.R

class RalreRioSpacingProvider : BaseSpacingConfigurationProvider {
    constructor(adapter: UniversalAdapter): this(adapter,
        HomeSpacingConfigurationProvider(defaultSpacing, adapter))

    private constructor(adapter: UniversalAdapter, provider: HomeSpacingConfigurationProvider)
            : super(provider.betweenSpacing,
        RalreRioSpacingConfigurationClosure(adapter, provider),null,
        RalreRioSpacingConfigurationClosure3(adapter, provider),
        RalreRioSpacingConfigurationClosure2(adapter, provider),null,
        applyOffsetOnVH = provider.applyOffsetOnVH, bottomPaddingForRow = provider.bottomPaddingForRow)

    companion object {
        @JvmField
        val defaultSpacing : Int = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base);
    }
}
