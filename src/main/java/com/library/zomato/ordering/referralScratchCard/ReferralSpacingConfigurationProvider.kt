/*
 * Supplies spacing rules for a referral scratch-card list by passing five lambdas, in order, to
 * BaseSpacingConfigurationProvider. The first and last return one fixed spacing value. The middle
 * three test the adapter item at a given position.
 */
package com.library.zomato.ordering.referralScratchCard

import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.helper.BaseSpacingConfigurationProvider
import com.zomato.ui.lib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.utils.rv.data.TitleRvData
import app.ui.recycler.decor.ActionHolder
import app.utils.ResourceHelper

/**
 * By default, betweenSpacing is the page-side dimension, resolved once when the provider is built.
 */
class ReferralSpacingConfigurationProvider(
    betweenSpacing: Int = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side),
    adapter: UniversalAdapter
) :
    BaseSpacingConfigurationProvider(
        { betweenSpacing },
        {
            // A null item from getItemOrNull fails the is-check, so this predicate gives false for
            // it.
            adapter.getItemOrNull(it) is ActionHolder
        },
        {
            // The third and fourth predicates are the same test: the item is either an
            // ActionHolder or a TitleRvData.
            adapter.getItemOrNull(it) is ActionHolder ||
                    adapter.getItemOrNull(it) is TitleRvData
        },
        {
            adapter.getItemOrNull(it) is ActionHolder ||
                    adapter.getItemOrNull(it) is TitleRvData
        },
        { betweenSpacing }
    )
