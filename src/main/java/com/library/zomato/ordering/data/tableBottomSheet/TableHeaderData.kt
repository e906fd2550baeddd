/*
 * Holds the title and subtitle shown above the table.
 */
package com.library.zomato.ordering.data.tableBottomSheet

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.text.TextData
import java.io.Serializable

/**
 * Unlike its sibling classes, this is not a data class, so equality compares references.
 */
class TableHeaderData(
	@Expose
    @SerializedName("title")
    val title: TextData? = null,
	@Expose
	@SerializedName("subtitle")
	val subtitle: TextData? = null
): Serializable
