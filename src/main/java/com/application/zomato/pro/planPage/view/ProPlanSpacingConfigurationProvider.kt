/*
 * Builds the plan page's list spacing rules from a home spacing provider, keeping its between
 * spacing and offset flag and filling its missing rules with defaults. The padding lambdas take an
 * adapter position and compare the item there with the next one in adapter.items, read each time a
 * rule runs.
 */
package com.application.zomato.pro.planPage.view

import app.utils.ResourceHelper
import app.ui.listener.Marker2
import app.shared.utils.common.helpers.extensions.ListUtils
import com.application.zomato.R
import com.library.zomato.ordering.home.HomeSpacingConfigurationProvider
import com.zomato.ui.lib.data.ztextview.ZTextViewItemRendererData
import com.zomato.ui.lib.organisms.snippets.helper.BaseSpacingConfigurationProvider
import com.zomato.ui.lib.organisms.snippets.textsnippet.type5.ZTextSnippetType5Data
import com.zomato.ui.lib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.utils.rv.data.HorizontalRvData

/**
 * Top padding defaults to always on; bottom padding follows the home rule, is on when there is
 * none, and is always on between two text renderer items or two type 5 text snippets in a row.
 */
class ProPlanSpacingConfigurationProvider(
    homeSpacingConfigurationProvider: HomeSpacingConfigurationProvider,
    adapter: UniversalAdapter
) : BaseSpacingConfigurationProvider(
    betweenSpacing = homeSpacingConfigurationProvider.betweenSpacing,
    shouldApplyOffset = homeSpacingConfigurationProvider.shouldApplyOffset,
    shouldApplyTopPadding = homeSpacingConfigurationProvider.shouldApplyTopPadding ?: { true },
    shouldApplyBottomPadding = {
        val currentItem = ListUtils.getItemAt(adapter.items, it)
        val nextItem = ListUtils.getItemAt(adapter.items, it + 1)

        (homeSpacingConfigurationProvider.shouldApplyBottomPadding?.invoke(it) ?: true)
                || (currentItem is ZTextViewItemRendererData
                && nextItem is ZTextViewItemRendererData)
                || (currentItem is ZTextSnippetType5Data && nextItem is ZTextSnippetType5Data)
    },
    conditionalBottomSpacing = { itemPosition ->
        val currentItem = ListUtils.getItemAt(adapter.items, itemPosition)
        val nextItem = ListUtils.getItemAt(adapter.items, itemPosition + 1)

        (homeSpacingConfigurationProvider.conditionalBottomSpacing?.invoke(itemPosition)
            ?: homeSpacingConfigurationProvider.betweenSpacing.invoke(itemPosition)).let {bottomPadding ->
            if(currentItem is ZTextViewItemRendererData && nextItem is HorizontalRvData){
                // A text renderer item directly before a horizontal list gets femto spacing; other
                // items keep the home conditional spacing, or its between spacing when absent.
                ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_femto)
            }else{
                bottomPadding
            }
        }
    },
    applyOffsetOnVH = homeSpacingConfigurationProvider.applyOffsetOnVH ?: { it is Marker2 }
)
