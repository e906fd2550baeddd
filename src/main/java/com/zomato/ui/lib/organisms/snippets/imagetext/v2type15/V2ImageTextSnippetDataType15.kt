/*
 * Holds the data for one image-and-text snippet in a list: Gson fills the annotated fields from
 * their JSON keys, while amount, bgColor, layoutConfig, spacingConfiguration, id and networkData
 * have no serialized name and keep their defaults unless set otherwise. The class fills the shared
 * snippet interfaces it implements, and its four spacing getters turn the optional
 * spacingConfiguration into plain Ints.
 */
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

import app.ui.recycler.decor.BackgroundColorItem
import app.ui.recycler.decor.ActionHolder
import app.ui.snippet.listener.Identifiable
import app.ui.snippet.listener.Subtitle2Item

import java.io.Serializable
import java.math.BigDecimal

/**
 * Because this is a data class, equals, hashCode and copy cover every constructor field,
 * networkData included. bgColor, layoutConfig and networkData are var, so they can change after
 * construction, while the rest stay fixed.
 */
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
     * The value is read on each access and never stored, so replacing spacingConfiguration through
     * copy changes the result. For example, a null spacingConfiguration gives 0.
     */
    override val topSpacing: Int get() {
        return (spacingConfiguration?.topSpacing ?: 0)
    }

    override val bottomSpacing: Int get() {
        return (spacingConfiguration?.bottomSpacing ?: 0)
    }

    override val leftSpacing: Int get() {
        return (spacingConfiguration?.leftSpacing ?: 0)
    }

    /**
     * It follows the same rule as the other three sides, so all four come back as 0 when no
     * spacing configuration is set.
     */
    override val rightSpacing: Int get() {
        return (spacingConfiguration?.rightSpacing ?: 0)
    }
}
