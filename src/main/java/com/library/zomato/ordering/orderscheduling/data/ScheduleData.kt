/*
 * Models one node of a recursive schedule tree: a slot id, title, subtitle and selection flag. Its
 * "items" list nests further ScheduleData nodes, e.g. a node whose children are its selectable
 * slots.
 */
package com.library.zomato.ordering.orderscheduling.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.text.TextData
import java.io.Serializable
import java.util.ArrayList

open class ScheduleData : Serializable {
    @SerializedName("items")
    @Expose
    val data: ArrayList<ScheduleData>? = null

    @SerializedName("order_scheduling_slot_id")
    @Expose
    val slotId: String? = null

    @SerializedName("subtitle")
    @Expose
    val subTitle: TextData? = null

    @SerializedName("title")
    @Expose
    val title: TextData? = null

    /**
     * Nullable, so a present but null JSON value can still yield null.
     */
    @SerializedName("is_selected")
    @Expose
    val isSelected: Boolean? = false
}
