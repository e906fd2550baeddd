/*
 * Supplies the spacing rules for the see-all list: a fixed gap between items, defaulting to the
 * base spacing dimension, with bottom padding but no top padding and no offset.
 */
package com.application.zomato.newRestaurant.seeallfeature

import app.utils.ResourceHelper
import com.application.zomato.R
import com.zomato.ui.lib.organisms.snippets.helper.BaseSpacingConfigurationProvider

class SeeAllSpacingConfigurationProvider(
    betweenSpacing: Int = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
) : BaseSpacingConfigurationProvider(
    betweenSpacing = { betweenSpacing },
    shouldApplyTopPadding = { false },
    shouldApplyBottomPadding = { true },
    shouldApplyOffset = { false }
)
