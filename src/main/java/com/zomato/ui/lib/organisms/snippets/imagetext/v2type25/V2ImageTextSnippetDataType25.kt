/*
 * Describes a Gson-parsed snippet with a click action, background and border colours, a logo,
 * tags, an image, a title and a subtitle. Unlike the classes above, it implements Serializable and
 * has no BaseSnippetData base.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type25

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.TagData
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.image.ImageData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.molecules.TextImageTagData

import app.ui.snippet.listener.SubtitledItem

import java.io.Serializable

/**
 * Every field is nullable, so any key missing from the JSON is left null. Java serialization
 * writes each non-null field too, so each of those types must be Serializable at runtime, or
 * writing throws NotSerializableException.
 */
data class V2ImageTextSnippetDataType25(
    @Expose @SerializedName("click_action") val actionItemData: ActionItemData?,
    @Expose @SerializedName("bg_color") val bgColor: ColorData?,
    @Expose @SerializedName("border_color") val borderColor: ColorData?,
    @Expose @SerializedName("logo") val logo: ImageData?,
    @Expose @SerializedName("subtitle1") override val subtitleData: TextData?,
    @Expose @SerializedName("title") override val titleData: TextData?,
    @Expose @SerializedName("tag") val tagData: TagData?,
    @Expose @SerializedName("multiline_tag") val imageTag: TextImageTagData?,
    @Expose @SerializedName("image") val imageData: ImageData?
) : SubtitledItem,
    Serializable
