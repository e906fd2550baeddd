/*
 * Section item holding a title, a description and a button, all read by Gson and each left null
 * when its key is missing.
 */
package com.zomato.ui.lib.data.video.timeDependant

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.data.text.TextData

/**
 * The description reads "subtitle" or, failing that, "description"; if both keys are present, Gson
 * keeps whichever comes last.
 */
class MediaSectionTitleDescriptionButtonModel(
        @SerializedName("title")
        @Expose
        val title: TextData? = null,

        @SerializedName(value = "subtitle", alternate = ["description"])
        @Expose
        val description: TextData? = null,

        @SerializedName("button")
        @Expose
        val button: ButtonData? = null
) : VideoTimeDependantSectionItem()
