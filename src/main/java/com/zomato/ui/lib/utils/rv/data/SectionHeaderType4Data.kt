/*
 * Holds a section header variant with a title, one subtitle, an image and a right button, parsed
 * from JSON by Gson.
 */
package com.zomato.ui.lib.utils.rv.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.data.image.ImageData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.organisms.BaseSnippetData

import app.ui.recycler.decor.ActionHolder

/**
 * It extends BaseSnippetData and is also a list row type and an action holder.
 */
data class SectionHeaderType4Data(
    @Expose
    @SerializedName("title")
    val title: TextData?,
    @Expose
    @SerializedName("subtitle1")
    val subtitle1: TextData? = null,
    @Expose
    @SerializedName("image")
    val image: ImageData? = null,
    @Expose
    @SerializedName("right_button")
    val rightButton: ButtonData? = null
) : BaseSnippetData(), UniversalRvData, ActionHolder
