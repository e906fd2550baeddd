/*
 * Describes one list snippet made of an image, title, subtitle and right icon, read from JSON by
 * Gson. Its click action, spacing and background colour are exposed through shared interfaces, so
 * generic list code can reach them without knowing this type.
 */
package com.zomato.ui.lib.utils.rv.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.IconData
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.image.ImageData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.organisms.BaseSnippetData
import app.ui.recycler.decor.BackgroundColorItem
import app.ui.callbacks.ClickActionProvider

data class ActionSnippetType1Data(
    @Expose @SerializedName("image") val image: ImageData?,
    @Expose @SerializedName("title") val title: TextData?,
    @Expose @SerializedName("subtitle") val subtitle: TextData?,
    @Expose @SerializedName("right_icon") val rightIcon: IconData?,
    @Expose
    @SerializedName("click_action")
    override var clickAction: ActionItemData? = null,
    override val spacingConfiguration: SpacingConfiguration?,
    @Expose @SerializedName("bg_color") override var bgColor: ColorData?,
    @Expose @SerializedName("border_color") var borderColor: ColorData?,
) : BaseSnippetData(), UniversalRvData, SpacingConfigurationHolder, BackgroundColorItem, ClickActionProvider
