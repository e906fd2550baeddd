/*
 * Models cart-change events as a sealed, serializable hierarchy: whole-cart events carry a list of
 * per-SKU entries, while a single-item edit carries its SKU and variant quantities, cost and MRP.
 */
package com.library.zomato.ordering.nutrition.models

import java.io.Serializable

/**
 * Because the class is sealed, a when over these events can be exhaustive without an else branch.
 */
sealed class NutritionCartBusEventData : Serializable {
    class CartCleared(val skuIdsModified: List<SkuIdModifiedEntry>) : NutritionCartBusEventData()
    class CartReplacedFromBackend(val skuIdsModified: List<SkuIdModifiedEntry>) : NutritionCartBusEventData()
    class MenuItemModifiedInCartData(
        val skuIdModified: Int,
        val skuIdModifiedTotalQuantity: Int,
        val variantIdModified: Int,
        val variantIdModifiedQuantity: Int,
        val variantIdModifiedTotalCost: Double,
        val variantIdModifiedTotalMrp: Double,
    ) : NutritionCartBusEventData()

    // The last constructor argument is accepted but not stored.
    class SkuIdModifiedEntry(val skuId: Int, val quantity: Int, val variantId: Int, variantQuantity: Int)
}
