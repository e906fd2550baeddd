/*
 * Holds a refund info page: a title and a list of RefundItem entries, each parsed to a concrete
 * class by RefundInfoNextPageItemDeserializer.
 */
package com.application.zomato.red.screens.cancelmembership.data

import app.data.typed.RefundItem
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class GoldRefundInfoNextPageActionData(
    @Expose
    @SerializedName("page_title")
    val pageTitle: String?,
    @Expose
    @SerializedName("page_items")
    val sectionItems: List<RefundItem>?,
): Serializable {

    /**
     * These are the JSON key and values that RefundInfoNextPageItemDeserializer matches exactly;
     * changing one stops that item type from parsing.
     */
    companion object {
        const val TYPE = "type"
        const val TYPE_BUTTON_ITEM = "BUTTON_ITEM"
        const val TYPE_CALCULATION_ITEM = "CALCULATION_ITEM"
        const val TYPE_ITEM_SEPERATOR= "ITEM_SEPERATOR"
    }
}
