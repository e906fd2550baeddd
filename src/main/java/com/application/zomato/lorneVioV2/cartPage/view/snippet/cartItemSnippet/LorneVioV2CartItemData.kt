/*
 * Carries the display data for one cart item row: up to three text lines, an icon, an image, a
 * button, a success action, and layout and spacing settings. Apart from the required id and
 * comparisonHash, every field is optional and null by default.
 */
package com.application.zomato.lorneVioV2.cartPage.view.snippet.cartItemSnippet

import app.core.main.common.ui.snippet.shimmer.ShimmerHolder
import app.ui.snippet.listener.ComparableItem
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.data.config.LayoutConfigData
import com.zomato.ui.lib.data.text.ZIconData
import com.zomato.ui.lib.data.text.ZImageData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.lib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

/**
 * showShimmer is the only var, so it is the one field that can change after construction. It
 * starts as false.
 */
class LorneVioV2CartItemData(
    override val id: String,
    override val comparisonHash: String,
    val titleData: ZTextData? = null,
    val subtitleData: ZTextData? = null,
    val subtitle2Data: ZTextData? = null,
    val iconData: ZIconData? = null,
    val imageData: ZImageData? = null,
    val buttonData: ButtonData? = null,
    val successAction: ActionItemData? = null,
    val layoutConfigData: LayoutConfigData? = null,
    override val spacingConfiguration: SpacingConfiguration? = null,
    override var showShimmer: Boolean = false
): SpacingConfigurationHolder,
    UniversalRvData,
    ComparableItem,
    ShimmerHolder {

        companion object;
}
