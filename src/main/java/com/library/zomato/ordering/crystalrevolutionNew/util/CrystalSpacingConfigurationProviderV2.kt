/*
 * Supplies the spacing rules for a list of crystal snippets by handing five lambdas to
 * BaseSpacingConfigurationProvider, each of which takes an adapter position. Every lambda reads
 * the adapter's items at the time it is called and looks at the item at that position and its
 * neighbours: the previous item for gap size and top padding, and the next item for bottom
 * padding. Gap size and conditional bottom spacing return pixel values, and the other three
 * lambdas return booleans. Both default pixel sizes are read from dimension resources through
 * OrderRequestHub.appContext, so that context must be ready whenever a default is used.
 */
package com.library.zomato.ordering.crystalrevolutionNew.util

import app.cache.OrderRequestHub
import app.ui.recycler.decor.ActionHolder
import app.ui.recycler.decor.VideoStateData
import com.library.zomato.ordering.R
import com.library.zomato.ordering.crystalrevolution.data.EmptySnippetData
import com.library.zomato.ordering.crystalrevolution.data.snippets.gold.GoldSnippetDataType1
import com.library.zomato.ordering.crystalrevolution.snippets.type1.CrystalSnippetDataType1
import com.library.zomato.ordering.menucart.models.CartDeliveryInstructionData
import com.zomato.ui.lib.organisms.snippets.crystal.type2.CrystalSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.helper.BaseSpacingConfigurationProvider
import com.zomato.ui.lib.organisms.snippets.imagetext.type12.ImageTextSnippetDataType12
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.type28.ImageTextSnippetDataType28
import com.zomato.ui.lib.organisms.snippets.imagetext.type43.ImageTextSnippetDataType43
import com.zomato.ui.lib.organisms.snippets.timeline.type1.TimelineDataType1
import com.zomato.ui.lib.organisms.snippets.viewpager.type6.ViewPagerSnippetType6Data
import com.zomato.ui.lib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.lib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

/**
 * The constructor parameters share names with the lambdas they feed, so the lambdas capture these
 * Int values. In shouldApplyOffset, TimelineDataType1 is always offset, while
 * ImageTextSnippetDataType43, ViewPagerSnippetType6Data and CrystalSnippetDataType1 never are. Any
 * other item is offset only if it is an ActionHolder or VideoStateData and is not one of the four
 * excluded snippet types.
 */
