/*
 * Computes an integer spacing for one row of a UniversalAdapter list from that row's item, the
 * item before it and the item after it. invoke reads the three neighbours with getOrNull, so at
 * either end of the list the missing neighbours are null instead of throwing. It then runs one
 * when expression whose branches are tested top to bottom, and the first match decides the result.
 * Many branches look inside a horizontal row (HorizontalListContainer or HorizontalRvData) and
 * test only the class of its first child. Each branch yields a dimension resolved through
 * ResourceHelper or a literal 0, and any pair with no rule gets the betweenSpacing passed to the
 * constructor.
 */
package com.library.zomato.ordering.home

import com.library.zomato.ordering.searchv14.data.HorizontalPillRvData
import com.library.zomato.ordering.searchv14.renderers.PillRenderer
import com.zomato.ui.android.recyclerViews.universalRV.models.ActionButtonData
import com.zomato.ui.lib.R
import com.zomato.ui.lib.data.ZTvSwitchDataWithEndText
import com.zomato.ui.lib.data.zbutton.ZButtonItemRendererData
import com.zomato.ui.lib.organisms.snippets.headers.SnippetHeaderType3
import com.zomato.ui.lib.organisms.snippets.imagetext.vallavo.VallaVoSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type1.TagLayoutDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.type1.ImageTextSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.type13.ImageTextSnippetDataType13
import com.zomato.ui.lib.organisms.snippets.imagetext.type14.ImageTextSnippetDataType14
import com.zomato.ui.lib.organisms.snippets.imagetext.type16.ImageTextSnippetDataType16
import com.zomato.ui.lib.organisms.snippets.imagetext.type17.ImageTextSnippetDataType17
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.type2.ImageTextSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.type3.ImageTextSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.type32.ImageTextSnippetDataType32
import com.zomato.ui.lib.organisms.snippets.imagetext.type33.ImageTextSnippetDataType33
import com.zomato.ui.lib.organisms.snippets.imagetext.type35.ImageTextSnippetDataType35
import com.zomato.ui.lib.organisms.snippets.imagetext.type39.ImageTextSnippetDataType39
import com.zomato.ui.lib.organisms.snippets.imagetext.type43.ImageTextSnippetDataType43
import com.zomato.ui.lib.organisms.snippets.imagetext.type5.ImageTextSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type22.ZV2ImageTextSnippetDataType22
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type16.ZV2ImageTextSnippetDataType16
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.V2ImageTextSnippetDataType17
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type23.V2ImageTextSnippetDataType23
import com.zomato.ui.lib.organisms.snippets.rescards.ZResCardBaseData
import com.zomato.ui.lib.organisms.snippets.rescards.v2type1.V2RestaurantCardDataType1
import com.zomato.ui.lib.organisms.snippets.rescards.v2type3.V2RestaurantCardDataType3
import com.zomato.ui.lib.organisms.snippets.video.viewRenderer.videoshowcase.ZVideoShowcaseSnippetData
import com.zomato.ui.lib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.lib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.utils.rv.adapter.base.UniversalLoadMoreRenderer
import com.zomato.ui.lib.utils.rv.data.HorizontalRvData
import com.zomato.ui.lib.utils.rv.data.TitleRvData
import com.zomato.ui.lib.utils.rv.viewrenderer.SectionHeaderVR
import app.ui.rv.data.HorizontalListContainer
import app.utils.ResourceHelper

