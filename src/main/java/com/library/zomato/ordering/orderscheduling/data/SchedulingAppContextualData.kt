/*
 * Wraps a single slot id under the "slot_id" key as a serializable value; null when absent.
 */
package com.library.zomato.ordering.orderscheduling.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SchedulingAppContextualData(
    @SerializedName("slot_id")
    @Expose
    val slotId: String? = null
) : Serializable
