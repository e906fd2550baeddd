/*
 * Works out spacing and decoration rules for each position of a list shown through a
 * UniversalAdapter, by passing BaseSpacingConfigurationProvider a set of lambdas that each take an
 * adapter position. Each lambda reads the adapter's items when it is called, usually the item at
 * that position and the one before it, so the results follow list changes without any stored
 * state. When the Int constructor arguments are left out, their spacings come from app resources.
 */
package com.library.zomato.ordering.crystalrevolution.util

import app.cache.OrderRequestHub
import app.ui.recycler.decor.ActionHolder
import app.ui.recycler.decor.VideoStateData
import app.ui.listener.Marker2
import app.utils.ResourceHelper
import com.library.zomato.ordering.R
import com.library.zomato.ordering.crystalrevolution.data.EmptySnippetData
import com.library.zomato.ordering.crystalrevolution.data.snippets.gold.GoldSnippetDataType1
import com.library.zomato.ordering.crystalrevolution.snippets.type1.CrystalSnippetDataType1
import com.library.zomato.ordering.menucart.models.CartDeliveryInstructionData
import com.zomato.ui.lib.organisms.snippets.crystal.type2.CrystalSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.helper.BaseSpacingConfigurationProvider
import com.zomato.ui.lib.organisms.snippets.imagetext.type12.ImageTextSnippetDataType12
import com.zomato.ui.lib.organisms.snippets.imagetext.type28.ImageTextSnippetDataType28
import com.zomato.ui.lib.organisms.snippets.imagetext.type43.ImageTextSnippetDataType43
import com.zomato.ui.lib.organisms.snippets.viewpager.type6.ViewPagerSnippetType6Data
import com.zomato.ui.lib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.lib.utils.rv.adapter.UniversalAdapter

/**
 * Most rules start from a default and switch it off for listed snippet types. The between-spacing
 * is betweenSpacing, but 0 for a separator that directly follows a CrystalSnippetDataType1 with
 * footer data. Offsets apply only to ActionHolder or VideoStateData items that are not of an
 * excluded type. Top padding is dropped for the listed current or previous types, and for a
 * separator after a CrystalSnippetDataType1 with a bgColor. Bottom padding applies to a
 * CrystalSnippetDataType1 with a bgColor, which gets base spacing below it, and to the last
 * position. Any other item gets conditionalBottomSpacing. Example: at position 0 the previous
 * lookup at -1 gives null, which passes every !is check, so only the item's own type decides its
 * top padding.
 */
class CrystalSpacingConfigurationProvider(
    betweenSpacing: Int =
        OrderRequestHub.appContext.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base),
    adapter: UniversalAdapter,
    conditionalBottomSpacing: Int =
        OrderRequestHub.appContext.resources.getDimensionPixelOffset(R.dimen.size_100)
) : BaseSpacingConfigurationProvider(
    betweenSpacing = {
        // cross spacing for every lv
        var spacing = betweenSpacing
        val itemData = adapter.getItems().getOrNull(it)
        val prevItemData = adapter.getItems().getOrNull(it - 1)

        // remove cross spacing after separator if crystal 1 lv has footer data
        if (prevItemData is CrystalSnippetDataType1
            && prevItemData.footerData != null
            && itemData is SnippetConfigSeparatorType)
            spacing = 0

        spacing
    },
    shouldApplyOffset = {
        // divider only for card-like items, except a few snippet types
        val uniVRData = adapter.getItemOrNull(it)
        val isCard = (adapter.getItemOrNull(it) is ActionHolder ||
                adapter.getItemOrNull(it) is VideoStateData) &&
                adapter.getItemOrNull(it) !is ImageTextSnippetDataType12 &&
                adapter.getItemOrNull(it) !is ImageTextSnippetDataType28 &&
                adapter.getItemOrNull(it) !is CrystalSnippetDataType2 &&
                adapter.getItemOrNull(it) !is CartDeliveryInstructionData
        var show = isCard
        if (uniVRData is ImageTextSnippetDataType43 ||
            uniVRData is ViewPagerSnippetType6Data ||
            uniVRData is CrystalSnippetDataType1)
                show = false
        show
    },
    shouldApplyTopPadding = {
        val uniVRData = adapter.getItemOrNull(it)
        val uniVRPrevData = adapter.getItemOrNull(it - 1)
        var show = uniVRData !is EmptySnippetData
                && uniVRData !is GoldSnippetDataType1
                && uniVRPrevData !is GoldSnippetDataType1
                && uniVRPrevData !is CrystalSnippetDataType2
                && uniVRData !is ImageTextSnippetDataType12
                && uniVRData !is CartDeliveryInstructionData
                && uniVRPrevData !is CartDeliveryInstructionData
        if (uniVRData is ViewPagerSnippetType6Data)
            show = false

        //no divider on a separator that follows a
        //Crystal 1 LV having a bg color

        if (uniVRData is SnippetConfigSeparatorType
            && uniVRPrevData is CrystalSnippetDataType1
            && uniVRPrevData.bgColor != null)
                show = false

        if (uniVRData is ImageTextSnippetDataType43)
            show = false

        show
    },
    shouldApplyBottomPadding = {
        val uniVRData = adapter.getItemOrNull(it)
        var applySpacedHorizontalPadding =
                uniVRData is CrystalSnippetDataType1 && uniVRData.bgColor != null ||
                        it == adapter.itemCount - 1
        applySpacedHorizontalPadding
    },
    conditionalBottomSpacing = {
        val uniVRData = adapter.getItemOrNull(it)
        var bottomSpacing = 0
        //items having a bg color get base spacing below
        if (uniVRData is CrystalSnippetDataType1 && uniVRData.bgColor != null)
            bottomSpacing = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
        else
            bottomSpacing = conditionalBottomSpacing

        bottomSpacing
    },
    applyOffsetOnVH = { vh -> vh is Marker2 }
)
