/*
 * Carries the display data for the cart page header item: a title, a foreground image, a
 * background image, a button, and layout and spacing settings.
 */
package com.application.zomato.lorneVioV2.cartPage.view.snippet.cartPageHeader

import app.ui.snippet.listener.ComparableItem
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.data.config.LayoutConfigData
import com.zomato.ui.lib.data.text.ZImageData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.lib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

/**
 * id and comparisonHash have no defaults and must always be supplied. Every other field may be
 * left null.
 */
class LorneVioCartV2PageHeaderData(
    override val id: String,
    override val comparisonHash: String,
    val titleData: ZTextData? = null,
    val imageData: ZImageData? = null,
    val bgImageData: ZImageData? = null,
    val buttonData: ButtonData? = null,
    val layoutConfig: LayoutConfigData? = null,
    override val spacingConfiguration: SpacingConfiguration? = null
): SpacingConfigurationHolder,
    UniversalRvData,
    ComparableItem {

        companion object;
}
