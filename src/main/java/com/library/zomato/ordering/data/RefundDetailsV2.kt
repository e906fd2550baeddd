/*
 * Holds a refund section made of a title and a list of TimelineDataType2 entries. It passes 16 to
 * the CustomRecyclerViewData constructor and is Serializable as well.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.crystalrevolutionNew.snippets.refund_v2.TimelineDataType2
import com.zomato.ui.android.sexyadapter.CustomRecyclerViewData
import com.zomato.ui.lib.data.text.TextData
import java.io.Serializable

data class RefundDetailsV2(
    @SerializedName("title")
    @Expose
    val title: TextData? = null,
    @SerializedName("refund_items")
    @Expose
    val refundItems: List<TimelineDataType2>? = null
) : CustomRecyclerViewData(16), Serializable
