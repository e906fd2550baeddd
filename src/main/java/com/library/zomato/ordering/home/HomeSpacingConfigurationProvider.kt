/*
 * Decides the spacing between home-feed items in a RecyclerView by looking at each item's type and
 * at the types of its neighbours in a UniversalAdapter. The class passes position-based lambdas,
 * helper objects and a view-holder lambda to BaseSpacingConfigurationProvider. Every lambda reads
 * adapter.items each time it is called, so its result follows the adapter's current list and not a
 * snapshot. In each when block the first matching branch wins, so the order of the branches is
 * part of the rules. A companion helper walks forward through adapter items that are
 * WalletViewModel rows with uninitialised bottom padding, then handles them in reverse order.
 */
package com.library.zomato.ordering.home

import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.crystalrevolutionNew.snippets.refund_v2.TimelineDataType2
import com.library.zomato.ordering.searchv14.data.HorizontalPillRvData
import com.library.zomato.ordering.searchv14.filterv14.data.FilterObject
import com.library.zomato.ordering.searchv14.renderers.PillRenderer
import com.library.zomato.ordering.searchv14.viewmodels.ResSeperatorData
import com.zomato.ui.lib.R
import com.zomato.ui.lib.data.zbutton.ZCollapsibleButtonRendererData
import com.zomato.ui.lib.organisms.snippets.accordion.type3.ZAccordionSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.helper.BaseSpacingConfigurationProvider
import com.zomato.ui.lib.organisms.snippets.imagetext.vallavo.VallaVoSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type1.TagLayoutDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.type1.ImageTextSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.type12.ImageTextSnippetDataType12
import com.zomato.ui.lib.organisms.snippets.imagetext.type13.ImageTextSnippetDataType13
import com.zomato.ui.lib.organisms.snippets.imagetext.type14.ImageTextSnippetDataType14
import com.zomato.ui.lib.organisms.snippets.imagetext.type16.ImageTextSnippetDataType16
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.type2.ImageTextSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.type28.ImageTextSnippetDataType28
import com.zomato.ui.lib.organisms.snippets.imagetext.type3.ImageTextSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.type40.ImageTextSnippetDataType40
import com.zomato.ui.lib.organisms.snippets.imagetext.type8.ImageTextSnippetDataType8
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type22.ZV2ImageTextSnippetType22
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type27.ZV2ImageTextSnippetDataType27
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type23.V2ImageTextSnippetDataType23
import com.zomato.ui.lib.organisms.snippets.models.BottomImageSubtitleRendererData
import com.zomato.ui.lib.organisms.snippets.rescards.type1.SimpleRestaurantCardType1
import com.zomato.ui.lib.organisms.snippets.rescards.v2type1.V2RestaurantCardDataType1
import com.zomato.ui.lib.organisms.snippets.rescards.v2type3.V2RestaurantCardDataType3
import com.zomato.ui.lib.organisms.snippets.video.viewRenderer.videoshowcase.ZVideoShowcaseSnippetData
import com.zomato.ui.lib.organisms.snippets.viewpager.type6.ViewPagerSnippetType6Data
import com.zomato.ui.lib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.lib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.utils.rv.data.HorizontalRvData
import com.zomato.ui.lib.utils.rv.data.TitleRvData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.utils.rv.viewrenderer.SectionHeaderVR
import app.ui.rv.data.HorizontalListContainer
import app.utils.ResourceHelper
import app.ui.recycler.decor.ActionHolder
import app.ui.recycler.decor.BackgroundColorItem
import app.ui.kit.core.contract.common.rvitem.RvItemData as GridRowItem
import app.ui.recycler.decor.VideoStateData
import app.core.ui.kit.data.models.spacing.WalletViewModel

/**
 * spacing defaults to the snippets_between_spacing dimension and goes only to the fifth and sixth
 * helpers, while adapter is shared by every lambda and helper below.
 */
