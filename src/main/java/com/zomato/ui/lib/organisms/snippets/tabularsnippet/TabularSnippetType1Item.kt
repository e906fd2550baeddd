/*
 * Holds one row of the network payload, read from the "title" and "subtitle1" keys. Both default
 * to null, and ZTabularSnippetType1Item.fromNetworkData converts the row.
 */
package com.zomato.ui.lib.organisms.snippets.tabularsnippet

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.text.TextData
import java.io.Serializable

data class TabularSnippetType1Item(
    @SerializedName("title")
    @Expose
    val titleData: TextData? = null,

    @SerializedName("subtitle1")
    @Expose
    val subtitleData: TextData? = null
) : Serializable
