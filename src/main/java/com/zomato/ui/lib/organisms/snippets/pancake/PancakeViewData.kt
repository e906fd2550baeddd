/*
 * Raw pancake snippet as read by Gson: title, max_limit and items, all optional, later turned into
 * ZPancakeData for display.
 */
package com.zomato.ui.lib.organisms.snippets.pancake

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.text.TextData
import java.io.Serializable

data class PancakeViewData(
    @Expose
    @SerializedName("title")
    val titleData: TextData? = null,
    @Expose
    @SerializedName("max_limit")
    val maxLimit: Int? = null,
    @Expose
    @SerializedName("items")
    val items: List<PancakeItem>? = null
) : Serializable
