/*
 * Describes an image-text snippet with a title, a subtitle, an image, a click action, background
 * and border colours, a right icon and a background image read from JSON by Gson, plus layout and
 * spacing settings. layoutConfig and spacingConfiguration carry no Gson annotations and default to
 * null, and they and bgColor are vars, so they can be changed after parsing.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type16

import app.ui.recycler.decor.ActionHolder
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.IconData
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.config.LayoutConfigData
import com.zomato.ui.lib.data.image.ImageData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.organisms.InteractiveBaseSnippetData
import com.zomato.ui.lib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.lib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

data class ImageTextSnippetDataType16(
    @SerializedName("title")
    @Expose
    val titleData: TextData?,
    @SerializedName("subtitle1")
    @Expose
    val subtitleData1: TextData?,
    @SerializedName("image")
    @Expose
    val imageData: ImageData?,
    @SerializedName("click_action")
    @Expose
    override val clickAction: ActionItemData?,
    @SerializedName("bg_color")
    @Expose
    var bgColor: ColorData?,
    @SerializedName("border_color")
    @Expose
    val borderColor: ColorData?,
    @SerializedName("right_icon")
    @Expose
    val rightIcon: IconData?,
    @SerializedName("bg_image")
    @Expose
    val bgImageData: ImageData?,
    var layoutConfig: LayoutConfigData? = null,
    override var spacingConfiguration: SpacingConfiguration? = null
) : InteractiveBaseSnippetData(), UniversalRvData, ActionHolder, SpacingConfigurationHolder {
    /**
     * Each spacing getter reads spacingConfiguration anew and falls back to 0 when it is null, so
     * with no configuration all four sides report 0, and assigning a new configuration changes the
     * values right away.
     */
    override val leftSpacing: Int get() = (spacingConfiguration?.leftSpacing ?: 0)

    override val rightSpacing: Int get() = (spacingConfiguration?.rightSpacing ?: 0)

    override val topSpacing: Int get() = (spacingConfiguration?.topSpacing ?: 0)

    override val bottomSpacing: Int get() = (spacingConfiguration?.bottomSpacing ?: 0)
}
