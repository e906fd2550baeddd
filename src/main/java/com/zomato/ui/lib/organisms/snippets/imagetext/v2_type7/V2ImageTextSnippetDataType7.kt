/*
 * Network model for a type-7 image-text snippet, read by Gson: title, image, icon, tag, badge and
 * click action each map to their own JSON key and stay null when it is missing. Title, image, tag
 * and span layout config are exposed through holder interfaces, so code typed against those
 * interfaces can read them.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2_type7

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.IconData
import com.zomato.ui.lib.data.TagData
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.image.ImageData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.organisms.BaseSnippetData
import com.zomato.ui.lib.organisms.snippets.helper.SpanLayoutConfig
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

import app.ui.snippet.listener.ImageHolder
import app.ui.snippet.listener.Taggable
import app.ui.snippet.listener.TitleHolder
import app.ui.recycler.decor.ActionHolder
import app.ui.recycler.decor.LayoutConfigHolder

data class V2ImageTextSnippetDataType7(
    @SerializedName("title")
    @Expose
    override val titleData: TextData? = null,
    @SerializedName("image")
    @Expose
    override val imageData: ImageData? = null,
    @SerializedName("icon")
    @Expose
    val iconData: IconData? = null,
    @SerializedName("tag")
    @Expose
    override val tagData: TagData? = null,
    @SerializedName("badge")
    @Expose
    val badge: BadgeData? = null,
    @SerializedName("click_action")
    @Expose
    val actionItemData: ActionItemData? = null,
    override var spanLayoutConfig: SpanLayoutConfig? = null
) : BaseSnippetData(),
    ImageHolder,
    TitleHolder,
    Taggable,
    UniversalRvData,
    ActionHolder,
    LayoutConfigHolder
