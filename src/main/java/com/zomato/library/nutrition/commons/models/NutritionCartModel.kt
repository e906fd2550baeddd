/*
 * Holds the in-memory cart as SKU id to NutritionCartSkuData in insertion order. It totals item
 * count, cost and MRP by asking each SKU, which in turn sums its variants. The map is changed in
 * place, so copies made with copy() share it.
 */
package com.zomato.library.nutrition.commons.models

import java.io.Serializable
import java.util.LinkedHashMap

data class NutritionCartModel (
    val items : LinkedHashMap<Int, NutritionCartSkuData>

): Serializable {

    fun getSkuData(skuId: Int) : NutritionCartSkuData? {
        return items[skuId]
    }

    fun setSkuData(skuId: Int, newSkuData: NutritionCartSkuData) {
        // Replaces any existing entry for the id, and a replaced SKU keeps its original place in
        // iteration order.
        items[skuId] = newSkuData
    }

    fun removeSkuData(skuId : Int){
        items.remove(skuId)
    }

    fun getTotalItemsInCart() : Int{
        var totalItems = 0
        for(skuData in items.values){
            totalItems += skuData.getTotalItemsInSkuData()
        }
        return totalItems
    }

    fun getTotalCostOfCart() : Double{
        var totalCost = 0.0
        for(skuData in items.values){
            totalCost += skuData.getTotalCostOfSkuData()
        }
        return totalCost
    }

    fun getTotalMrpOfCart() : Double{
        var totalMrp = 0.0
        for(skuData in items.values){
            totalMrp += skuData.getTotalMrpOfSkuData()
        }
        return totalMrp
    }

    companion object {
        fun createEmpty() = NutritionCartModel(LinkedHashMap<Int, NutritionCartSkuData>(4))
    }
}
