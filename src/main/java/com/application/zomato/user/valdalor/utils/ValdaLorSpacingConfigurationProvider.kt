/*
 * Supplies spacing rules for a UniversalAdapter list to BaseSpacingConfigurationProvider, choosing
 * values per position from the adapter item's data type.
 */
package com.application.zomato.user.valdalor.utils

import com.zomato.ui.atomiclib.R
import com.zomato.ui.lib.organisms.snippets.helper.BaseSpacingConfigurationProvider
import com.zomato.ui.lib.organisms.snippets.imagetext.type13.ImageTextSnippetDataType13
import com.zomato.ui.lib.organisms.snippets.imagetext.type35.ImageTextSnippetDataType35
import com.zomato.ui.lib.organisms.snippets.textsnippet.type9.ZTextSnippetType9Data
import com.zomato.ui.lib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.utils.rv.data.TitleRvData
import app.core.AppContextHolder.appContext
import app.utils.ResourceHelper

class ValdaLorSpacingConfigurationProvider(
    betweenSpacing: Int = appContext.resources.getDimensionPixelOffset(com.zomato.ui.atomiclib.R.dimen.dimen_12), adapter: UniversalAdapter,
    conditionalBottomSpacing: Int = appContext.resources.getDimensionPixelOffset(
        R.dimen.sushi_spacing_loose
    )
) :
    BaseSpacingConfigurationProvider(
        {
            /**
             * Title rows get the separator size, type-9 text snippets the femto spacing, and all
             * other items betweenSpacing, which defaults to the 12 dimension.
             */
            when (adapter.getItem(it)) {
                is TitleRvData -> ResourceHelper.getDimensionPixelOffset(R.dimen.nitro_separator)
                is ZTextSnippetType9Data -> ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
                else -> betweenSpacing
            }
        },
        { true },
        { true },
        { it == adapter.itemCount - 1 || adapter.getItem(it) is ImageTextSnippetDataType13 || adapter.getItem(it) is ImageTextSnippetDataType35 },
        {
            // This value, sushi_spacing_loose by default, is passed after the lambda that is true
            // for the last position and for type-13 or type-35 image-text snippets.
            conditionalBottomSpacing
        })
