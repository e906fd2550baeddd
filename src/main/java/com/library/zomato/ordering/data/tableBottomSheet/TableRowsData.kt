/*
 * Groups the cells of one table row.
 */
package com.library.zomato.ordering.data.tableBottomSheet

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * items is nullable, so a row without an items key holds null rather than an empty list.
 */
data class TableRowsData(
    @Expose
    @SerializedName("items")
    val items: List<TableColumnRowData>? = null
) : Serializable
