/*
 * Holds a rating's title and subtitle text read from JSON; only the title can be reassigned after
 * parsing.
 */
package com.zomato.ui.lib.snippets

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.text.TextData
import java.io.Serializable

data class TextRatingItemData(
    @SerializedName("title")
    @Expose
    var title: TextData? = null,
    @SerializedName("subtitle")
    @Expose
    val subtitle: TextData? = null
) : Serializable
