/*
 * Describes one type 2 tag item as parsed from JSON by Gson: each annotated field is filled from
 * its serialized key, such as "click_action" or "bg_color".
 * ZTagLayoutItemDataType2.fromNetworkData later turns it into the display form.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.tag.type2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.image.ImageData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.organisms.BaseSnippetData
import com.zomato.ui.lib.organisms.snippets.helper.SpanLayoutConfig
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import app.ui.snippet.listener.ImageHolder
import app.ui.snippet.listener.SubtitledItem
import app.ui.recycler.decor.ActionHolder
import app.ui.recycler.decor.LayoutConfigHolder

data class TagLayoutItemDataType2(
    @Expose @SerializedName("title") override val titleData: TextData? = null,
    @Expose @SerializedName("subtitle") override val subtitleData: TextData? = null,
    @Expose @SerializedName("image") override val imageData: ImageData? = null,
    @Expose @SerializedName("click_action") val actionItemData: ActionItemData? = null,
    @Expose @SerializedName("border_color") val borderColorData: ColorData? = null,
    @Expose @SerializedName("bg_color") val bgColorData: ColorData? = null,
    override var spanLayoutConfig: SpanLayoutConfig? = null
) : BaseSnippetData(), UniversalRvData, ActionHolder, SubtitledItem, ImageHolder, LayoutConfigHolder
