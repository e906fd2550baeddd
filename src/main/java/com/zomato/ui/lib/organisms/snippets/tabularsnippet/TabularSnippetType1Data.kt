/*
 * Holds the network payload read by Gson, where each SerializedName maps a JSON key to a field.
 * Every field is nullable, so a missing key becomes null. ZTabularSnippetType1Data.fromNetworkData
 * converts it.
 */
package com.zomato.ui.lib.organisms.snippets.tabularsnippet

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.text.TextData
import java.io.Serializable

data class TabularSnippetType1Data(
    @SerializedName("items")
    @Expose
    val items: List<TabularSnippetType1Item>?,

    @SerializedName("footer_subtitle")
    @Expose
    val footerSubtitle: TextData?,

    @SerializedName("bg_color")
    @Expose
    var bgColor: ColorData?
) : Serializable
