/*
 * Non-null cart form of a variant, built from its network model by fromNetwork.
 */
package com.zomato.library.nutrition.commons.models

import java.io.Serializable

data class NutritionCartVariantData(val postbackData  :  String, val quantity  :  Int, val singleItemCost  :  Double, val singleItemMrp  :  Double?): Serializable {
    companion object {
        fun fromNetwork(data: NutritionCartNetworkVariantData?) : NutritionCartVariantData? {
            // Returns null unless postback data, quantity and cost are all present; only the MRP
            // may stay null.
            if (data?.postbackData != null && data.quantity != null && data.singleItemCost != null)
                return NutritionCartVariantData(data.postbackData, data.quantity, data.singleItemCost, data.singleItemMrp)
            else
                return null
        }
    }
}
