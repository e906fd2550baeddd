/*
 * Holds one tab parsed from JSON by Gson: its items, title, tag, identifier and the id of its
 * default item.
 */
package com.zomato.ui.lib.organisms.snippets.lanromex.type2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.TagData
import com.zomato.ui.lib.data.text.TextData
import java.io.Serializable

/**
 * The JSON key "identifier" fills id. Every field defaults to null, so a key missing from the JSON
 * leaves that field null.
 */
data class LanroMexSnippetType2TabData(
    @Expose @SerializedName("items") val items: List<LanroMexSnippetType2ItemData>? = null,
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("tag") val tag: TagData? = null,
    @Expose @SerializedName("identifier") val id: String? = null,
    @Expose @SerializedName("default_item") val defaultItemId: String? = null,
) : Serializable
