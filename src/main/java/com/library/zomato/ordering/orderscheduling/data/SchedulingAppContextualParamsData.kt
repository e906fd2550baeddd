/*
 * Holds the same single "slot_id" field as SchedulingAppContextualData, in a separate serializable
 * type.
 */
package com.library.zomato.ordering.orderscheduling.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SchedulingAppContextualParamsData(
    @SerializedName("slot_id")
    @Expose
    val slotId: String? = null
) : Serializable
