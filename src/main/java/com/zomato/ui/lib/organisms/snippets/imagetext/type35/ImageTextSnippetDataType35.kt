/*
 * Holds one image-and-title snippet, with each annotated parameter read from the JSON key in its
 * SerializedName. Its holder interfaces expose the title, image, layout config and background
 * through overridden properties, so shared recycler code can use them without knowing this type.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type35

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.image.ImageData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.organisms.BaseSnippetData
import com.zomato.ui.lib.organisms.snippets.helper.CornerType
import com.zomato.ui.lib.organisms.snippets.helper.SpanLayoutConfig
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import app.ui.recycler.decor.ActionHolder
import app.ui.recycler.decor.BackgroundColorItem
import app.ui.recycler.decor.LayoutConfigHolder
import app.ui.snippet.listener.ImageHolder
import app.ui.snippet.listener.TitleHolder

/**
 * snippetBg is read from bg_color, while bgColor and spanLayoutConfig have no JSON key and are set
 * by code; cornerType is NONE when a Kotlin caller omits it.
 */
data class ImageTextSnippetDataType35(
    @Expose @SerializedName("title") override val titleData: TextData?,
    @Expose @SerializedName("image") override val imageData: ImageData,
    @Expose @SerializedName("click_action") val clickAction: ActionItemData?,
    @Expose @SerializedName("bg_color") val snippetBg: ColorData?,
    @Expose @SerializedName("border_color") var borderColor: ColorData?,
    @Expose @SerializedName("bg_corner_radius") var cornerRadius: Float?,
    @Expose @SerializedName("bg_corner_type") var cornerType: CornerType = CornerType.NONE,
    override var spanLayoutConfig: SpanLayoutConfig?,
    override var bgColor: ColorData?
) : BaseSnippetData(), ActionHolder, BackgroundColorItem, LayoutConfigHolder,
    ImageHolder, TitleHolder, UniversalRvData
