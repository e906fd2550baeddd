/*
 * Row data for a list item showing bottom image-subtitle containers, with optional animation data,
 * a spacing configuration and padding.
 */
package com.zomato.ui.lib.organisms.snippets.models

import com.zomato.ui.lib.R
import com.zomato.ui.lib.data.config.LayoutConfigData
import com.zomato.ui.lib.organisms.snippets.rescards.ResBottomContainer
import com.zomato.ui.lib.organisms.snippets.rescards.viewswitcher.BaseAnimData
import com.zomato.ui.lib.utils.rv.data.CompletelyVisibleScrollListener
import com.zomato.ui.lib.utils.rv.data.LifecycleStateListenerData
import com.zomato.ui.lib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.lib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import app.restaurant.cart.switcher.AnimDataHolder as BaseAnimDataHolder
import app.rescard.data.HasBottomImageSubtitles

/**
 * As a data class, equals, hashCode and copy cover all four constructor properties, including the
 * mutable baseAnimData, spacingConfiguration and paddingLayoutConfigData. Changing one of them
 * after the object is placed in a hashed collection changes its hash.
 */
data class BottomImageSubtitleRendererData(
    override val bottomImageSubtitle: List<ResBottomContainer>?,
    override var baseAnimData: BaseAnimData? = null,
    override var spacingConfiguration: SpacingConfiguration? = null,
    var paddingLayoutConfigData: LayoutConfigData = LayoutConfigData(
        marginStart = R.dimen.sushi_spacing_base,
        marginEnd = R.dimen.sushi_spacing_base,
        marginTop = R.dimen.sushi_spacing_mini,
        marginBottom = R.dimen.sushi_spacing_base
    )
) : HasBottomImageSubtitles, UniversalRvData,
    CompletelyVisibleScrollListener,
    BaseAnimDataHolder, LifecycleStateListenerData, SpacingConfigurationHolder {

    /**
     * Each spacing getter forwards to SpacingConfigurationHolder's own implementation, picked
     * explicitly by the qualified super call.
     */
    override val topSpacing: Int get() = super<SpacingConfigurationHolder>.topSpacing

    override val rightSpacing: Int get() = super<SpacingConfigurationHolder>.rightSpacing

    override val leftSpacing: Int get() = super<SpacingConfigurationHolder>.leftSpacing

    override val bottomSpacing: Int get() = super<SpacingConfigurationHolder>.bottomSpacing
}
