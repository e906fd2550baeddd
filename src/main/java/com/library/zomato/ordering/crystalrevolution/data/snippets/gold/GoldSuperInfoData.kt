/*
 * Pairs a code's usage text with its expiry text, read from the JSON keys usage and expiry; both
 * are null when absent.
 */
package com.library.zomato.ordering.crystalrevolution.data.snippets.gold

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.text.TextData

data class GoldSuperInfoData(
    @SerializedName("usage")
    @Expose
    val codeUsage: TextData? = null,
    @SerializedName("expiry")
    @Expose
    val codeExpiry: TextData? = null
)
