/*
 * Describes one image-and-text snippet row that Gson fills from JSON. The image, title, subtitle1
 * and click_action keys map to fields. Background colour and span layout are mutable overrides of
 * the list-decoration interfaces and sit outside that key mapping.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type28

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

/**
 * The JSON key subtitle1 lands in subtitle. bgColor and spanLayoutConfig carry no serialization
 * annotations and are var, so code holding the instance can change them after parsing. Because
 * this is a data class, equals and copy include them.
 */
data class V2ImageTextSnippetDataType28(
    @SerializedName("image")
    @Expose
    val imageData: ImageData?,
    @SerializedName("title")
    @Expose
    val title: TextData?,
    @SerializedName("subtitle1")
    @Expose
    val subtitle: TextData?,
    @SerializedName("click_action")
    @Expose
    override val clickAction: ActionItemData?,
    override var bgColor: ColorData?,
    override var spanLayoutConfig: SpanLayoutConfig?
) : InteractiveBaseSnippetData(), UniversalRvData, BackgroundColorItem, LayoutConfigHolder, ActionHolder
