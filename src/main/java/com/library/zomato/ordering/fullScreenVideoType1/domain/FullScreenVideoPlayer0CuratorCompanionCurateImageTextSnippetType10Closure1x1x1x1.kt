/*
 * Gives snippet spacing: page-side padding on the left and right and loose padding on top. Each
 * value is read as a pixel offset from dimension resources on every access. The bottom value is
 * Int.MIN_VALUE, not a dimension.
 */
package com.library.zomato.ordering.fullScreenVideoType1.domain

import com.library.zomato.ordering.R
import com.zomato.ui.lib.utils.rv.data.SpacingConfiguration
import app.utils.ResourceHelper

class FullScreenVideoPlayer0CuratorCompanionCurateImageTextSnippetType10Closure1x1x1x1 : SpacingConfiguration {
    override val leftSpacing: Int get() =  ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)

    override val topSpacing: Int get() =  ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_loose)

    override val rightSpacing: Int get() = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)

    override val bottomSpacing: Int get() = Int.MIN_VALUE
}
