/*
 * Gson model of one variant's raw fields, any of which may be null; cost and mrp are per-unit
 * prices that cart totals multiply by quantity.
 */
package com.zomato.library.nutrition.commons.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class NutritionCartNetworkVariantData (
    @SerializedName("postback_data") @Expose val postbackData  :  String? = null,
    @SerializedName("quantity")      @Expose val quantity  :  Int? = null,
    @SerializedName("cost")          @Expose val singleItemCost  :  Double? = null,
    @SerializedName("mrp")           @Expose val singleItemMrp  :  Double? = null
): Serializable {

    companion object
}
