/*
 * Carries the data for one savings row in a recycler list of the cart page: texts, colours, layout
 * config, spacing config, an id with a comparison hash, and a shimmer flag.
 */
package com.application.zomato.lorneVioV2.cartPage.view.snippet.savingSnippet

import app.lornevio.cart.models.ShimmerToggleable as ShimmerData
import app.ui.snippet.listener.ComparableItem
import com.zomato.ui.lib.data.config.LayoutConfigData
import com.zomato.ui.lib.data.text.ZColorData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.lib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import f.j.b.f.h.a.um

/**
 * Only id and comparisonHash must be given; other fields default to null, and showShimmer, a var,
 * starts false.
 */
class LorneVioV2CartSavingData(
    override val id: String?,
    override val comparisonHash: String?,
    val title: ZTextData? = null,
    val subtitle: ZTextData? = null,
    val bgColor: ZColorData? = null,
    val borderColor: ZColorData? = null,
    val layoutConfig: LayoutConfigData? = null,
    override val spacingConfiguration: SpacingConfiguration? = null,
    override var showShimmer: Boolean = false
) : SpacingConfigurationHolder, UniversalRvData, ComparableItem, ShimmerData {
    /**
     * None of the four side spacings is stored; each getter passes this item to um on every read.
     */
    override val leftSpacing: Int
        get() = um.y1(this)
    override val rightSpacing: Int
        get() = um.I1(this)
    override val topSpacing: Int
        get() = um.P1(this)
    override val bottomSpacing: Int
        get() = um.f1(this)

    /**
     * Kept empty so extensions can attach to LorneVioV2CartSavingData.Companion.
     */
    companion object
}
