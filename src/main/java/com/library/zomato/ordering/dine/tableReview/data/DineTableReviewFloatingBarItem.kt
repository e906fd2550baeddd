/*
 * One floating bar item as read by Gson: a type string, a current state string and a map from
 * state keys to per-state display data, all defaulting to null.
 */
package com.library.zomato.ordering.dine.tableReview.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class DineTableReviewFloatingBarItem(
    @Expose
    @SerializedName("type")
    val type: String? = null,

    @Expose
    @SerializedName("current_state")
    val currentState: String? = null,

    @Expose
    @SerializedName("states")
    val states: Map<String, DineTableReviewFloatingBarItemStateData>? = null

) : Serializable
