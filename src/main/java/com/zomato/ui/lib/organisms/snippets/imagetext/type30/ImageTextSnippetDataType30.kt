/*
 * Holds one image-and-text snippet as read from JSON, with each annotated field filled from the
 * key named in its @SerializedName. The class joins list rendering through the interfaces it
 * implements. The four spacing getters turn the optional spacingConfiguration into plain integers.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type30

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.data.config.LayoutConfigData
import com.zomato.ui.lib.data.image.ImageData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.organisms.BaseSnippetData
import com.zomato.ui.lib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.lib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import app.ui.recycler.decor.BackgroundColorItem
import app.ui.recycler.decor.ActionHolder
import app.ui.snippet.listener.ImageHolder
import app.ui.snippet.listener.SubtitledItem

data class ImageTextSnippetDataType30(
    @Expose
    @SerializedName("image")
    override val imageData: ImageData?,
    @Expose
    @SerializedName("bg_color")
    override var bgColor: ColorData?,
    @Expose
    @SerializedName("subtitle1")
    override val subtitleData: TextData?,
    @Expose
    @SerializedName("title")
    override val titleData: TextData?,
    @Expose
    @SerializedName("button")
    val buttonData: ButtonData?,
    @Expose
    @SerializedName("click_action")
    val clickAction: ActionItemData? = null,
    @Expose
    @SerializedName("border_color")
    val borderColor: ColorData?,
    @Expose
    @SerializedName("top_container")
    val topContainer: TopContainer?,

    var horizontalPadding: Int? = null,
    var layoutConfigData: LayoutConfigData? = null,
    override var spacingConfiguration: SpacingConfiguration? = null
) : BaseSnippetData(),
    UniversalRvData,
    ImageHolder,
    SubtitledItem,
    BackgroundColorItem,
    ActionHolder,
    SpacingConfigurationHolder {

    /**
     * Falls back to 0 whenever the lookup yields null, so a null spacingConfiguration gives 0.
     */
    override val bottomSpacing: Int get() = (spacingConfiguration?.bottomSpacing ?: 0)

    override val leftSpacing: Int get() = (spacingConfiguration?.leftSpacing ?: 0)

    override val rightSpacing: Int get() = (spacingConfiguration?.rightSpacing ?: 0)

    /**
     * Follows the same null-to-0 rule as the three getters above.
     */
    override val topSpacing: Int get() = (spacingConfiguration?.topSpacing ?: 0)
}
