package com.library.zomato.ordering.fullScreenVideoType1.domain

import com.library.zomato.ordering.R
import com.zomato.ui.lib.utils.rv.data.SpacingConfiguration
import app.utils.ResourceHelper

/**
 * Left and right share the page-side dimension so content is symmetric; each getter resolves its
 * dimension on every call.
 */
class FullScreenVideoPlayer0CuratorCompanionCurateImageTextSnippetType10Closure1x1x1x1 : SpacingConfiguration {
    override fun getLeftSpacing(): Int =  ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)

    override fun getTopSpacing(): Int =  ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_loose)

    override fun getRightSpacing(): Int = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)

    override fun getBottomSpacing(): Int = Int.MIN_VALUE
}
