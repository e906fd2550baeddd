/*
 * Describes a text snippet with a title, a middle subtitle, and left and right title and subtitle
 * pairs, each optional and mapped from its snake_case JSON key. Only the click action has a
 * default (null), so every other field must be passed when the object is built in code.
 */
package com.zomato.ui.lib.utils.rv.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.text.TextData
import app.ui.recycler.decor.VideoStateData

data class TextSnippetType2Data(
    @Expose
    @SerializedName("title")
    val titleData: TextData?,

    @Expose
    @SerializedName("left_title")
    val leftTitle: TextData? ,

    @Expose
    @SerializedName("left_subtitle")
    val leftSubtitle: TextData? ,

    @Expose
    @SerializedName("subtitle1")
    val subtitle1: TextData? ,

    @Expose
    @SerializedName("right_title")
    val rightTitle: TextData? ,

    @Expose
    @SerializedName("right_subtitle")
    val rightSubtitle: TextData? ,

    @Expose
    @SerializedName("click_action")
    val actionItemData: ActionItemData? = null) : UniversalRvData, VideoStateData
