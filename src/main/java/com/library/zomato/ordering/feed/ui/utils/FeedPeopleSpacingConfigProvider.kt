/*
 * Hands the base spacing provider four constant lambdas that ignore the position: a fixed pixel
 * offset (by default the mini spacing dimension), then false, true and true.
 */
package com.library.zomato.ordering.feed.ui.utils

import app.utils.ResourceHelper
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.helper.BaseSpacingConfigurationProvider

class FeedPeopleSpacingConfigProvider(
    betweenSpacing:Int = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_mini),
) :
    BaseSpacingConfigurationProvider(
        { betweenSpacing },
        { false },
        { true },
        { true }
    )
