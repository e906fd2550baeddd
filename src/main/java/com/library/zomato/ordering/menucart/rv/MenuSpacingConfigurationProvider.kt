/*
 * Builds a BaseSpacingConfigurationProvider from five lambdas, each taking an adapter position and
 * reading that item, and in two cases the next item too, through adapter.getItemOrNull.
 * betweenSpacing defaults to the sushi_spacing_page_side offset and is the fallback value of both
 * Int-returning lambdas. The fourth and fifth lambdas cover the same item pairs: wherever the
 * fifth returns something other than betweenSpacing, the fourth returns true.
 */
package com.library.zomato.ordering.menucart.rv

import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.helper.BaseSpacingConfigurationProvider
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type1.V2ImageTextSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type19.V2ImageTextSnippetDataType19
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.MultilineTextSnippetDataType1
import com.zomato.ui.lib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.utils.rv.data.TitleRvData
import com.zomato.ui.android.recyclerViews.universalRV.models.SeparatorItemData
import com.library.zomato.ordering.menucart.rv.data.MenuExpandableHeaderData

import app.utils.ResourceHelper

class MenuSpacingConfigurationProvider(
    betweenSpacing: Int =
        ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side),
    adapter : UniversalAdapter): BaseSpacingConfigurationProvider(
    {
        /**
         * V2ImageTextSnippetDataType19 rows get sushi_spacing_extra, and every other position,
         * including one whose item is null, gets betweenSpacing.
         */
        it -> if (adapter.getItemOrNull(it) is V2ImageTextSnippetDataType19)
        ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
    else betweenSpacing
    },
    {
        val curr  = adapter.getItemOrNull(it)
        // True only for V2ImageTextSnippetDataType1, V2ImageTextSnippetDataType19 and
        // MultilineTextSnippetDataType1 items.
        var next  = curr is V2ImageTextSnippetDataType1 ||
            curr is V2ImageTextSnippetDataType19 ||
            curr is MultilineTextSnippetDataType1
        next
    },
    {
        // A ZCarouselGalleryRvData counts only at position 0, while a V2ImageTextSnippetDataType1
        // counts at any position.
        val curr  = adapter.getItemOrNull(it)
        (curr is V2ImageTextSnippetDataType1
            || (curr is ZCarouselGalleryRvData && it==0))
    },
    {
        val curr  = adapter.getItemOrNull(it)
        val next = adapter.getItemOrNull(it+1)
        // V2ImageTextSnippetDataType1 is true whatever follows it, while the other types depend on
        // the next item. For example, a separator followed by a TitleRvData gives true, but a
        // separator followed by another separator gives false.
        curr is V2ImageTextSnippetDataType1 ||
            (if (curr is V2ImageTextSnippetDataType19) {
                (next is V2ImageTextSnippetDataType19)
            }
            else if (curr is SeparatorItemData) {
                (next is TitleRvData || next is MultilineTextSnippetDataType1)
            }
            else if (curr is MenuExpandableHeaderData){
                (next is TitleRvData || next is MultilineTextSnippetDataType1)
            }
            else {
                false
            })

    },
    {
        val curr  = adapter.getItemOrNull(it)
        val next = adapter.getItemOrNull(it+1)
        // Two consecutive V2ImageTextSnippetDataType19 items give sushi_spacing_macro. A separator
        // or MenuExpandableHeaderData followed by a title or multiline snippet gives
        // sushi_spacing_extra. Everything else, V2ImageTextSnippetDataType1 included, gives
        // betweenSpacing.
        when (curr) {
            is V2ImageTextSnippetDataType19 -> {
                when (next) {
                    is V2ImageTextSnippetDataType19 ->
                        ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
                    else -> betweenSpacing
                }
            }
            is SeparatorItemData -> {
                when (next) {
                    is TitleRvData ->
                        ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
                    is MultilineTextSnippetDataType1 ->
                        ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
                    else -> betweenSpacing
                }
            }
            is MenuExpandableHeaderData -> {
                when (next) {
                    is TitleRvData -> ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
                    is MultilineTextSnippetDataType1 -> ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
                    else -> betweenSpacing
                }
            }
            else -> betweenSpacing
        }
    })
