/*
 * Wraps the list of tabs. Each entry is parsed by the TabData deserializer.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class TabsMetadata (

        @SerializedName("tabs")
        @Expose
        var tabs: List<TabData>? = null

) : Serializable
