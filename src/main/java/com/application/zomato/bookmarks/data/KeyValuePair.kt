/*
 * Gson model that holds one value with two keys, one for the selected state and one for the
 * unselected state; every field may be null.
 */
package com.application.zomato.bookmarks.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class KeyValuePair(
    @Expose
    @SerializedName("selected_key")
    val selectedKey: String?,
    @Expose
    @SerializedName("unselected_key")
    val unselectedKey: String?,
    @Expose
    @SerializedName("value")
    val value: String?
) : Serializable
