/*
 * Holds one SKU's variants keyed by variant id, in insertion order, and sums them. Item count adds
 * quantities, cost adds quantity times unit cost, and MRP does the same with unit MRP.
 * NutritionCartModel adds these per-SKU totals for the whole cart.
 */
package com.zomato.library.nutrition.commons.models

import java.io.Serializable
import java.util.LinkedHashMap

data class NutritionCartSkuData (
    val variants : LinkedHashMap<Int, NutritionCartVariantData>
): Serializable {

    fun getVariantData(variantId: Int) : NutritionCartVariantData? {
        return variants[variantId]
    }

    fun setVariantData(variantId: Int, newVariantData: NutritionCartVariantData) {
        variants[variantId] = newVariantData
    }

    fun removeVariantData(variantId : Int){
        variants.remove(variantId)
    }

    fun getTotalItemsInSkuData() : Int{
        var totalItems = 0
        for(variant in variants.values){
            totalItems += variant.quantity
        }
        return totalItems
    }

    fun getTotalCostOfSkuData() : Double{
        var totalPrice = 0.0
        for(variant in variants.values){
            totalPrice += variant.quantity * variant.singleItemCost
        }
        return totalPrice
    }

    fun getTotalMrpOfSkuData() : Double{
        var totalMrp = 0.0
        for(variant in variants.values){
            // A variant with no MRP uses its unit cost instead, so 3 units at cost 50.0 with a
            // null MRP add 150.0 to both totals.
            totalMrp += variant.quantity * (variant.singleItemMrp ?: variant.singleItemCost)
        }
        return totalMrp
    }

    companion object {
        fun createEmpty() = NutritionCartSkuData(LinkedHashMap<Int, NutritionCartVariantData>(2))
    }
}
