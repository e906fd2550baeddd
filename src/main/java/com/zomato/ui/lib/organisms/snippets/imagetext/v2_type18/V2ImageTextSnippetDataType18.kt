/*
 * Holds the content of one image-and-text list item that Gson fills from JSON: the title, image,
 * first subtitle, background colour and click action each come from their own serialized key. The
 * overriding properties let the holder interfaces read that content.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2_type18

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.image.ImageData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import app.ui.recycler.decor.ActionHolder
import app.ui.snippet.listener.ImageHolder
import app.ui.snippet.listener.SubtitledItem
import java.io.Serializable

/**
 * Every field except subtitleData defaults to null, so a Kotlin caller must still pass
 * subtitleData, even if only as null. As a data class, its equality compares all five fields.
 */
data class V2ImageTextSnippetDataType18(
    @Expose
    @SerializedName("title")
    override val titleData: TextData? = null,
    @Expose
    @SerializedName("image")
    override val imageData: ImageData? = null,
    @Expose
    @SerializedName("subtitle1")
    override val subtitleData: TextData?,
    @Expose
    @SerializedName("bg_color")
    val bgColor: ColorData? = null,
    @Expose
    @SerializedName("click_action")
    val clickAction: ActionItemData? = null
) : Serializable, UniversalRvData, ActionHolder, SubtitledItem, ImageHolder
