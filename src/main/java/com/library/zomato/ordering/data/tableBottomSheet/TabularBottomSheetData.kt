/*
 * Describes a table bottom sheet: a header, a list of column headings, a list of rows whose items
 * are cells, and a bottom button.
 */
package com.library.zomato.ordering.data.tableBottomSheet

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

/**
 * Column headings and row cells use the same TableColumnRowData type, and this class implements
 * UniversalRvData rather than Serializable, unlike its nested types.
 */
data class TabularBottomSheetData(
    @Expose
    @SerializedName("header")
    val header: TableHeaderData? = null,
    @Expose
    @SerializedName("table_columns")
    val tableColumnData: List<TableColumnRowData>? = null,
    @Expose
    @SerializedName("table_rows")
    val tableRowData: List<TableRowsData>? = null,
    @Expose
    @SerializedName("bottom_button")
    val bottomButton: ButtonData? = null
) : UniversalRvData
