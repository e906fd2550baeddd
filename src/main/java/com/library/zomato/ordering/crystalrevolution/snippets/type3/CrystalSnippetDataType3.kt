/*
 * Holds the content of a snippet made of a left title, an image, a title, a subtitle with a tag, a
 * right title and a bottom button, filled by Gson from the JSON keys in each @SerializedName and
 * shown as an item in a universal recycler list.
 */
package com.library.zomato.ordering.crystalrevolution.snippets.type3

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.TagData
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.data.image.ImageData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.organisms.BaseSnippetData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

import app.ui.recycler.decor.ActionHolder
/**
 * Every property defaults to null, so a key missing from the JSON leaves that part empty; the keys
 * subtitle1 and subtitle1_tag fill subtitle and subtitleTag.
 */
data class CrystalSnippetDataType3(
    @SerializedName("left_title")
    @Expose
    val leftTitle: TextData? = null,
    @SerializedName("image")
    @Expose
    val image: ImageData? = null,
    @SerializedName("title")
    @Expose
    val title: TextData? = null,
    @SerializedName("subtitle1")
    @Expose
    val subtitle: TextData? = null,
    @SerializedName("subtitle1_tag")
    @Expose
    val subtitleTag: TagData? = null,
    @SerializedName("right_title")
    @Expose
    val rightTitle: TextData? = null,
    @SerializedName("bottom_button")
    @Expose
    val bottomButton: ButtonData? = null
) : BaseSnippetData(), UniversalRvData, ActionHolder
