/*
 * Builds the spacing and padding rules for a bottom sheet's list by passing five lambdas to
 * BaseSpacingConfigurationProvider, each taking an adapter position. Each lambda looks up the item
 * at that position and, where needed, the item before or after it, and decides by their types.
 * getOrNull turns an out-of-range neighbour into null, so the first and last rows fall through to
 * the default branches. The adapter is read on every call, so the rules follow the list as it is
 * at that moment.
 */
package com.library.zomato.ordering.crystalrevolutionNew.util

import com.library.zomato.ordering.R
import com.library.zomato.ordering.menucart.models.CartDeliveryInstructionData
import com.library.zomato.ordering.crystalrevolution.data.EmptySnippetData
import com.library.zomato.ordering.crystalrevolution.data.snippets.ridertip.RiderTipSnippetData
import com.library.zomato.ordering.crystalrevolution.snippets.type1.CrystalSnippetDataType1
import com.library.zomato.ordering.crystalrevolution.snippets.type3.CrystalSnippetDataType3
import com.library.zomato.ordering.crystalrevolution.snippets.type4.CrystalSnippetDataType4
import com.library.zomato.ordering.crystalrevolution.snippets.type6.CrystalSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.crystal.type2.CrystalSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.helper.BaseSpacingConfigurationProvider
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type37.V2ImageTextSnippetDataType37
import com.zomato.ui.lib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.lib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.utils.rv.data.HorizontalRvData
import com.zomato.ui.lib.utils.rv.data.TitleRvData
import app.cache.OrderRequestHub

/**
 * Both pixel defaults are read from the app context's resources when the constructor runs.
 * shouldApplyOffset and the two padding rules start from true for any item that is not a
 * separator, and each later check can only clear that flag, so the checks can run in any order.
 * Bottom padding is also kept for a separator in the last row.
 */
class CrystalBottomSheetSpacingConfigurationProvider(
    betweenSpacing: Int = OrderRequestHub.appContext.resources.getDimensionPixelOffset(
        R.dimen.sushi_spacing_base
    ),
    adapter: UniversalAdapter,
    conditionalBottomSpacing: Int = OrderRequestHub.appContext.resources.getDimensionPixelOffset(
        R.dimen.size_100
    )
) : BaseSpacingConfigurationProvider(
    betweenSpacing = {_position->
        val data = adapter.getItems().getOrNull(_position)
        val data1 = adapter.getItems().getOrNull(_position - 1)
        if (data1 is CrystalSnippetDataType1
            && data1.footerData != null
            && data is SnippetConfigSeparatorType) {
            // A separator placed directly after a type-1 snippet that has footer data gets no gap;
            // for items [type1 with footer, separator], position 1 gives 0.
            0
        } else {
            // Every other pair gets the standard gap, including position 0, where the previous
            // item is null.
            betweenSpacing
        }
    },
    shouldApplyOffset = {_position->
        val data = adapter.getItemOrNull(_position)
        val data1 = adapter.getItems().getOrNull(_position + 1)
        var z = data !is SnippetConfigSeparatorType
        if (data is CrystalSnippetDataType1 || data is CrystalSnippetDataType2 || data is ZCarouselGalleryRvData) z = false
        if (data is HorizontalRvData || data is CartDeliveryInstructionData) z = false
        if (data is TitleRvData && data1 is HorizontalRvData) z = false
        z
    },
    shouldApplyTopPadding = {_position->
        val data = adapter.getItemOrNull(_position)
        val data1 = adapter.getItems().getOrNull(_position - 1)

        var z = data !is SnippetConfigSeparatorType

        if (data is CartDeliveryInstructionData) z = false
        if (data is EmptySnippetData) z = false
        if (data1 != null && data is CrystalSnippetDataType4 && data1 is CrystalSnippetDataType3) z = false
        if (data1 != null && data is CrystalSnippetDataType3 && data1 is CrystalSnippetDataType4) z = false
        if (data1 != null && data is CrystalSnippetDataType3 && data1 is CrystalSnippetDataType3) z = false
        if (data1 != null && data is RiderTipSnippetData && data1 is CartDeliveryInstructionData) z = false
        if (data is ZCarouselGalleryRvData) {
            // A carousel gallery loses its top padding only when the row above is a separator of
            // type "triangle"; any other separator type leaves the flag as it was.
            if (data1 is SnippetConfigSeparatorType) {
                // The smart cast from the check above lets the separator's type be read here.
                if (data1.type == "triangle") {
                    z = false
                }
            }
        }

        if (data is V2ImageTextSnippetDataType37) z = false
        z
    },
    shouldApplyBottomPadding = {_position->
        val data = adapter.getItemOrNull(_position)
        val data1 = adapter.getItems().getOrNull(_position + 1)
        var z = data !is SnippetConfigSeparatorType || _position == adapter.getItemCount() - 1
        if (data is CartDeliveryInstructionData) z = false
        if (data is EmptySnippetData) z = false
        if (data1 != null && data is CrystalSnippetDataType1 && data1 is CartDeliveryInstructionData) z = false
        if (data is TitleRvData && data1 is HorizontalRvData) z = false
        if (data is V2ImageTextSnippetDataType37) z = false
        z
    },
    conditionalBottomSpacing = {_position->
        val data = adapter.getItems().getOrNull(_position)
        val data1 = adapter.getItems().getOrNull(_position + 1)
        if (data != null && data1 != null && data is CrystalSnippetDataType6 && data1 is CrystalSnippetDataType6) {
            // Two type-6 snippets in a row are kept apart by the smaller macro spacing, which is
            // read from resources on each call rather than when the object is built.
            OrderRequestHub.appContext.resources
                .getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
        } else {
            // For 5 items, position 4 equals itemCount - 1, so the last row gets
            // conditionalBottomSpacing, which is size_100 by default.
            if (_position == adapter.getItemCount() - 1) {
                conditionalBottomSpacing
            } else {
                // Rows that are neither last nor the first of a type-6 pair fall back to
                // betweenSpacing.
                betweenSpacing
            }
        }
    }
) {

}
