/*
 * Describes one tag-layout item with an optional title, subtitle, image, right-side button, tag
 * list and background color, read from JSON by the keys in the annotations. Every field defaults
 * to null, so JSON that lacks a key still builds an item. Shared list code can read its title,
 * subtitle, image and layout config through the implemented interfaces.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.tag.type3

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.TagData
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.data.image.ImageData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.organisms.BaseSnippetData
import com.zomato.ui.lib.organisms.snippets.helper.SpanLayoutConfig
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import app.ui.recycler.decor.ActionHolder
import app.ui.recycler.decor.LayoutConfigHolder
import app.ui.snippet.listener.ImageHolder
import app.ui.snippet.listener.SubtitledItem

/**
 * Only bgColorData and spanLayoutConfig are var and can change after construction;
 * spanLayoutConfig has no JSON key.
 */
data class TagLayoutItemDataType3(
    @Expose
    @SerializedName("title") override val titleData: TextData? = null,
    @Expose
    @SerializedName("subtitle") override val subtitleData: TextData? = null,
    @Expose
    @SerializedName("image") override val imageData: ImageData? = null,
    @Expose
    @SerializedName("right_button") val rightButton: ButtonData? = null,
    @Expose
    @SerializedName("items") val items: List<TagData>? = null,
    @Expose
    @SerializedName("bg_color") var bgColorData: ColorData? = null,
    override var spanLayoutConfig: SpanLayoutConfig? = null
) : BaseSnippetData(), UniversalRvData, ActionHolder, SubtitledItem, ImageHolder, LayoutConfigHolder
