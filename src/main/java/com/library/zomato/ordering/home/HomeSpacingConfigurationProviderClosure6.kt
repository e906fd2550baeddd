/*
 * Computes an integer spacing for one row of a UniversalAdapter list by matching pairs of item
 * types. invoke reads previous, current and next with getOrNull, so the ends of the list see null
 * neighbours instead of throwing. It then evaluates an ordered when expression in which the first
 * matching pair wins. A match resolves a dimension through ResourceHelper, and every other case
 * returns the betweenSpacing given to the constructor.
 */
package com.library.zomato.ordering.home

import com.zomato.ui.lib.R
import com.zomato.ui.lib.data.zbutton.ZCollapsibleButtonRendererData
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type1.TagLayoutDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.type1.ImageTextSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.type13.ImageTextSnippetDataType13
import com.zomato.ui.lib.organisms.snippets.imagetext.type14.ImageTextSnippetDataType14
import com.zomato.ui.lib.organisms.snippets.imagetext.type3.ImageTextSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.type32.ImageTextSnippetDataType32
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type23.V2ImageTextSnippetDataType23
import com.zomato.ui.lib.organisms.snippets.rescards.v2type3.V2RestaurantCardDataType3
import com.zomato.ui.lib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.utils.rv.data.TitleRvData
import com.zomato.ui.lib.utils.rv.viewrenderer.SectionHeaderVR
import app.ui.rv.data.HorizontalListContainer
import app.utils.ResourceHelper

// Picks the spacing for the item at the given adapter position, mostly from the item before it.
class HomeSpacingConfigurationProviderClosure6(private val adapter: UniversalAdapter, private val betweenSpacing: Int) : (Int) -> Int {
    override fun invoke(position: Int) : Int{
        val previous = adapter.items.getOrNull(position - 1)
        val current = adapter.items.getOrNull(position)
        val next = adapter.items.getOrNull(position + 1)
        return when {
            // Every branch here needs a non-null previous item. Position 0 therefore never
            // matches, and the first row always gets betweenSpacing.
            current is V2ImageTextSnippetDataType23 && previous is ImageTextSnippetDataType14 -> {
                ResourceHelper.getDimensionPixelOffset(R.dimen.size_20)
            }
            current is SectionHeaderVR.Data && previous is ImageTextSnippetDataType3 -> {
                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
            }
            previous is ImageTextSnippetDataType32 && current is SectionHeaderVR.Data -> {
                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
            }
            // Both the type-14 snippet and the tag layout above it must have a non-null bgColor to
            // get page-side spacing. If either one lacks it, the pair falls through to
            // betweenSpacing.
            current is ImageTextSnippetDataType14 && (current as? ImageTextSnippetDataType14)?.bgColor != null &&
                    previous is TagLayoutDataType1 && (previous as? TagLayoutDataType1)?.bgColor != null -> {
                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
            }
            // A collapsible button after a type-1 snippet or after a type-3 snippet gets mini
            // spacing; the two branches differ only in the previous type.
            current is ZCollapsibleButtonRendererData  && previous is ImageTextSnippetDataType1  -> {
                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_mini)
            }
            current is ZCollapsibleButtonRendererData  && previous is ImageTextSnippetDataType3 -> {
                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_mini)
            }
            // This needs three items: a section header that sits between two V2 type-3 restaurant
            // cards.
            current is SectionHeaderVR.Data && previous is V2RestaurantCardDataType3
                    && next is V2RestaurantCardDataType3-> {
                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_loose)
            }
            // A title or a section header placed after a horizontal container whose first child is
            // a type-13 snippet gets macro spacing. An empty or null child list fails the test.
            current is TitleRvData  && previous is HorizontalListContainer &&
                    (previous as? HorizontalListContainer)?.horizontalListItems?.getOrNull(0) is ImageTextSnippetDataType13-> {
                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
            }
            current is SectionHeaderVR.Data  && previous is HorizontalListContainer &&
                    (previous as? HorizontalListContainer)?.horizontalListItems?.getOrNull(0) is ImageTextSnippetDataType13-> {
                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
            }
            else -> {
                betweenSpacing
            }

        }
    }
}
