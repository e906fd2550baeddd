/*
 * Holds one stored cart entry: its variant id, SKU id and variant data.
 */
package app.nutrition.cart.db

import com.zomato.library.nutrition.commons.models.NutritionCartVariantData

data class NutritionCartDbEntry(
    @JvmField val variantId: Int,
    @JvmField val skuId: Int,
    @JvmField val variantData: NutritionCartVariantData
)
