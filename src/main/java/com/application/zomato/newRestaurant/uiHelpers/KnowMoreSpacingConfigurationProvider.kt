/*
 * Sets up know-more list spacing by giving BaseSpacingConfigurationProvider five position-based
 * lambdas, plus an applyOffsetOnVH check that matches Marker2 view holders. Each lambda reads the
 * adapter item at the given position, and some also read the next one, so results follow the
 * adapter's current contents. Int.MIN_VALUE in a SpacingConfigurationHolder marks an unset spacing
 * and falls back to a resource dimension.
 */
package com.application.zomato.newRestaurant.uiHelpers

import com.application.zomato.R
import com.zomato.ui.lib.data.ztextview.ZTextViewItemRendererData
import com.zomato.ui.lib.organisms.snippets.footer.FooterSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.helper.BaseSpacingConfigurationProvider
import com.zomato.ui.lib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.lib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.utils.rv.data.SpacingConfigurationHolder
import app.ui.listener.Marker2
import app.utils.ResourceHelper

class KnowMoreSpacingConfigurationProvider(
    betweenSpacing: Int = ResourceHelper.getDimensionPixelOffset2(R.dimen.sushi_spacing_macro),
    adapter: UniversalAdapter
) : BaseSpacingConfigurationProvider(
    { betweenSpacing },
    {
        // False for separators and footer type-1 items, and true for every other item, including a
        // position with no item.
        val data = adapter.getItemOrNull(it)
        data !is SnippetConfigSeparatorType &&
            data !is FooterSnippetType1Data
    },
    { false },
    {
        val data = adapter.getItemOrNull(it)
        val nextData = if (it == adapter.items.lastIndex) null else adapter.getItemOrNull(it + 1)

        // With five items (lastIndex 4), positions 0 to 2 return true here, while positions 3 and
        // 4 depend on the holder checks below.
        val canShowBottomSpacing = it < adapter.items.lastIndex - 1
        canShowBottomSpacing ||
            (data as? SpacingConfigurationHolder)?.let { holder -> holder.bottomSpacing != Int.MIN_VALUE } == true ||
            (nextData as? SpacingConfigurationHolder)?.let { holder -> holder.bottomSpacing != Int.MIN_VALUE } == true
    },
    {
        val data = adapter.getItemOrNull(it)
        val nextData = if (it == adapter.items.lastIndex) null else adapter.getItemOrNull(it + 1)

        // Two adjacent text items use femto, and any other pair uses macro.
        val defaultSpacing = if (data is ZTextViewItemRendererData &&
            nextData is ZTextViewItemRendererData
        ) {
            ResourceHelper.getDimensionPixelOffset2(R.dimen.sushi_spacing_femto)
        } else {
            ResourceHelper.getDimensionPixelOffset2(R.dimen.sushi_spacing_macro)
        }

        val bottomSpacing =
            (data as? SpacingConfigurationHolder)?.spacingConfiguration?.bottomSpacing
                ?.takeIf { it != Int.MIN_VALUE } ?: defaultSpacing

        val topSpacing =
            ((nextData as? SpacingConfigurationHolder)?.spacingConfiguration)?.topSpacing
                ?.takeIf { it != Int.MIN_VALUE } ?: ResourceHelper.getDimensionPixelOffset2(R.dimen.sushi_spacing_femto)

        // Example: a text item followed by another text item, neither carrying a spacing
        // configuration, gives femto plus femto.
        bottomSpacing + topSpacing
    },
    applyOffsetOnVH = { it is Marker2 }
)
