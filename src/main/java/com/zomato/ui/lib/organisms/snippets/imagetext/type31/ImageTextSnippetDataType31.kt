package com.zomato.ui.lib.organisms.snippets.imagetext.type31

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.data.image.ImageData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.organisms.BaseSnippetData
import com.zomato.ui.lib.organisms.snippets.helper.SpanLayoutConfig
import com.zomato.ui.lib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.lib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import app.ui.recycler.decor.ActionHolder
import app.ui.recycler.decor.BackgroundColorItem
import app.ui.recycler.decor.LayoutConfigHolder
import app.ui.snippet.listener.ImageHolder as ImageTextSnippetComponent
import app.ui.snippet.listener.SubtitledItem as ImageTextSnippetDataComponent

// Item span and spacing values come from the default implementations of the implemented interfaces.
data class ImageTextSnippetDataType31(
    @SerializedName("image")
    @Expose
    override val imageData: ImageData?,
    @SerializedName("click_action")
    @Expose
    var actionitemData: ActionItemData?,
    @SerializedName("bg_color")
    @Expose
    override var bgColor: ColorData?,
    @SerializedName("subtitle1")
    @Expose
    override val subtitleData: TextData?,
    @SerializedName("title")
    @Expose
    override var titleData: TextData?,
    @SerializedName("button")
    @Expose
    val buttonData: ButtonData?,
    @SerializedName("is_image_overlay_required")
    @Expose
    var isImageOverlayRequired: Boolean? = true,
    override var spanLayoutConfig: SpanLayoutConfig?,
    override var spacingConfiguration: SpacingConfiguration? = null
) : BaseSnippetData(),
    UniversalRvData,
    ImageTextSnippetComponent,
    ImageTextSnippetDataComponent,
    BackgroundColorItem,
    ActionHolder,
    LayoutConfigHolder,
    SpacingConfigurationHolder
