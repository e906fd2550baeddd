/*
 * Spacing rules for the instructions list, each a lambda evaluated per adapter position so that it
 * follows the adapter's current contents. Rows get a fixed gap except title, horizontal-list,
 * checkbox, choose-one and separator items. Every row gets top padding, and only the last row gets
 * extra bottom spacing.
 */
package com.library.zomato.ordering.instructions.utils

import com.library.zomato.ordering.R
import com.library.zomato.ordering.menucart.models.ChooseOneSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.checkbox.type1.CheckBoxModel
import com.zomato.ui.lib.organisms.snippets.helper.BaseSpacingConfigurationProvider
import com.zomato.ui.lib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.lib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.utils.rv.data.HorizontalRvData
import com.zomato.ui.lib.utils.rv.data.TitleRvData

import app.cache.OrderRequestHub

/**
 * Because adapter has no default and sits between two defaulted parameters, callers who want the
 * default betweenSpacing must pass adapter by name.
 */
class InstructionsSpacingConfigurationProvider(
    betweenSpacing: Int = OrderRequestHub.appContext.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base),
    adapter: UniversalAdapter,
    conditionalBottomSpacing: Int = OrderRequestHub.appContext.resources.getDimensionPixelOffset(R.dimen.size_100)
) : BaseSpacingConfigurationProvider(
    betweenSpacing = { betweenSpacing },
    shouldApplyOffset = { position ->
        adapter.getItem(position) !is TitleRvData
                && adapter.getItem(position) !is HorizontalRvData
                && adapter.getItem(position) !is CheckBoxModel
                && adapter.getItem(position) !is ChooseOneSnippetType1Data
                && adapter.getItem(position) !is SnippetConfigSeparatorType
    },
    shouldApplyTopPadding = { position -> true },
    shouldApplyBottomPadding = { position -> position == (adapter.itemCount - 1) },
    conditionalBottomSpacing = { conditionalBottomSpacing }
)
