/*
 * Holds a list of bill line items, read by Gson from the "bill_items" key, as one dine page
 * section.
 */
package com.library.zomato.ordering.dine.commons

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class DineEnclosedBillsData(
        @SerializedName("type") @Expose override val type: String? = null,
        @SerializedName("bill_items") @Expose val billItemList: List<DineCheckoutBillItemType1Data>? = null
) : Serializable, DinePageSection
