/*
 * Carries one optional slot_id string from JSON, which is null when the key is missing.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SchedulingAppContextualParamsData(
    @SerializedName("slot_id") @Expose val slotId: String? = null
) : Serializable
