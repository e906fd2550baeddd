/*
 * Pairs a code's text with its copy text, read from the JSON keys code and copy.
 */
package com.library.zomato.ordering.crystalrevolution.data.snippets.gold

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.text.TextData

/**
 * Both fields default to null, so either key may be missing.
 */
data class GoldSuperCodeData(
    @SerializedName("code")
    @Expose
    val superCode: TextData? = null,
    @SerializedName("copy")
    @Expose
    val superCodeCopy: TextData? = null
)
