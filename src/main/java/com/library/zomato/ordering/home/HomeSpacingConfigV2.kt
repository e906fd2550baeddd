/*
 * Supplies the home feed's spacing rules by handing a set of lambdas to
 * BaseSpacingConfigurationProvider, each called with an adapter position (or a view holder) and
 * returning a pixel spacing, a flag or null. Most rules look at the item at that position together
 * with its neighbours at it - 1 and it + 1 in adapter.items. Neighbours are read with getOrNull,
 * so at the list ends they are null and no type check on them matches. The lookups run on each
 * call, so results follow whatever the adapter holds at that moment. isHeaderData groups the
 * header types that several bottom-spacing rules share.
 */
package com.library.zomato.ordering.home

import app.ui.listener.Marker2
import app.ui.rv.data.HorizontalListContainer
import app.ui.snippet.listener.PositionAware
import app.utils.ResourceHelper
import com.library.zomato.ordering.crystalrevolutionNew.snippets.refund_v2.TimelineDataType2
import com.library.zomato.ordering.searchv14.renderers.PillRenderer
import com.zomato.ui.lib.R
import com.zomato.ui.lib.data.zbutton.ZButtonItemRendererData
import com.zomato.ui.lib.organisms.snippets.accordion.type3.ZAccordionSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.helper.BaseSpacingConfigurationProvider
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type1.TagLayoutDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.type10.ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.imagetext.type12.ImageTextSnippetDataType12
import com.zomato.ui.lib.organisms.snippets.imagetext.type13.ImageTextSnippetDataType13
import com.zomato.ui.lib.organisms.snippets.imagetext.type14.ImageTextSnippetDataType14
import com.zomato.ui.lib.organisms.snippets.imagetext.type2.ImageTextSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.type28.ImageTextSnippetDataType28
import com.zomato.ui.lib.organisms.snippets.imagetext.type3.ImageTextSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.type32.ImageTextSnippetDataType32
import com.zomato.ui.lib.organisms.snippets.imagetext.type43.ImageTextSnippetDataType43
import com.zomato.ui.lib.organisms.snippets.imagetext.type8.ImageTextSnippetDataType8
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type22.ZV2ImageTextSnippetType22
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type27.ZV2ImageTextSnippetDataType27
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type23.V2ImageTextSnippetDataType23
import com.zomato.ui.lib.organisms.snippets.rescards.v2type3.V2RestaurantCardDataType3
import com.zomato.ui.lib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.lib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.utils.rv.data.HorizontalRvData
import com.zomato.ui.lib.utils.rv.data.SectionHeaderType4Data
import com.zomato.ui.lib.utils.rv.data.TitleRvData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.utils.rv.viewrenderer.SectionHeaderVR
import app.ui.recycler.decor.ActionHolder
import app.ui.recycler.decor.BackgroundColorItem
import app.ui.kit.core.contract.common.rvitem.RvItemData
import app.ui.recycler.decor.VideoStateData
/**
 * Each lambda below gets an adapter position as it, and reads the adapter passed in here rather
 * than a copy of its items.
 */
