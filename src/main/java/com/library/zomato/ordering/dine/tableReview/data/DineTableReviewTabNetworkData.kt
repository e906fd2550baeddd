/*
 * Maps one tab of the table review response through Gson. Every field is nullable and defaults to
 * null, so a missing JSON key stays null rather than failing.
 */
package com.library.zomato.ordering.dine.tableReview.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.dine.commons.DinePageSection
import com.zomato.ui.lib.data.text.TextData
import java.io.Serializable

data class DineTableReviewTabNetworkData(
    @Expose @SerializedName("type") val type: String? = null,
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("items") val items: List<DinePageSection>? = null
) : Serializable {
    /**
     * The output names the same three fields in declaration order.
     */
    override fun toString(): String {
        return "DineTableReviewTabNetworkData(type=$type, title=$title, items=$items)"
    }
}
