/*
 * Action response body holding a list of snippet items.
 */
package com.library.zomato.ordering.crystalrevolution.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CrystalActionResponse (

    @SerializedName("items")
    @Expose
    val items: List<CrystalSnippetItemsData>?

) : Serializable
