/*
 * Supplies item spacing for the reward list by looking up the adapter item at each position and
 * choosing a dimension resource by its type.
 */
package com.zomato.library.edition.reward

import com.zomato.library.edition.R
import com.zomato.library.edition.misc.models.EditionButtonData
import com.zomato.library.edition.misc.models.EditionImageTextSnippetType3Data
import com.zomato.library.edition.onboarding.models.EditionCardDisplayModel
import com.zomato.ui.lib.organisms.snippets.helper.BaseSpacingConfigurationProvider
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type25.ZV2ImageTextSnippetDataType25
import com.zomato.ui.lib.organisms.snippets.viewpager.generic.ViewPagerGenericSnippetData
import com.zomato.ui.lib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.utils.rv.data.HorizontalRvData
import com.zomato.ui.lib.data.ztextview.ZTextViewItemRendererData
import app.utils.ResourceHelper

/**
 * Top padding is applied to every item except ZTextViewItemRendererData text rows.
 */
class EditionRewardSpacingConfiguration(adapter: UniversalAdapter) :
    BaseSpacingConfigurationProvider(
        betweenSpacing = {
            val data = adapter.getItemOrNull(it)
            when {
                // Snippet type 3 cards, horizontal rows, view pagers, card display models and
                // edition buttons use the dimen_0 resource. The checks run top to bottom, so the
                // first matching type decides.
                data is EditionImageTextSnippetType3Data ||
                    data is HorizontalRvData ||
                    data is ViewPagerGenericSnippetData ||
                    data is EditionCardDisplayModel ||
                    data is EditionButtonData -> ResourceHelper.getDimensionPixelSize2(R.dimen.dimen_0)
                // Type 25 snippets get sushi_spacing_alone; every other item, including a null
                // one, falls through to sushi_spacing_base.
                data is ZV2ImageTextSnippetDataType25 -> ResourceHelper.getDimensionPixelSize2(R.dimen.sushi_spacing_alone)
                else -> ResourceHelper.getDimensionPixelSize2(R.dimen.sushi_spacing_base)
            }
        },
        shouldApplyTopPadding = {
            val data = adapter.getItemOrNull(it)
            data !is ZTextViewItemRendererData
        }
    )
