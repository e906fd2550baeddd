/*
 * Row data usable as a UniversalRvData list item, carrying a collapse count and its label text.
 * Both are nullable and have no defaults.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

data class ZMenuCollapseData(
        @SerializedName("collapse_count")
        @Expose
        val collapseCount: Int?,
        @SerializedName("label")
        @Expose
        val collapseLabel: TextData?
) : UniversalRvData
