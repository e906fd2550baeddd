/*
 * Holds the data for a simple snippet with an image, a title, one subtitle and a click action,
 * which Gson reads from the image, title, subtitle1 and click_action keys. extraData,
 * spanLayoutConfig and bgColor have no annotations, so code sets them, and bgColor must be passed
 * because it has no default.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type4

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.image.ImageData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.organisms.InteractiveBaseSnippetData
import com.zomato.ui.lib.organisms.snippets.helper.SpanLayoutConfig
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import app.ui.recycler.decor.ActionHolder
import app.ui.recycler.decor.BackgroundColorItem
import app.ui.recycler.decor.LayoutConfigHolder
import app.ui.snippet.listener.ImageHolder
import app.snippet.actions.Marker
import app.ui.snippet.listener.SubtitledItem

/**
 * As a data class, equals, hashCode and copy use all seven constructor properties, including the
 * mutable ones, so reassigning bgColor changes the hash.
 */
data class ImageTextSnippetDataType4(
    @SerializedName("image")
    @Expose
    override val imageData: ImageData?,
    @SerializedName("title")
    @Expose
    override val titleData: TextData?,
    @SerializedName("subtitle1")
    @Expose
    override val subtitleData: TextData?,
    @SerializedName("click_action")
    @Expose
    override val clickAction: ActionItemData?,
    var extraData: Marker? = null,
    override var spanLayoutConfig: SpanLayoutConfig?,
    override var bgColor: ColorData?,
): InteractiveBaseSnippetData(), UniversalRvData, ImageHolder, SubtitledItem, ActionHolder,
    BackgroundColorItem, LayoutConfigHolder
