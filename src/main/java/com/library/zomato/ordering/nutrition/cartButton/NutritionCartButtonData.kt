package com.library.zomato.ordering.nutrition.cartButton

import com.library.zomato.ordering.nutrition.models.NutritionStoreMetaData
import com.zomato.library.nutrition.commons.cartManager.NutritionCartManager

/**
 * What the nutrition cart button shows: the number of items in the cart and their total cost in
 * the store's currency.
 */
data class NutritionCartButtonData(
    val itemCount: Int,
    val totalCost: Double,
    val currency: String?,
    val currencySuffix: Boolean
) {
    companion object {
        /** Reads the cart of [NutritionCartManager] (once its stored rows are loaded); the currency is the store's. */
        @JvmStatic
        suspend fun createFromNutritionCartManager(metaData: NutritionStoreMetaData?): NutritionCartButtonData {
            val count = NutritionCartManager.countCartItems()
            return NutritionCartButtonData(
                count,
                NutritionCartManager.cartModel.getTotalCostOfCart(),
                metaData?.currency,
                metaData?.currencyAffix.equals("suffix", ignoreCase = true)
            )
        }
    }
}
