/*
 * Header shown for a plan snippet state: an optional title and an optional background color.
 */
package com.zomato.ui.lib.organisms.snippets.lanromex.type3

import app.ui.recycler.decor.BackgroundColorItem
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.text.TextData
import java.io.Serializable

/**
 * bgColor is a var, so it can be replaced after parsing.
 */
data class PlanSnippetDataType3HeaderData(
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("bg_color") override var bgColor: ColorData? = null
) : BackgroundColorItem, Serializable
