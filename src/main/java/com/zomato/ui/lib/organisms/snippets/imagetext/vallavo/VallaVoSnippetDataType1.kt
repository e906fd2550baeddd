/*
 * Joins a rail header with the list of rail items under it into one list entry.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.vallavo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import java.io.Serializable

/**
 * The JSON key "items" fills railImages; either field is null when its key is absent.
 */
data class VallaVoSnippetDataType1(

    @SerializedName("header_data")
    @Expose
    val headerData: VallaVoHeaderData? = null,

    @SerializedName("items")
    @Expose
    val railImages: List<RailItemsData>? = null
) : Serializable, UniversalRvData
