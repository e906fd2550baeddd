/*
 * Supplies the header list's item decoration rules by checking the type of the item at each
 * adapter position. Items get a fixed macro gap between them. Separators, image views and type-12
 * image text snippets get no offset. The bottom spacing is chosen from an item and the one after
 * it.
 */
package com.application.zomato.genericHeaderFragmentComponents

import app.utils.ResourceHelper
import com.application.zomato.R
import com.zomato.ui.lib.data.zimageview.ZImageViewItemRendererData
import com.zomato.ui.lib.organisms.snippets.helper.BaseSpacingConfigurationProvider
import com.zomato.ui.lib.organisms.snippets.imagetext.type12.ImageTextSnippetDataType12
import com.zomato.ui.lib.organisms.snippets.ticker.type2.ZTickerSnippetType2Data
import com.zomato.ui.lib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.lib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

/**
 * The position passed to each lambda indexes the adapter directly, and each lambda casts the item
 * to UniversalRvData, so the adapter must hold only that type.
 */
class HomeListHeaderSpacingConfiguration(adapter: UniversalAdapter) :
    BaseSpacingConfigurationProvider(
        betweenSpacing = { _ ->
            ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
        },
        shouldApplyOffset = { position ->
            val item = adapter.getItem(position) as UniversalRvData
            item !is SnippetConfigSeparatorType && item !is ZImageViewItemRendererData && item !is ImageTextSnippetDataType12
        },
        shouldApplyTopPadding = null,
        // No separator between two consecutive type-12 image text snippets, nor after the last item
        // (the base asks this for every row, the last one too, so the next row is read only below it)
        shouldApplyBottomPadding = { position ->
            val item = adapter.getItem(position) as UniversalRvData
            position != adapter.itemCount - 1
                    && (item !is ImageTextSnippetDataType12
                    || adapter.getItem(position + 1) as UniversalRvData !is ImageTextSnippetDataType12)
        },
        conditionalBottomSpacing = { position ->
            val item = adapter.getItem(position) as UniversalRvData
            val nextItem = adapter.getItem(position + 1) as UniversalRvData
            if (item is ZTickerSnippetType2Data && nextItem is ZImageViewItemRendererData) {
                // A type-2 ticker directly above an image view gets the tighter nitro_8 gap.
                ResourceHelper.getDimensionPixelOffset(R.dimen.nitro_8)
            } else {
                // Every other pair, such as an image view followed by a ticker, gets nitro_12.
                ResourceHelper.getDimensionPixelOffset(R.dimen.nitro_12)
            }
        },
        conditionalTopSpacing = null,
        bottomPaddingForRow = { _, _, _, _ -> null }
    )
