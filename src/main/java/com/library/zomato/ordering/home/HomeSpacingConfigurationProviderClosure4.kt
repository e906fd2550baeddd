/*
 * Decides, for each adapter position, whether the home spacing configuration applies between that
 * item and the one after it, by matching the pair's data types against an ordered chain of rules.
 * Every rule either returns at once or falls through to the next, so earlier rules take priority.
 * For example, a bg-less type-17 horizontal list followed by a title is accepted before the later
 * rule that rejects such lists. Pairs that match no rule and are not on the exclusion list get
 * spacing. All other pairs do not.
 */
package com.library.zomato.ordering.home

import com.library.zomato.ordering.searchv14.renderers.PillRenderer
import com.library.zomato.ordering.searchv14.viewmodels.ResSeperatorData
import com.zomato.ui.android.recyclerViews.universalRV.models.ActionButtonData
import com.zomato.ui.lib.data.zbutton.ZButtonItemRendererData
import com.zomato.ui.lib.data.ztextview.ZTextViewItemRendererData
import com.zomato.ui.lib.organisms.snippets.accordion.type3.ZAccordionSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.vallavo.VallaVoSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type2.ZTagLayoutItemDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.type13.ImageTextSnippetDataType13
import com.zomato.ui.lib.organisms.snippets.imagetext.type14.ImageTextSnippetDataType14
import com.zomato.ui.lib.organisms.snippets.imagetext.type17.ImageTextSnippetDataType17
import com.zomato.ui.lib.organisms.snippets.imagetext.type43.ImageTextSnippetDataType43
import com.zomato.ui.lib.organisms.snippets.models.BottomImageSubtitleRendererData
import com.zomato.ui.lib.organisms.snippets.rescards.v2type1.V2RestaurantCardDataType1
import com.zomato.ui.lib.organisms.snippets.rescards.v2type3.V2RestaurantCardDataType3
import com.zomato.ui.lib.organisms.snippets.video.viewRenderer.videoshowcase.ZVideoShowcaseSnippetData
import com.zomato.ui.lib.organisms.snippets.viewpager.type6.ViewPagerSnippetType6Data
import com.zomato.ui.lib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.lib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.utils.rv.data.HorizontalRvData
import com.zomato.ui.lib.utils.rv.data.TitleRvData

import app.ui.data.BackgroundColorItem
import app.ui.rv.data.HorizontalListContainer
import app.utils.ListUtils

/**
 * The adapter is read on every call, so results follow whatever items it holds at that moment.
 */
class HomeSpacingConfigurationProviderClosure4(val adapter: UniversalAdapter) : (Int) -> Boolean {

    /**
     * Decides, for the item at [position] and the item after it, whether the spacing
     * configuration applies between them.
     */
    override fun invoke(position: Int): Boolean {
        // The item at position + 1 is looked up the same way as the current item, so the rules
        // below can safely test it against types.
        val data = ListUtils.getSafely(adapter.items, position)
        val nextPosition = position + 1
        val nextData = ListUtils.getSafely(adapter.items, nextPosition)
        val backgroundColorItem = nextData as? BackgroundColorItem
        // Two text items in a row never get spacing, whatever the later rules would say.
        if (adapter.getItem(position) is ZTextViewItemRendererData &&
            ListUtils.getSafely(adapter.items, nextPosition) is ZTextViewItemRendererData
        ) {
            return false
        }
        // A separator before a coloured background gets no spacing. For example, type "grey"
        // returns false. Type "white", a null type or a null bgColor all fall through to the later
        // rules.
        if (data is ResSeperatorData && backgroundColorItem != null) {
            if (backgroundColorItem.bgColor?.type != "white") {
                if (backgroundColorItem.bgColor?.type != null) {
                    return false
                }
            }
        }
        // A tag list (type 2) directly followed by an action button is kept flush.
        if (data is HorizontalRvData) {
            val firstItem = data.horizontalListItems?.let { ListUtils.getSafely(it, 0) }
            if (firstItem is ZTagLayoutItemDataType2 && nextData is ActionButtonData) {
                return false
            }
        }
        // This check and the next must run before the rule in the main block that rejects every
        // bg-less type-17 list. Otherwise these pairs would return false.
        if (data is HorizontalRvData) {
            val firstItem = data.horizontalListItems?.let { ListUtils.getSafely(it, 0) }
            if (firstItem is ImageTextSnippetDataType17) {
                val snippetData = data.horizontalListItems?.let { ListUtils.getSafely(it, 0) } as? ImageTextSnippetDataType17
                if (snippetData?.bgColor == null && nextData is TitleRvData) {
                    return true
                }
            }
        }
        if (data is HorizontalRvData) {
            val firstItem = data.horizontalListItems?.let { ListUtils.getSafely(it, 0) }
            if (firstItem is ImageTextSnippetDataType17) {
                val snippetData = data.horizontalListItems?.let { ListUtils.getSafely(it, 0) } as? ImageTextSnippetDataType17
                if (snippetData?.bgColor == null &&
                    (nextData is V2RestaurantCardDataType1 || nextData is V2RestaurantCardDataType3)
                ) {
                    return true
                }
            }
        }
        // A video showcase or VallaVo snippet followed by either restaurant card type always gets
        // spacing.
        if ((data is ZVideoShowcaseSnippetData && (nextData is V2RestaurantCardDataType1 || nextData is V2RestaurantCardDataType3)) ||
            (data is VallaVoSnippetDataType1 && (nextData is V2RestaurantCardDataType1 || nextData is V2RestaurantCardDataType3))
        ) {
            return true
        }
        val isSeparator = data is SnippetConfigSeparatorType
        // The block runs for every pair except a separator followed by a type-6 view pager. That
        // pair skips straight to the false result at the end.
        if (!isSeparator || nextData !is ViewPagerSnippetType6Data) {
            // A button before a type-14 snippet gets spacing only when the snippet has its own
            // background colour.
            if (data is ZButtonItemRendererData && nextData is ImageTextSnippetDataType14 && nextData.bgColor != null) {
                return true
            }
            // Any type-17 list without a background that reaches this point gets no spacing,
            // whatever item follows it.
            if (data is HorizontalRvData) {
                val firstItem = data.horizontalListItems?.let { ListUtils.getSafely(it, 0) }
                if (firstItem is ImageTextSnippetDataType17) {
                    val snippetData = data.horizontalListItems?.let { ListUtils.getSafely(it, 0) } as? ImageTextSnippetDataType17
                    if (snippetData?.bgColor == null) {
                        return false
                    }
                }
            }
            // The default is spacing, unless the pair hits one of these exclusions. Excluded are
            // type-43 and accordion type-3 items, a bottom-image-subtitle item on either side, and
            // a separator followed by a type-14 or accordion item. A list whose first item is a
            // pill, followed by a type-13 snippet, is also excluded.
            if (data !is ImageTextSnippetDataType43 &&
                !(isSeparator && nextData is ImageTextSnippetDataType14) &&
                data !is BottomImageSubtitleRendererData &&
                nextData !is BottomImageSubtitleRendererData &&
                data !is ZAccordionSnippetDataType3 &&
                !(isSeparator && nextData is ZAccordionSnippetDataType3) &&
                !(data is HorizontalListContainer &&
                    ListUtils.getSafely(data.horizontalListItems, 0) is PillRenderer.PillData &&
                    nextData is ImageTextSnippetDataType13)
            ) {
                return true
            }
        }
        // Reached by excluded pairs and by a separator followed by a type-6 view pager.
        return false
    }
}
