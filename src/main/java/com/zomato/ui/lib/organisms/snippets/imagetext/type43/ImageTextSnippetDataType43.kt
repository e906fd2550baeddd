package com.zomato.ui.lib.organisms.snippets.imagetext.type43

import android.widget.ImageView

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.data.config.LayoutConfigData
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
import app.ui.snippet.listener.ImageHolder
import app.ui.snippet.listener.SubtitledItem

// Item span and spacings come from the interfaces' default implementations.
data class ImageTextSnippetDataType43(
    @SerializedName("image") @Expose override val imageData: ImageData?,
    @SerializedName("subtitle1") @Expose override val subtitleData: TextData?,
    @SerializedName("subtitle2") @Expose val subtitle2Data: TextData?,
    @SerializedName("title") @Expose override val titleData: TextData?,
    @SerializedName("right_title") @Expose val rightTitle: TextData?,
    @SerializedName("button") @Expose val button: ButtonData?,
    @SerializedName("click_action") @Expose val clickAction: ActionItemData?,
    @SerializedName("bg_color") @Expose var backgroundColor: ColorData?,
    override var bgColor: ColorData?,
    @Expose
    @SerializedName("border_color")
    val borderColor: ColorData,
    override var spanLayoutConfig: SpanLayoutConfig?,
    override var spacingConfiguration: SpacingConfiguration? = null,
    var backgroundCornerRadius: Float? = null,
    var layoutConfigData: LayoutConfigData? = null,
    var imageLayoutConfigData: LayoutConfigData? = null,
    var containerFullWidth: Boolean? = null,
    var imageWidth: Int? = null,
    var imageHeight: Int? = null,
    var imageScaleType: ImageView.ScaleType? = ImageView.ScaleType.FIT_CENTER,
    var imageAspectRatio: Float? = null,
) : BaseSnippetData(),
    UniversalRvData,
    BackgroundColorItem,
    LayoutConfigHolder,
    ActionHolder,
    SubtitledItem,
    ImageHolder,
    SpacingConfigurationHolder
