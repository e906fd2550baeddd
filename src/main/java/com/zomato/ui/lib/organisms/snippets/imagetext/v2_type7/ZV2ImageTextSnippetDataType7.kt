/*
 * Holds the UI model for a type-7 image-text snippet that sits in a recycler list. fromNetworkData
 * converts the network model into this class and copies its tracking data. The spacing getters
 * turn a missing SpacingConfiguration into zero on every side. getItemSpan works out the item's
 * column span through ListUtils.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2_type7

import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.text.ZColorData
import com.zomato.ui.lib.data.text.ZIconData
import com.zomato.ui.lib.data.text.ZImageData
import com.zomato.ui.lib.data.text.ZTagData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.organisms.BaseTrackingData
import com.zomato.ui.lib.organisms.snippets.helper.SpanLayoutConfig
import com.zomato.ui.lib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.lib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import app.ui.recycler.decor.LayoutConfigHolder
import com.zomato.ui.lib.utils.ListUtils

data class ZV2ImageTextSnippetDataType7(
    val titleData: ZTextData? = null,
    val imageData: ZImageData? = null,
    val iconData: ZIconData? = null,
    val tagData: ZTagData? = null,
    val badge: BadgeData? = null,
    val bgColor: ZColorData? = null,
    val bgRounded: Boolean = true,
    val alpha: Float? = null,
    val actionItemData: ActionItemData? = null,
    override val spacingConfiguration: SpacingConfiguration? = null,
    override var spanLayoutConfig: SpanLayoutConfig? = null
) : BaseTrackingData(),
    UniversalRvData,
    SpacingConfigurationHolder,
    LayoutConfigHolder {

    /**
     * Passes this item, with its spanLayoutConfig, and the container's span count to ListUtils,
     * which works out how many columns the item takes.
     */
    override fun getItemSpan(containerSpan: Int) = ListUtils.getItemSpan(this, containerSpan)

    /**
     * A null spacingConfiguration gives 0 here, and the same holds for the three getters below, so
     * the item is laid out with no extra spacing.
     */
    override val bottomSpacing: Int get() = (spacingConfiguration?.bottomSpacing ?: 0)

    override val topSpacing: Int get() = (spacingConfiguration?.topSpacing ?: 0)

    override val leftSpacing: Int get() = (spacingConfiguration?.leftSpacing ?: 0)

    override val rightSpacing: Int get() = (spacingConfiguration?.rightSpacing ?: 0)

    companion object {
        // Sets only the fields it names. bgColor and alpha stay null, bgRounded stays true, and
        // spacingConfiguration stays null, so every spacing getter gives 0 for snippets built
        // here.
        fun fromNetworkData(networkData: V2ImageTextSnippetDataType7) = ZV2ImageTextSnippetDataType7(
            titleData = ZTextData.fromTextData(25, networkData.titleData),
            imageData = ZImageData.fromImageData(networkData.imageData),
            iconData = ZIconData.create(networkData.iconData),
            tagData = ZTagData.fromTagData(networkData.tagData),
            badge = networkData.badge,
            actionItemData = networkData.actionItemData,
            spanLayoutConfig = networkData.spanLayoutConfig
        ).also {
            // also runs once the object is built and hands back that same instance, with the
            // network object's tracking data now saved on it.
            it.extractAndSaveBaseTrackingData(networkData)
        }
    }
}
