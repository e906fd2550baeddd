/*
 * Queued task that empties the cart table through the DAO's clearCart when invoked.
 */
package com.zomato.library.nutrition.commons.database

class NutritionCartDatabaseHelperClearAllClosure(
    private val helper: NutritionCartDatabaseHelper
) : suspend () -> Unit {
    override suspend fun invoke() {
        helper.database.cartDao().clearCart()
    }
}
