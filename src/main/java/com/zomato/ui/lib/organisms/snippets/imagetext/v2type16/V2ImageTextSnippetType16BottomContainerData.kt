/*
 * Holds the bottom strip of the type-16 snippet: a background colour, title text and icon, read
 * from the bg_color, title and icon JSON keys.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type16

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.IconData
import com.zomato.ui.lib.data.text.TextData
import java.io.Serializable

/**
 * All fields default to null, so a missing key leaves its field unset. Being Serializable lets it
 * travel inside the Serializable parent snippet.
 */
data class V2ImageTextSnippetType16BottomContainerData(
    @SerializedName("bg_color") @Expose val bgColor: ColorData? = null,
    @SerializedName("title") @Expose val titleData: TextData? = null,
    @SerializedName("icon") @Expose val icon: IconData? = null
) : Serializable {

    override fun toString() = "V2ImageTextSnippetType16BottomContainerData(bgColor=$bgColor, " +
            "titleData=$titleData, icon=$icon)"
}
