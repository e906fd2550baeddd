/*
 * Gson model of a collection's private-section option that holds title and subtitle texts, a
 * selection state, and the request parameter key read from "param_key".
 */
package com.application.zomato.bookmarks.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.text.TextData
import java.io.Serializable

data class CollectionPrivateSection(
    @Expose
    @SerializedName("title")
    val title: TextData? = null,
    @Expose
    @SerializedName("subtitle")
    val subtitle: TextData? = null,
    @Expose
    @SerializedName("is_selected")
    val isSelected: Int = 0,
    @Expose
    @SerializedName("param_key")
    val key: String? = null
) : Serializable
