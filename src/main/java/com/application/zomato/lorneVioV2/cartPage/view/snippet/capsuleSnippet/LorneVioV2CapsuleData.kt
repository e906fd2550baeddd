/*
 * Carries the display data for one capsule list item: texts, an icon, an image, a TextBlock
 * capsule, an optional click action, and layout and spacing settings. Only id and comparisonHash
 * are required, and every other field defaults to null, so consumers must handle any of them being
 * missing.
 */
package com.application.zomato.lorneVioV2.cartPage.view.snippet.capsuleSnippet

import app.ui.snippet.listener.ComparableItem
import app.ui.snippet.text.TextBlock
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.config.LayoutConfigData
import com.zomato.ui.lib.data.text.ZIconData
import com.zomato.ui.lib.data.text.ZImageData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.lib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

/**
 * This is a plain class rather than a data class, so equals compares identity, not field values.
 */
class LorneVioV2CapsuleData(
    override val id: String,
    override val comparisonHash: String,
    val titleData: ZTextData? = null,
    val subtitleData: ZTextData? = null,
    val iconData: ZIconData? = null,
    val imageData: ZImageData? = null,
    val capsuleData: TextBlock? = null,
    val currencyCommaType: Int? = null,
    val clickActionData: ActionItemData? = null,
    val layoutConfigData: LayoutConfigData? = null,
    override val spacingConfiguration: SpacingConfiguration? = null
): SpacingConfigurationHolder,
    UniversalRvData,
    ComparableItem {

        /**
         * The empty companion lets companion extension functions be declared for this type.
         */
        companion object;
}
