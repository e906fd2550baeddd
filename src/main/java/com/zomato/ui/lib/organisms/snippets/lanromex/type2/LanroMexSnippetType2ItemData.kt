/*
 * One item model, filled by Gson from JSON; every field is nullable and defaults to null.
 */
package com.zomato.ui.lib.organisms.snippets.lanromex.type2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

import java.io.Serializable

/**
 * The JSON keys are offset from the property names: "subtitle" fills subtitle1, "subtitle1" fills
 * subtitle2, and the "type" key supplies id.
 */
data class LanroMexSnippetType2ItemData(

    @Expose
    @SerializedName("header")
    val header: TextData? = null,

    @Expose
    @SerializedName("title")
    val title: TextData? = null,

    @Expose
    @SerializedName("subtitle")
    val subtitle1: TextData? = null,

    @Expose
    @SerializedName("subtitle1")
    val subtitle2: TextData? = null,

    @Expose
    @SerializedName("button")
    val button: ButtonData? = null,

    @Expose
    @SerializedName("type")
    val id: String? = null,

    @Expose
    @SerializedName("notice")
    val notice: TextData? = null

) : UniversalRvData, Serializable