class HomeSpacingConfigV2(
    spacing: Int = ResourceHelper.getDimensionPixelOffset(R.dimen.snippets_between_spacing),
    adapter: UniversalAdapter
) : BaseSpacingConfigurationProvider(
    betweenSpacing = {
        val currentItem = adapter.items.getOrNull(it - 1)
        val currentData = adapter.items.getOrNull(it)
        val nextData = adapter.items.getOrNull(it + 1)
        if (currentData is ImageTextSnippetDataType2) {
            // ImageTextSnippetDataType2 is tested first, so it takes this spacing whatever its
            // neighbours are: mini without a second image, base with one.
            if (currentData.image2Data == null) {
                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_mini)
            } else {
                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
            }
        } else if (currentData is SnippetConfigSeparatorType &&
            currentData.type == "dashed" &&
            currentItem is ImageTextSnippetDataType14 &&
            nextData is V2ImageTextSnippetDataType23
        ) {
            // Only a dashed separator sitting between an ImageTextSnippetDataType14 and a
            // V2ImageTextSnippetDataType23 gets base. This value comes from the ordering module's
            // R and is read with getDimensionPixelSize, which rounds up, where
            // getDimensionPixelOffset truncates.
            ResourceHelper.getDimensionPixelSize(com.library.zomato.ordering.R.dimen.sushi_spacing_base)
        } else {
            // Every other item between others gets the page-side spacing.
            ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
        }
    },

    shouldApplyOffset = {
        val nextItem = adapter.items.getOrNull(it + 1)
        val previousItem = adapter.items.getOrNull(it - 1)
        val item = adapter.getItemOrNull(it)
        if ((item is ActionHolder ||
                    (item is SnippetConfigSeparatorType &&
                            (previousItem is ImageTextSnippetDataType14 &&
                                    nextItem is V2ImageTextSnippetDataType23))
                    ||
                    item is VideoStateData ||
                    item is TimelineDataType2) &&
            item !is ImageTextSnippetDataType12 &&
            item !is ImageTextSnippetDataType28 &&
            item !is ImageTextSnippetDataType32
        ) {
            // Only an ActionHolder, such a separator, a VideoStateData or a TimelineDataType2
            // reaches here. If the item is not also an ImageTextSnippetDataType8, the safe cast
            // gives null, so the result is true. For example, a plain VideoStateData returns true,
            // while a type 8 item returns true only when its layoutConfigData is null.
            val data = item as? ImageTextSnippetDataType8
            // Omit the spacing only if the snippet data has no layout config
            data?.layoutConfigData == null
        } else {
            // All other items return false.
            false
        }
    },
    shouldApplyTopPadding = {
        val currentData = adapter.items.getOrNull(it)
        val previousData = adapter.items.getOrNull(it - 1)
        if (currentData is RvItemData && currentData.isGridItem && currentData.isFirstRowItem
            && (currentData is ImageTextSnippetDataType43 && currentData.position == 0)
        ) {
            // Only the first-row grid cell of an ImageTextSnippetDataType43 at position 0 is
            // forced on. Otherwise top padding applies when this item or the previous one has a
            // non-null bgColor.
            true
        } else {
            ((currentData as? BackgroundColorItem)?.bgColor != null
                    || (previousData as? BackgroundColorItem)?.bgColor != null)
        }
    },
    shouldApplyBottomPadding = {
        val currentData = adapter.items.getOrNull(it)
        val nextData = adapter.items.getOrNull(it + 1)
        !(currentData is ZAccordionSnippetDataType3 ||
                currentData is SnippetConfigSeparatorType && nextData is ZAccordionSnippetDataType3)
    },

    conditionalBottomSpacing = {
        val currentData = adapter.items.getOrNull(it)
        val nextData = adapter.items.getOrNull(it + 1)

        when {
            (currentData is ImageTextSnippetDataType32 && nextData is RvItemData && nextData.isGridItem) -> {
                // The when branches are checked in order and the first match wins. After an
                // ImageTextSnippetDataType32 followed by a grid item, a type 43 grid item gets
                // loose and any other grid item gets extra.
                if (nextData is ImageTextSnippetDataType43) {
                    ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_loose)
                } else {
                    ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
                }
            }
            (isHeaderData(currentData) && nextData is ImageTextSnippetDataType10 && nextData.isGridItem) -> {
                // Type 10 and type 3 grid items after a header get different gaps, page side and
                // extra.
                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
            }
            (isHeaderData(currentData) && nextData is ImageTextSnippetDataType3 && nextData.isGridItem) -> {
                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
            }
            (isHeaderData(currentData) && nextData is HorizontalRvData) -> {
                // A header followed by a HorizontalRvData is caught here, before the
                // HorizontalRvData branch further down.
                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
            }
            (currentData is ImageTextSnippetDataType43 && currentData.isGridItem && currentData.isLastRowItem) -> {
                // Only the last grid row of ImageTextSnippetDataType43 gets the alone spacing
                // under it.
                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_alone)
            }
            (currentData is ZButtonItemRendererData) && isHeaderData(nextData) -> {
                // A button directly above a header also gets the alone spacing.
                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_alone)
            }

            // Horizontal list container with pill snippets, at position 0
            (currentData is HorizontalListContainer &&
                    currentData.horizontalListItems?.getOrNull(0) is PillRenderer.PillData &&
                    currentData is PositionAware && currentData.position == 0
                    ) -> {
                // Only the first entry of the container is checked for PillData, and the container
                // must also be PositionAware and report position 0.
                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
            }

            (currentData is HorizontalRvData) && !isHeaderData(nextData) -> {
                // A HorizontalRvData followed by a grid item or a V2RestaurantCardDataType3 gets
                // size_20, and by anything else that is not a header gets mini. When a header
                // follows, this branch is skipped and a later one applies, the loose default
                // unless a later branch matches.
                if ((nextData is RvItemData && nextData.isGridItem) || nextData is V2RestaurantCardDataType3) {
                    ResourceHelper.getDimensionPixelOffset(R.dimen.size_20)
                } else {
                    ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_mini)
                }
            }
            (currentData is RvItemData) && currentData.isGridItem && !currentData.isLastRowItem && currentData is ImageTextSnippetDataType3 -> {
                // Type 3 grid items on any row but the last get page side.
                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
            }
            isHeaderData(currentData) && (nextData is V2RestaurantCardDataType3 || nextData is ImageTextSnippetDataType13) -> {
                // A header followed by a type 3 restaurant card or a type 13 snippet gets extra.
                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
            }
            (currentData is BackgroundColorItem && currentData.bgColor != null) -> {
                // Because this comes after the earlier branches, an item with a bgColor that
                // already matched one, such as a last-row type 43 cell, keeps that earlier value
                // instead.
                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
            }
            currentData is TagLayoutDataType1 -> {
                // TagLayoutDataType1 always gets page side here, unless an earlier branch matched.
                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
            }
            ((isHeaderData(currentData) &&
                    nextData is BackgroundColorItem &&
                    nextData.bgColor != null)) -> {
                // A header followed by a coloured BackgroundColorItem gets extra, since no earlier
                // header branch matched.
                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
            }
            else -> {
                // Any item no branch matched gets loose.
                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_loose)
            }
        }
    },
    conditionalTopSpacing = {
        val currentData = adapter.items.getOrNull(it)
        val previousData = adapter.items.getOrNull(it - 1)
        if (currentData is RvItemData && currentData.isGridItem && currentData.isFirstRowItem
            && (currentData is ImageTextSnippetDataType43 && currentData.position == 0)
        ) {
            // The same first type 43 grid cell as in shouldApplyTopPadding gets mini. Each
            // remaining branch, with or without a bgColor on this item or the previous one,
            // returns extra.
            ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_mini)
        } else if ((currentData as? BackgroundColorItem)?.bgColor != null) {
            ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
        } else if ((previousData as? BackgroundColorItem)?.bgColor != null) {
            ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
        } else {
            ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
        }
    },
    applyOffsetOnVH = {
        it is Marker2
    },
    bottomPaddingForRow = { _, _, _, bottomSpacingLambda ->
        null
    },
    conditionalEdgeSpacing =
        { position: Int,
          offsetFromStart: Int,
          itemCount: Int,
          firstIndex: Int,
          _: Boolean ->
            val currentData = adapter.items.getOrNull(position)
            if (currentData is ZV2ImageTextSnippetDataType27) {
                // Only ZV2ImageTextSnippetDataType27 items get edge spacing; every other item
                // returns null.
                val margin = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
                val radius = ResourceHelper.getDimensionPixelOffset(R.dimen.pancake_radius)
                // With offsetFromStart 0 the pair is (margin, radius). When it equals firstIndex -
                // itemCount the pair is swapped to (radius, margin), and any other offset gets
                // radius on both sides. If firstIndex - itemCount is itself 0, the 0 branch is
                // checked first and wins.
                when (offsetFromStart) {
                    0 -> Pair(margin, radius)
                    firstIndex - itemCount -> Pair(radius, margin)
                    else -> Pair(radius, radius)
                }
            } else null
        },
    conditionBottomSpacingOnVH = {
        if ((it.itemView as? ZV2ImageTextSnippetType22) != null) {
            // A view holder whose itemView is a ZV2ImageTextSnippetType22 gets extra bottom
            // spacing; all others get null.
            ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
        } else {
            null
        }
    }
) {


    companion object {
        /**
         * Returns true only for the three header data types. A null argument returns false, since
         * an is check on null is false.
         */
        fun isHeaderData(data: UniversalRvData?): Boolean {
            return data is SectionHeaderVR.Data || data is TitleRvData || data is SectionHeaderType4Data
        }
    }
}