class CrystalSpacingConfigurationProviderV2(
    betweenSpacing: Int =
        OrderRequestHub.appContext.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base),
    adapter: UniversalAdapter,
    conditionalBottomSpacing: Int =
        OrderRequestHub.appContext.resources.getDimensionPixelOffset(R.dimen.size_100)
) : BaseSpacingConfigurationProvider(
    betweenSpacing = { position ->
        val currentData = adapter.getItems().getOrNull(position)
        val previousData = adapter.getItems().getOrNull(position - 1)
        if (previousData is CrystalSnippetDataType1
            && previousData.footerData != null && currentData is SnippetConfigSeparatorType) {
            // A separator that directly follows a CrystalSnippetDataType1 with footer data gets no
            // gap. For example, a card with a footer at index 3 and a separator at index 4 gives 0
            // for position 4.
            0
        } else {
            // At position 0, getOrNull(-1) returns null, so the first item always takes this
            // branch.
            betweenSpacing
        }
    },

    shouldApplyOffset = { position ->
        val item = adapter.getItemOrNull(position) as? UniversalRvData

        val shouldDoubleSideSpacing = (adapter.getItemOrNull(position) is ActionHolder
                || adapter.getItemOrNull(position) is VideoStateData)
                && adapter.getItemOrNull(position) !is ImageTextSnippetDataType12
                && adapter.getItemOrNull(position) !is ImageTextSnippetDataType28
                && adapter.getItemOrNull(position) !is CrystalSnippetDataType2
                && adapter.getItemOrNull(position) !is CartDeliveryInstructionData
        val shouldApplyStartSpacer = when (item) {
            is ImageTextSnippetDataType43,
            is ViewPagerSnippetType6Data,
            is CrystalSnippetDataType1 -> false

            is TimelineDataType1 -> true

            else -> shouldDoubleSideSpacing
        }

        shouldApplyStartSpacer
    },

    shouldApplyTopPadding = { position ->
        val item = adapter.getItemOrNull(position) as? UniversalRvData

        var should =
            adapter.getItemOrNull(position) !is EmptySnippetData &&
                    adapter.getItemOrNull(position) !is GoldSnippetDataType1 && adapter.getItemOrNull(
                position - 1
            ) !is GoldSnippetDataType1
                    && adapter.getItemOrNull(position - 1) !is CrystalSnippetDataType2 && adapter.getItemOrNull(
                position
            ) !is ImageTextSnippetDataType12 &&
                    adapter.getItemOrNull(position) !is CartDeliveryInstructionData && adapter.getItemOrNull(
                position - 1
            ) !is CartDeliveryInstructionData

        should = when (item) {
            is ViewPagerSnippetType6Data -> false
            is ImageTextSnippetDataType43 -> false
            // A separator right after a carousel gallery gets no end spacing
            is SnippetConfigSeparatorType -> {
                // The position > 0 guard skips the lookback for the first item, which then keeps
                // the neighbour-based result.
                should && !(position > 0 && adapter.getItemOrNull(position - 1) is ZCarouselGalleryRvData)
            }

            // A carousel gallery right after a triangle separator gets no end spacing
            is ZCarouselGalleryRvData -> {
                // Only a previous separator whose type equals "triangle" clears the flag, and any
                // other separator type leaves it unchanged.
                should && !(position > 0 && adapter.getItemOrNull(
                    position - 1
                ) is SnippetConfigSeparatorType && (adapter.getItemOrNull(position - 1) as? SnippetConfigSeparatorType)?.type == "triangle")
            }

            else -> {
                // All other items keep the result of the exclusion checks above.
                should
            }
        }

        // A crystal card gets end spacing only when it has no background or a fully transparent one
        if (adapter.getItemOrNull(position) is CrystalSnippetDataType1) {
            // This check runs after the when block and replaces its result, so for crystal cards
            // the earlier neighbour checks have no effect.
            val bgColor = (adapter.getItemOrNull(position) as? CrystalSnippetDataType1)?.bgColor
            // A null bgColor passes, as does an alpha of exactly 0.0. An alpha of 0.5 gives false.
            should = bgColor == null || bgColor.alpha == 0.0
        }

        should
    },

    shouldApplyBottomPadding = { position ->
        when {
            // Bottom-padding decisions look at the next item, never the previous one.
            adapter.getItemOrNull(position) is TimelineDataType1 -> {
                // With five items, position 4 is the last and returns true. Position 2 returns
                // false if index 3 holds a separator.
                position == adapter.itemCount - 1 || (position + 1 < adapter.itemCount
                        && adapter.getItemOrNull(position + 1) !is SnippetConfigSeparatorType)
            }

            // Unlike the top-padding rule, a null bgColor fails here because null == 0.0 is false,
            // so only an explicit alpha of 0.0 combined with the timeline's next-item rule returns
            // true. Items of every other type get bottom padding only when they are last.
            adapter.getItemOrNull(position) is CrystalSnippetDataType1 -> {
                (adapter.getItemOrNull(position) as? CrystalSnippetDataType1)?.bgColor?.alpha == 0.0
                    && (position == adapter.itemCount - 1
                    || (position + 1 < adapter.itemCount
                    && adapter.getItemOrNull(position + 1) !is SnippetConfigSeparatorType))
            }

            else -> position == adapter.itemCount - 1

        }
    },

    conditionalBottomSpacing = {
        conditionalBottomSpacing
    }
)
