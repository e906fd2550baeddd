/*
 * Maps one booking time slot from JSON, and also serves as a list entry.
 */
package com.application.zomato.newRestaurant.models.models_v14.rendererdata

import com.zomato.ui.lib.utils.rv.data.UniversalRvData

/**
 * time is read from the key text and isSlotDisabled from is_slot_enabled. Both are null when their
 * key is absent. The latter is var, so it can be changed after parsing.
 */
data class TableBookingTimingItemData(

        @com.google.gson.annotations.Expose
        @com.google.gson.annotations.SerializedName("text")
        val time: String?,

        @com.google.gson.annotations.Expose
        @com.google.gson.annotations.SerializedName("is_slot_enabled")
        var isSlotDisabled: Boolean?

) : UniversalRvData
