/*
 * Pairs an optional title and subtitle parsed by Gson; CalculationsSnippetDataType1 holds one for
 * its top part and one for its bottom part.
 */
package com.zomato.ui.lib.organisms.snippets.calculation

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.text.TextData

import java.io.Serializable

data class CalculationDataContainer(
    @SerializedName("title")
    @Expose
    val title: TextData?,

    @SerializedName("subtitle")
    @Expose
    val subtitle: TextData?

) : Serializable
