/*
 * Supplies RecyclerView spacing for the write-review list. Offsets and top and bottom padding
 * apply only to rows whose adapter item is an ActionHolder.
 */
package com.zomato.library.garsario.reviews.writeReviewV2

import app.common.ui.kit.snippets.base.actions.ActionHolder
import app.utils.ResourceHelper
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.helper.BaseSpacingConfigurationProvider
import com.zomato.ui.lib.utils.rv.adapter.UniversalAdapter

class WriteReviewSpacingConfiguration(betweenSpacing: Int = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side),
                                      adapter: UniversalAdapter) :
    BaseSpacingConfigurationProvider(betweenSpacing = { betweenSpacing },
        shouldApplyOffset = { position -> adapter.getItem(position) is ActionHolder },
        shouldApplyTopPadding = { position -> adapter.getItem(position) is ActionHolder },
        shouldApplyBottomPadding = { position -> adapter.getItem(position) is ActionHolder })
