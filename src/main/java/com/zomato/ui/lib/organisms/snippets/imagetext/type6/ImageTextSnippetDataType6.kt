/*
 * Models one image-and-text list item. Gson maps the JSON keys onto the image, title, two
 * subtitles, click action and gradient flag, while span, background color and spacing are mutable
 * properties with no Gson annotations. It implements several holder interfaces so list code can
 * read each part generically, and it takes its span and spacing values from those interfaces'
 * defaults.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type6

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.image.ImageData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.organisms.InteractiveBaseSnippetData
import com.zomato.ui.lib.organisms.snippets.helper.SpanLayoutConfig
import com.zomato.ui.lib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.lib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import app.ui.snippet.listener.ImageHolder
import app.ui.snippet.listener.SubtitledItem
import app.ui.recycler.decor.ActionHolder
import app.ui.recycler.decor.BackgroundColorItem
import app.ui.recycler.decor.LayoutConfigHolder

/**
 * As a data class, its equals, hashCode and copy cover all nine constructor properties, so
 * reassigning a var changes how two instances compare. No implemented interface exposes
 * subtitle2Data or shouldHideGradient, so code reaches them only through this concrete type.
 */
data class ImageTextSnippetDataType6(
    @Expose @SerializedName("image") override val imageData: ImageData?,
    @Expose @SerializedName("title") override val titleData: TextData?,
    @Expose @SerializedName("click_action") override val clickAction: ActionItemData?,
    @Expose @SerializedName("subtitle1") override val subtitleData: TextData?,
    @Expose @SerializedName("subtitle2") val subtitle2Data: TextData?,
    @Expose @SerializedName("hide_gradient") val shouldHideGradient: Boolean?,
    override var spanLayoutConfig: SpanLayoutConfig?,
    override var bgColor: ColorData?,
    override var spacingConfiguration: SpacingConfiguration?
) : InteractiveBaseSnippetData(),
    UniversalRvData,
    ImageHolder,
    SubtitledItem,
    ActionHolder,
    BackgroundColorItem,
    LayoutConfigHolder,
    SpacingConfigurationHolder {

    /**
     * The qualified super call selects LayoutConfigHolder's implementation for the given position,
     * with no local change.
     */
    override fun getItemSpan(position: Int): Int = super<LayoutConfigHolder>.getItemSpan(position)

    /**
     * Each of the four spacing getters forwards to SpacingConfigurationHolder's default unchanged.
     */
    override val bottomSpacing: Int
        get() = super<SpacingConfigurationHolder>.bottomSpacing

    override val leftSpacing: Int
        get() = super<SpacingConfigurationHolder>.leftSpacing

    override val rightSpacing: Int
        get() = super<SpacingConfigurationHolder>.rightSpacing

    override val topSpacing: Int
        get() = super<SpacingConfigurationHolder>.topSpacing
}