class HomeSpacingConfigurationProvider(
    spacing: Int = ResourceHelper.getDimensionPixelOffset(R.dimen.snippets_between_spacing),
    adapter: UniversalAdapter
) : BaseSpacingConfigurationProvider(
    { adapterPosition: Int ->
        val prevItem: UniversalRvData? = adapter.items.getOrNull(adapterPosition - 1)
        /**
         * getOrNull returns null for position 0's predecessor and the last item's successor, so
         * the neighbour type checks fail instead of throwing at the list ends.
         */
        val currItem: UniversalRvData? = adapter.items.getOrNull(adapterPosition)
        val nextItem: UniversalRvData? = adapter.items.getOrNull(adapterPosition + 1)
        when {
            // An ImageTextSnippetDataType2 takes sushi_spacing_mini when it has no image2Data and
            // sushi_spacing_base when it has one, whatever its neighbours are.
            currItem is ImageTextSnippetDataType2 -> {
                if (currItem.image2Data == null)
                    ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_mini)
                else
                    ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
            }
            // Applies only to a separator whose type is exactly "dashed" and that sits between an
            // ImageTextSnippetDataType14 and a V2ImageTextSnippetDataType23; any other separator
            // falls to the page-side value.
            currItem is SnippetConfigSeparatorType && currItem.type == "dashed" &&
                    prevItem is ImageTextSnippetDataType14 && nextItem is V2ImageTextSnippetDataType23 -> {
                // Unlike the other branches, this value comes from getDimensionPixelSize and the
                // ordering module's R.
                ResourceHelper.getDimensionPixelSize(com.library.zomato.ordering.R.dimen.sushi_spacing_base)
            }
            else -> {
                // Every other item, including a null at an out-of-range position, gets
                // sushi_spacing_page_side.
                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
            }
        }
    },
    { adapterPosition: Int ->
        val prevItem: UniversalRvData? = adapter.items.getOrNull(adapterPosition - 1)
        // The result is true for an ActionHolder, VideoStateData or TimelineDataType2, or for any
        // separator between ImageTextSnippetDataType14 and V2ImageTextSnippetDataType23 (here the
        // "dashed" type is not required), and is then forced false for ImageTextSnippetDataType12,
        // ImageTextSnippetDataType28, or an ImageTextSnippetDataType8 whose layoutConfigData is
        // set.
        val nextItem: UniversalRvData? = adapter.items.getOrNull(adapterPosition + 1)
        (adapter.getItem(adapterPosition) is ActionHolder
                || (adapter.getItem(adapterPosition) is SnippetConfigSeparatorType && prevItem is ImageTextSnippetDataType14 && nextItem is V2ImageTextSnippetDataType23)
                || adapter.getItem(adapterPosition) is VideoStateData
                || adapter.getItem(adapterPosition) is TimelineDataType2)
                && adapter.getItem(adapterPosition) !is ImageTextSnippetDataType12
                && adapter.getItem(adapterPosition) !is ImageTextSnippetDataType28
                && (adapter.getItem(adapterPosition) as? ImageTextSnippetDataType8)?.layoutConfigData == null
    },
    { position: Int ->
        val currPosItem = adapter.items.getOrNull(position)
        val prevPosItem = adapter.items.getOrNull(position - 1)
        val nextPosItem = adapter.items.getOrNull(position + 1)
        // The safe casts leave these null for items that are not BackgroundColorItem, so the
        // bgColor checks further down treat such items as having no background colour.
        val prevPosBgItem = prevPosItem as? BackgroundColorItem
        val currPosBgItem = currPosItem as? BackgroundColorItem
        // Branch order matters: the type-pair rules are checked before the generic
        // background-colour transitions, so, for example, a ViewPagerSnippetType6Data always
        // yields false even when the change in background colour would otherwise yield true.
        when {
            currPosItem is SimpleRestaurantCardType1 && prevPosItem is SimpleRestaurantCardType1 -> true
            currPosItem is V2RestaurantCardDataType1 && prevPosItem is V2RestaurantCardDataType1 -> true
            currPosItem is V2RestaurantCardDataType3 && prevPosItem is V2RestaurantCardDataType3 -> true
            currPosItem is ZVideoShowcaseSnippetData && prevPosItem is V2RestaurantCardDataType3 -> true
            currPosItem is VallaVoSnippetDataType1 && prevPosItem is V2RestaurantCardDataType3 -> true
            currPosItem is V2ImageTextSnippetDataType23 && prevPosItem is ImageTextSnippetDataType14 -> true
            // True only when both this ImageTextSnippetDataType14 and the TagLayoutDataType1
            // before it carry a non-null bgColor.
            currPosItem is ImageTextSnippetDataType14 && currPosItem.bgColor!=null && prevPosItem is TagLayoutDataType1 &&prevPosItem.bgColor!=null-> true
            currPosItem is SectionHeaderVR.Data && prevPosItem is ImageTextSnippetDataType3 && prevPosItem.isGridItem -> true
            currPosItem is ImageTextSnippetDataType1 -> false
            currPosItem is ImageTextSnippetDataType3 -> false
            // Any BackgroundColorItem before the separator counts here, even one whose bgColor is
            // null.
            currPosItem is ResSeperatorData && (prevPosBgItem != null) -> false
            // GridRowItem is an import alias of RvItemData, so any such item stops at this branch
            // and yields true only when it is both a grid item and in the first row.
            currPosItem is GridRowItem -> {
                currPosItem.isGridItem && currPosItem.isFirstRowItem
            }
            // Reads the first element of the previous horizontal list; if it is a pill whose data
            // is a FilterButtonState with a bgColor type that is neither null nor "white", the
            // listed card and gallery types that follow get false. If the pill colour is "white"
            // or missing, those items fall through to the later rules instead.
            prevPosItem is HorizontalListContainer &&
                    prevPosItem.horizontalListItems?.getOrNull(0) is PillRenderer.PillData &&
                    ((prevPosItem.horizontalListItems?.getOrNull(0) as? PillRenderer.PillData)?.data as? FilterObject.FilterButtonState)?.bgColor?.type != "white" &&
                    ((prevPosItem.horizontalListItems?.getOrNull(0) as? PillRenderer.PillData)?.data as? FilterObject.FilterButtonState)?.bgColor?.type != null &&
                            (currPosItem is V2RestaurantCardDataType1 ||
                                    currPosItem is V2RestaurantCardDataType3 ||
                                    currPosItem is ImageTextSnippetDataType13 ||
                                    currPosItem is ImageTextSnippetDataType16 ||
                                    currPosItem is ZCarouselGalleryRvData) -> false

            (currPosItem is V2RestaurantCardDataType1 || currPosItem is V2RestaurantCardDataType3) &&
                    prevPosItem is HorizontalRvData -> true

            // A TitleRvData counts here only if it is a BackgroundColorItem, whatever its bgColor
            // value, and it follows a V2 restaurant card or an ImageTextSnippetDataType2.
            currPosItem is TitleRvData
                    && currPosBgItem != null
                    && (prevPosItem is V2RestaurantCardDataType1 || prevPosItem is V2RestaurantCardDataType3 || prevPosItem is ImageTextSnippetDataType2) -> {
                true
            }

            (currPosItem is ImageTextSnippetDataType40
                    && prevPosItem is HorizontalPillRvData ) -> {
                true
            }
            currPosItem is ViewPagerSnippetType6Data -> false

            // Entering a coloured block gives true: for example, a plain item followed by a
            // BackgroundColorItem whose bgColor is set. The opposite change is handled by the last
            // branch before else.
            currPosBgItem?.bgColor != null && prevPosBgItem?.bgColor == null -> true
            currPosItem is BottomImageSubtitleRendererData -> false
            currPosItem is ZAccordionSnippetDataType3 -> false
            // Separators directly before or after a ZAccordionSnippetDataType3 yield false, as the
            // accordion itself does in the branch above.
            currPosItem is SnippetConfigSeparatorType && (prevPosItem is ZAccordionSnippetDataType3 || nextPosItem is ZAccordionSnippetDataType3) -> false
            currPosItem is SectionHeaderVR.Data && prevPosItem is ZV2ImageTextSnippetDataType27 -> true
            currPosItem is ZCollapsibleButtonRendererData && (prevPosItem is ImageTextSnippetDataType1 || prevPosItem is ImageTextSnippetDataType3) -> true
            currPosItem is SectionHeaderVR.Data && prevPosItem is V2RestaurantCardDataType3 && nextPosItem is V2RestaurantCardDataType3 -> true
            currPosItem is SectionHeaderVR.Data && prevPosItem is ImageTextSnippetDataType2 -> true
            currPosItem is TitleRvData && prevPosItem is HorizontalListContainer && prevPosItem.horizontalListItems?.getOrNull(0) is ImageTextSnippetDataType13 -> true
            currPosItem is SectionHeaderVR.Data && prevPosItem is HorizontalListContainer && prevPosItem.horizontalListItems?.getOrNull(0) is ImageTextSnippetDataType13 -> true
            // Leaving a coloured block, where the previous item has a bgColor and this one has
            // none, yields true; every case not matched above yields false.
            currPosBgItem?.bgColor == null && prevPosBgItem?.bgColor != null -> true
            else -> false
        }
    },
    HomeSpacingConfigurationProviderClosure4(adapter),
    HomeSpacingConfigurationProviderClosure5(adapter, spacing),
    HomeSpacingConfigurationProviderClosure6(adapter, spacing),
    applyOffsetOnVH = HomeSpacingConfigurationProviderClosure7,
    bottomPaddingForRow = HomeSpacingConfigurationProviderClosure8(adapter),
    conditionalEdgeSpacing = HomeSpacingConfigurationProviderClosure9(adapter),
    conditionBottomSpacingOnVH = { vh: RecyclerView.ViewHolder ->
        when {
            // The check is made on the view holder's itemView class rather than on adapter data,
            // and a null result for every other view leaves the bottom spacing unchanged here.
            vh.itemView is ZV2ImageTextSnippetType22 -> ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
            else -> null
        }
    },
) {
    // The companion helper takes the adapter and a bottomSpacing function as arguments, so it does
    // not depend on any provider instance.
    companion object {
        /*
         Walks forward while the next item's bottom padding is not initialised and maxPos
         is not reached, applying spacing on the way back; otherwise the bottom spacing
         of the given position is applied directly.
        */
        fun applySpacingUntilMaxPositionOrRowBottomSpacingStoreLastItem(
            adapter: UniversalAdapter,
            position: Int,
            maxPos: Int,
            bottomSpacing: (position: Int) -> Int,
        ) {
            // storeLastItem is built with both bottomSpacing and the adapter, while
            // applyUntilMaxPosition gets only the adapter, so bottomSpacing is used only on the
            // storeLastItem path.
            val storeLastItem = HomeSpacingConfigurationProviderCompanionApplySpacingUntilMaxPositionOrRowBottomSpacingStoreLastItemClosure(bottomSpacing, adapter)
            val applyUntilMaxPosition = HomeSpacingConfigurationProviderCompanionApplySpacingUntilMaxPositionOrRowBottomSpacingStoreLastItemClosure2(adapter)
            val nextPosition = position + 1

            // The next item is fetched on every call, before the maxPos bound is checked.
            val nextItem = adapter.getItem(nextPosition)
            // True only for a WalletViewModel whose isBottomPaddingInit is false; any other item
            // type gives false.
            val isNextItemAddressView = nextItem.let {
                it is WalletViewModel && !it.isBottomPaddingInit
            }
            if (isNextItemAddressView && position < maxPos) {
                // The cast cannot fail because isNextItemAddressView is true only for a
                // WalletViewModel.
                if ((nextItem as WalletViewModel).isBottomPaddingInit.not()) {
                    // Recursion first, applying afterwards: with position 3, maxPos 5 and
                    // uninitialised WalletViewModel rows at 4 and 5, call(3) recurses to call(4)
                    // and then to call(5), where 5 < 5 fails and storeLastItem(5) runs. Then
                    // applyUntilMaxPosition runs for 4 and then for 3.
                    applySpacingUntilMaxPositionOrRowBottomSpacingStoreLastItem(
                        adapter,
                        nextPosition,
                        maxPos,
                        bottomSpacing
                    )
                }
                applyUntilMaxPosition(position)
                return
            }
            // Reached when the next item is not an uninitialised WalletViewModel or when position
            // has reached maxPos, so the deepest call of a chain always ends here.
            storeLastItem(position)
        }
    }
}
