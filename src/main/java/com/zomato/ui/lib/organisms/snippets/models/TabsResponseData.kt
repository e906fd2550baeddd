/*
 * Gson model wrapping the list of tabs, read from the JSON key "items"; the list is null when that
 * key is absent.
 */
package com.zomato.ui.lib.organisms.snippets.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class TabsResponseData(

    @SerializedName("items")
    @Expose
    val tabs: List<TabResponseData>? = null

) : Serializable
