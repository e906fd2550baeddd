/*
 * Queued task that removes the cart row for one variant id. Because removeCartItem takes a whole
 * entry rather than an id, it builds a throwaway entry around that id.
 */
package com.zomato.library.nutrition.commons.database

import app.nutrition.cart.db.NutritionCartDbEntry
import com.zomato.library.nutrition.commons.models.NutritionCartVariantData

class NutritionCartDatabaseHelperRemoveCartEntryClosure(
    private val helper: NutritionCartDatabaseHelper,
    private val variantId: Int
) : suspend () -> Unit {
    override suspend fun invoke() {
        // Only the variant id matters here; the other values are placeholders.
        helper.database.cartDao().removeCartItem(
            NutritionCartDbEntry(
                variantId,
                -1,
                NutritionCartVariantData("", 0, 0.0, 0.0)
            )
        )
    }
}
