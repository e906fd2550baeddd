/*
 * Gson model holding a title and an icon, both parsed as color-and-text items; either may be
 * absent.
 */
package com.library.zomato.ordering.postorder.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class TextData(
    @SerializedName("title")
    @Expose
    val title: TextItemData?,
    @SerializedName("icon")
    @Expose
    val prefixIcon: TextItemData?
)
