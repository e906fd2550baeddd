/*
 * Tells a RecyclerView spacing decoration which positions get offsets and padding, chosen by the
 * type of item the adapter holds there. Both spacing sizes are fixed when the provider is built.
 */
package com.library.zomato.ordering.views.welvetro

import app.utils.ResourceHelper
import com.library.zomato.ordering.R
import com.library.zomato.ordering.crystalrevolution.data.snippets.riderrating.RiderRatingSnippetData
import com.zomato.ui.lib.data.textfield.TextFieldData
import com.zomato.ui.lib.organisms.snippets.helper.BaseSpacingConfigurationProvider
import com.zomato.ui.lib.organisms.snippets.imagetext.type31.ImageTextSnippetDataType31
import com.zomato.ui.lib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.utils.rv.data.HorizontalRvData
import com.zomato.ui.lib.utils.rv.data.TitleRvData

/**
 * Each lambda reads the adapter items when the decoration asks, using getOrNull so a null adapter
 * or an out-of-range position gives false. HorizontalRvData gets top padding only when the item at
 * position - 1 is TitleRvData. At position 0 that lookup is getOrNull(-1), which is null, so no
 * padding is added. Bottom padding applies only to TextFieldData.
 */
class WelveTroSpacingProvider(
    betweenSpacing: Int = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base),
    adapter: UniversalAdapter?,
    conditionalBottomSpacing: Int = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
) : BaseSpacingConfigurationProvider(
    betweenSpacing = { betweenSpacing },
    shouldApplyOffset =
    { position ->
        val data = adapter?.getItems()?.getOrNull(position)
        data is TextFieldData || data is RiderRatingSnippetData || data is ImageTextSnippetDataType31
    },
    shouldApplyTopPadding =
    { position ->
        val data = adapter?.getItems()?.getOrNull(position)
        val nextData = adapter?.getItems()?.getOrNull(position - 1)
        data is RiderRatingSnippetData || data is TextFieldData ||
            (data is HorizontalRvData && nextData is TitleRvData) ||
            data is ImageTextSnippetDataType31
    },
    shouldApplyBottomPadding =
    { position ->
        val data = adapter?.getItems()?.getOrNull(position)
        data is TextFieldData
    },
    conditionalBottomSpacing = { conditionalBottomSpacing })
