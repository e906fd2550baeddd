/*
 * Gson model of a selectable bookmark tag that holds a display title, an initial selected state
 * defaulting to false, and an optional value, and it carries BaseTrackingData fields.
 */
package com.application.zomato.bookmarks.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.organisms.BaseTrackingData
import java.io.Serializable

data class BookmarkTag(
    @Expose
    @SerializedName("title")
    val title: TextData?,

    @Expose
    @SerializedName("selected")
    val selected: Boolean = false,

    @Expose
    @SerializedName("value")
    val value: String? = null
) : BaseTrackingData(), Serializable