// Picks the spacing for the item at the given adapter position from the item and its neighbours.
class HomeSpacingConfigurationProviderClosure5(private val adapter: UniversalAdapter, private val betweenSpacing: Int) :
    (Int) -> Int {
    /**
     * The adapter's items are read again on every call, so the result follows the current list
     * contents. Any position, including -1 or one past the end, only turns the absent neighbours
     * into null.
     */
    override fun invoke(position: Int): Int {
        val previous = adapter.items.getOrNull(position - 1)
        val current = adapter.items.getOrNull(position)
        val next = adapter.items.getOrNull(position + 1)
        return when {
            // This is tested before any item type. At -1, previous and current are null but next
            // is item 0, so without this branch the rules that test only next could match.
            position == -1 -> {
                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
            }
            // A container counts as a pill row only when its first child is PillData, so an empty
            // or null child list never does. A pill row directly above a type-16 snippet gets no
            // gap; no later branch covers this pair, so without this branch it would get
            // betweenSpacing.
            current is HorizontalListContainer && current.horizontalListItems?.getOrNull(0) is PillRenderer.PillData && next is ImageTextSnippetDataType16 -> {
                0
            }
             // A type-13 snippet gets dimen_16 above a type-32 snippet and loose spacing above a
             // V2 type-3 restaurant card a little further down.
             current is ImageTextSnippetDataType13 && next is ImageTextSnippetDataType32 -> {
                 ResourceHelper.getDimensionPixelOffset(R.dimen.dimen_16)
            }
            current is ImageTextSnippetDataType1 &&
                    next is HorizontalListContainer &&
                    next.horizontalListItems?.getOrNull(0) is ImageTextSnippetDataType13 -> {
                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_alone)
            }
            current is ImageTextSnippetDataType13 && next is V2RestaurantCardDataType3 -> {
                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_loose)
            }
            // This applies only at position 0, where a pill row above a title or section header
            // gets page-side spacing. At other positions, a title after a pill row still gets the
            // same value from the next branch.
            position == 0 && current is HorizontalListContainer && current.horizontalListItems?.getOrNull(
                0
            ) is PillRenderer.PillData &&
                    (next is TitleRvData || next is SectionHeaderVR.Data) -> {
                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
            }
            // At any position, a pill row followed by any of these seven item kinds gets page-side
            // spacing.
            current is HorizontalListContainer && current.horizontalListItems?.getOrNull(0) is PillRenderer.PillData &&
                    (next is V2RestaurantCardDataType1 ||
                            next is V2RestaurantCardDataType3 ||
                            next is ImageTextSnippetDataType33 ||
                            next is ImageTextSnippetDataType13 ||
                            next is ZCarouselGalleryRvData ||
                            next is TitleRvData || next is ImageTextSnippetDataType2) -> {
                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
            }
            // && binds tighter than ||, so this covers two separate pairs. The first is a
            // HorizontalRvData led by a V2 type-17 snippet above a type-13 snippet. The second is
            // a type-16 snippet above a carousel gallery. Both get no gap.
            current is HorizontalRvData && current.horizontalListItems?.getOrNull(
                0
            ) is V2ImageTextSnippetDataType17 &&
                    next is ImageTextSnippetDataType13 ||
                    current is ImageTextSnippetDataType16 && next is ZCarouselGalleryRvData -> {
                0
            }
            // Every title and every type-35 item stops here with base spacing, whatever follows. A
            // rule for a title's own spacing has to sit above this line to take effect.
            current is TitleRvData || current is ImageTextSnippetDataType35 -> {
                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
            }
            // In the same way, every TagLayoutDataType1 ends here with the zero dimension,
            // whatever its neighbours are.
            current is TagLayoutDataType1 -> {
                ResourceHelper.getDimensionPixelOffset(R.dimen.dimen_0)
            }
            // This needs three items: a button with a V2 type-23 snippet above it, and a type-14
            // snippet, separator or load-more row below it. Only that combination gets loose
            // spacing.
            current !is TitleRvData && current !is TagLayoutDataType1 &&
                    current is ZButtonItemRendererData && (next is ImageTextSnippetDataType14 ||
                    next is SnippetConfigSeparatorType ||
                    next is UniversalLoadMoreRenderer.LoadMoreRendererData) &&
                    previous is V2ImageTextSnippetDataType23 -> {
                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_loose)
            }
            next is TitleRvData && current is HorizontalRvData -> {
                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
            }

            next is ActionButtonData && current is ActionButtonData -> {
                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
            }

            // A type-1 snippet directly above a pill row gets alone spacing, which is the same
            // value a type-1 snippet gets above a container led by a type-13 snippet.
            next is HorizontalListContainer &&
                    next.horizontalListItems?.getOrNull(0) is PillRenderer.PillData &&
                    current is ImageTextSnippetDataType1 -> {
                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_alone)
            }
            // A section header right after a HorizontalPillRvData gets base spacing. The next
            // branch handles the case where the pill row itself is current and opens the list.
            previous is HorizontalPillRvData && current is SectionHeaderVR.Data -> {
                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
            }
            // Current must exist here, so previous can be null only at position 0. This branch
            // therefore applies just to a pill row that opens the list above a section header.
            previous == null && current is HorizontalPillRvData
                    && next is SectionHeaderVR.Data -> {
                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
            }
            current is HorizontalRvData&& current.horizontalListItems?.getOrNull(
                0
            ) is ImageTextSnippetDataType13 && next is SectionHeaderVR.Data -> {
                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
            }
            // A HorizontalRvData led by a type-5 snippet gets loose spacing above either
            // restaurant card type. Above other items that reach the later type-5 branch, it gets
            // femto spacing instead.
            current is HorizontalRvData&& current.horizontalListItems?.getOrNull(
                0
            ) is ImageTextSnippetDataType5 && (next is V2RestaurantCardDataType1 ||
                    next is V2RestaurantCardDataType3) -> {
                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_loose)
            }
            current is HorizontalRvData && current.horizontalListItems?.getOrNull(
                0
            ) is ImageTextSnippetDataType17 && (next is V2RestaurantCardDataType1 ||
                    next is V2RestaurantCardDataType3) -> {
                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_loose)
            }
            // The separator's type must equal the string "thick". Other separator types after a
            // type-23 snippet fall through to the later branches.
            next is SnippetConfigSeparatorType && next.type == "thick" && current is V2ImageTextSnippetDataType23 -> {
                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_loose)
            }
            current is VallaVoSnippetDataType1 && (next is V2RestaurantCardDataType1 ||
                    next is V2RestaurantCardDataType3) -> {
                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_loose)
            }
            current is ZVideoShowcaseSnippetData && (next is V2RestaurantCardDataType1 ||
                    next is V2RestaurantCardDataType3) -> {
                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_loose)
            }
            current is VallaVoSnippetDataType1 && (next is V2RestaurantCardDataType1 ||
                    next is V2RestaurantCardDataType3) -> {
                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_loose)
            }
            current is ZVideoShowcaseSnippetData && (next is V2RestaurantCardDataType1 ||
                    next is V2RestaurantCardDataType3) -> {
                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_loose)
            }
            // Worked case: a type-5-led row followed by V2RestaurantCardDataType3 stops at the
            // earlier loose branch. Followed by ImageTextSnippetDataType2, it matches no earlier
            // branch, reaches this one and gets femto spacing.
            current is HorizontalRvData&& current.horizontalListItems?.getOrNull(
                0
            ) is ImageTextSnippetDataType5 -> {
                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
            }
            current is ImageTextSnippetDataType2 && next is ZTvSwitchDataWithEndText -> {
                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_alone)
            }
            // A type-3 header on either side of the gap gets alone spacing, so both the header's
            // own row and the row above it get this value.
            next is SnippetHeaderType3 || current is SnippetHeaderType3 -> {
                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_alone)
            }
            current is ImageTextSnippetDataType13 && next is HorizontalRvData && next.horizontalListItems?.getOrNull(
                0
            ) is ImageTextSnippetDataType17 -> {
                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
            }
            current is HorizontalListContainer &&
                    current.horizontalListItems?.getOrNull(0) is PillRenderer.PillData &&
                    next is ImageTextSnippetDataType13 -> {
                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
            }
            current is ImageTextSnippetDataType2 && next is ImageTextSnippetDataType2 -> {
                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
            }
            // This catches any remaining pair where a title comes next: a pair not matched above
            // gets loose spacing when the next item is a title.
            next is TitleRvData -> {
                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_loose)
            }
            current is HorizontalListContainer &&
                    current.horizontalListItems?.getOrNull(0) is PillRenderer.PillData && next is HorizontalRvData &&
            next.horizontalListItems?.getOrNull(0) is ImageTextSnippetDataType2 -> {
                0
            }
            current is HorizontalRvData &&
                    current.horizontalListItems?.getOrNull(0) is ImageTextSnippetDataType17 &&
                    next is TitleRvData -> {
                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
            }
            current is HorizontalRvData &&
                    current.horizontalListItems?.getOrNull(0) is ImageTextSnippetDataType43 &&
                    next is SectionHeaderVR.Data -> {
                ResourceHelper.getDimensionPixelOffset(R.dimen.dimen_0)
            }
            // Precedence splits this into two pairs, a ZResCardBaseData above a title and a
            // ZResCardBaseData above a HorizontalRvData, and both get size_20.
            current is ZResCardBaseData &&
                    next is TitleRvData || current is ZResCardBaseData &&
                    next is HorizontalRvData -> {
                ResourceHelper.getDimensionPixelOffset(R.dimen.size_20)
            }

            current is ZCarouselGalleryRvData &&
                    next is TitleRvData -> {
                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_loose)
            }
            current is HorizontalRvData &&
                    current.horizontalListItems?.getOrNull(0) is ZV2ImageTextSnippetDataType16 &&
                    next is ZButtonItemRendererData -> {
                ResourceHelper.getDimensionPixelOffset(R.dimen.dimen_0)
            }
            (current is ImageTextSnippetDataType1 && current.isGridItem) || (current is ImageTextSnippetDataType3 && current.isGridItem) -> {
                // Type-1 and type-3 snippets flagged as grid items get base spacing whatever their
                // neighbours are, unless an earlier branch already matched the pair.
                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
            }
            current is ImageTextSnippetDataType39 && next is ImageTextSnippetDataType39 -> {
                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
            }
            // Two consecutive type-23 snippets get size_20, and so does a separator followed by a
            // type-23 snippet in the next branch.
            next is V2ImageTextSnippetDataType23 && current is V2ImageTextSnippetDataType23 -> {
                ResourceHelper.getDimensionPixelOffset(R.dimen.size_20)
            }
            next is V2ImageTextSnippetDataType23 && current is SnippetConfigSeparatorType -> {
                ResourceHelper.getDimensionPixelOffset(R.dimen.size_20)
            }
            // Any ZV2 type-22 snippet not matched earlier gets extra spacing, whatever follows it.
            current is ZV2ImageTextSnippetDataType22 -> {
                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
            }
            // Separator rules: a type-14 snippet above a separator gets base spacing, a separator
            // above a type-13 snippet gets extra, and a button above a separator gets extra unless
            // the three-item button rule matched earlier.
            next is SnippetConfigSeparatorType && current is ImageTextSnippetDataType14 -> {
                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
            }
            current is SnippetConfigSeparatorType && next is ImageTextSnippetDataType13 -> {
                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
            }
            next is ImageTextSnippetDataType14 && current is TagLayoutDataType1 -> {
                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
            }
            current is ZButtonItemRendererData && next is SnippetConfigSeparatorType -> {
                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
            }
            // The as? cast gives null when next is not a HorizontalListContainer. The is-test then
            // fails and the plain type-13 branch below is tried.
            current is SectionHeaderVR.Data && (next as? HorizontalListContainer)?.horizontalListItems?.getOrNull(
                0
            ) is ImageTextSnippetDataType13 -> {
                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
            }
            current is SectionHeaderVR.Data && next is ImageTextSnippetDataType13 -> {
                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
            }
            else -> {
                // Any pair without a dedicated rule uses the spacing given to the constructor.
                betweenSpacing
            }
        }
    }
}
