/*
 * Holds one table cell or column heading: title, subtitle, an optional tag and a width weight.
 */
package com.library.zomato.ordering.data.tableBottomSheet

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.TagData
import com.zomato.ui.lib.data.text.TextData
import java.io.Serializable

/**
 * weight defaults to 1f, but an explicit null for weight in the JSON still yields null, so readers
 * must handle both cases.
 */
data class TableColumnRowData(
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("subtitle") val subtitle: TextData? = null,
    @Expose @SerializedName("weight") val weight: Float? = 1f,
    @Expose @SerializedName("tag") val tag: TagData? = null
): Serializable
