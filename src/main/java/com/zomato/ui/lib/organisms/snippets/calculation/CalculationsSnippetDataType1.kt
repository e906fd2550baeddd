/*
 * Describes one calculation row read by Gson from JSON: top and bottom text containers, a
 * separator between them, and icons on the left and right. Every field is nullable, so each part
 * may be absent, and the row is both a list item and an ActionHolder.
 */
package com.zomato.ui.lib.organisms.snippets.calculation

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.IconData
import com.zomato.ui.lib.organisms.BaseSnippetData
import com.zomato.ui.lib.snippets.SnippetConfigSeparator
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

import app.ui.recycler.decor.ActionHolder

data class CalculationsSnippetDataType1(

    @SerializedName("top_container")
    @Expose
    val topContainer: CalculationDataContainer?,

    @SerializedName("bottom_container")
    @Expose
    val bottomContainer: CalculationDataContainer?,

    @SerializedName("separator")
    @Expose
    val separator: SnippetConfigSeparator?,

    @SerializedName("left_icon")
    @Expose
    val leftIcon: IconData?,

    @SerializedName("right_icon")
    @Expose
    val rightIcon: IconData?


) : BaseSnippetData(), UniversalRvData, ActionHolder
