/*
 * Converts a menu item into a leaf model only when both its variant and SKU ids are present. Other
 * missing fields are filled with defaults.
 */
package app.nutrition.menu.model

import com.library.zomato.ordering.nutrition.models.NutritionMenuItem

data class NutritionValidLeafMenuModel(
    val variantId: Int,
    val skuId: Int,
    val postbackData: String,
    val maxQuantity: Int,
    val singleItemCost: Double,
    val singleItemMrp: Double?
) {
    companion object Factory {
        fun fromMenuItem(menuItem: NutritionMenuItem): NutritionValidLeafMenuModel? {
            val variantId = menuItem.variantId
            val skuId = menuItem.skuId
            val postbackData = menuItem.postbackData.orEmpty()
            // A missing limit becomes Int.MAX_VALUE, so it is treated as unlimited.
            val maxQuantity = menuItem.maxQuantity ?: Int.MAX_VALUE
            // A missing cost becomes 0.0, while mrp stays null, so an absent mrp remains distinct
            // from zero.
            val singleItemCost = menuItem.cost ?: 0.0
            val singleItemMrp = menuItem.mrp
            // For example, variantId 5 with a null skuId returns null, and the defaults above
            // never make up for a missing id.
            return if (skuId != null && variantId != null) {
                NutritionValidLeafMenuModel(
                    variantId = variantId,
                    skuId = skuId,
                    postbackData = postbackData,
                    maxQuantity = maxQuantity,
                    singleItemCost = singleItemCost,
                    singleItemMrp = singleItemMrp
                )
            } else {
                null
            }
        }
    }
}
