/*
 * Holds one tab of a type-2 view-pager snippet, filled by Gson from JSON: the tab's items, title,
 * tag, identifier and default item.
 */
package com.zomato.ui.lib.organisms.snippets.viewpager.type2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.TagData
import com.zomato.ui.lib.data.text.TextData

import java.io.Serializable

/**
 * The JSON keys differ from the property names for id ("identifier") and defaultItemId
 * ("default_item"), and every field is nullable.
 */
data class ViewPagerSnippetType2TabData(
    @Expose
    @SerializedName("items")
    val items: List<ViewPagerSnippetType2ItemData>? = null,

    @Expose
    @SerializedName("title")
    val title: TextData? = null,

    @Expose
    @SerializedName("tag")
    val tag: TagData? = null,

    @Expose
    @SerializedName("identifier")
    val id: String? = null,

    @Expose
    @SerializedName("default_item")
    val defaultItemId: String? = null
) : Serializable
