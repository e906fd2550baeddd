package com.zomato.ui.lib.organisms.snippets.imagetext.v2type15

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.IconData
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.data.config.LayoutConfigData
import com.zomato.ui.lib.data.image.ImageData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.organisms.InteractiveBaseSnippetData
import com.zomato.ui.lib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.lib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

import app.ui.core.snippet.contract.base.holders.BackgroundColorItem
import app.ui.core.snippet.contract.base.holders.ActionHolder
import app.ui.snippet.listener.Identifiable
import app.ui.snippet.listener.Subtitle2Item
import app.shared.base.view.list.helpers.ListUtils

import java.io.Serializable
import java.math.BigDecimal

data class V2ImageTextSnippetDataType15(
    @SerializedName("left_image") @Expose
    val leftImageData: ImageData? = null,
    @SerializedName("left_icon") @Expose val leftIconData: IconData? = null,
    @SerializedName("title") @Expose override val titleData: TextData? = null,
    @SerializedName("subtitle1") @Expose override val subtitleData: TextData? = null,
    @SerializedName("subtitle2") @Expose override val subtitle2Data: TextData? = null,
    @SerializedName("button") @Expose val button: ButtonData? = null,
    @SerializedName("state") @Expose val state: String? = null,
    @SerializedName("code") @Expose val code: String? = null,
    @SerializedName("click_action") @Expose override val clickAction: ActionItemData? = null,
    @SerializedName("offer_category") @Expose val offerCategory: String? = null,
    val amount: BigDecimal? = null,
    override var bgColor: ColorData? = null,
    var layoutConfig: LayoutConfigData? = LayoutConfigData(),
    override val spacingConfiguration: SpacingConfiguration? = null,
    override val id: String? = null,
    var networkData: Any? = null
) : InteractiveBaseSnippetData(), Subtitle2Item, UniversalRvData, ActionHolder, Serializable,
    SpacingConfigurationHolder, Identifiable, BackgroundColorItem {
    /**
     * Spacing is resolved by ListUtils from this item, so top, bottom, left and right stay
     * consistent with the other spacing holders.
     */
    override fun getTopSpacing(): Int {
        return ListUtils.getTopSpacing(this)
    }

    /**
     * Same delegation as top spacing, so all four sides follow one rule.
     */
    override fun getBottomSpacing(): Int {
        return ListUtils.getBottomSpacing(this)
    }

    /**
     * Left spacing comes from the same ListUtils lookup as the other sides.
     */
    override fun getLeftSpacing(): Int {
        return ListUtils.getLeftSpacing(this)
    }

    /**
     * Right spacing comes from the same ListUtils lookup as the other sides.
     */
    override fun getRightSpacing(): Int {
        return ListUtils.getRightSpacing(this)
    }
}
