/*
 * Gson-mapped, Serializable group of filters: an optional title read from "title" and an optional
 * list of filter items read from "filters".
 */
package com.library.zomato.ordering.searchv14.filterv14.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.text.TextData
import java.io.Serializable

data class FilterSections(
    @SerializedName("title")
    @Expose
    val title: TextData?,

    @SerializedName("filters")
    @Expose
    val filterItemList: List<FilterObject.FilterItem>?

) : Serializable
