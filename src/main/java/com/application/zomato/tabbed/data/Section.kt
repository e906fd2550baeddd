/*
 * Holds one section of a tabbed side bar as Gson parses it from JSON, with each field bound to the
 * key in its @SerializedName. Every field is nullable, so a missing key leaves it null, and the
 * entries under items are parsed as SideBarItem.
 */
package com.application.zomato.tabbed.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.IconData
import com.zomato.ui.lib.data.TagData
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.image.ImageData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.organisms.BaseSnippetData
import com.zomato.ui.lib.snippets.RatingSnippetItemData

data class Section(
    @SerializedName("type")
    @Expose
    val type: String?,
    @SerializedName("image")
    @Expose
    val image: ImageData?,
    @SerializedName("icon")
    @Expose
    val icon: IconData?,
    @SerializedName("title")
    @Expose
    val title: TextData?,
    @SerializedName("tag")
    @Expose
    val tagData: TagData?,
    @SerializedName("rating_snippet")
    @Expose
    val ratingSnippetItemData: RatingSnippetItemData? = null,
    @SerializedName("click_action")
    @Expose
    val clickAction: ActionItemData?,
    @SerializedName("items")
    @Expose
    val items: List<SideBarItem>?
) : BaseSnippetData()
