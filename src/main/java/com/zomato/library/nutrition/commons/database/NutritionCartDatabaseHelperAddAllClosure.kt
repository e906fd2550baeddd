/*
 * Queued task that, when invoked, inserts the given list of entries through the helper's cart DAO.
 */
package com.zomato.library.nutrition.commons.database

import app.nutrition.cart.db.NutritionCartDbEntry

class NutritionCartDatabaseHelperAddAllClosure(
    private val helper: NutritionCartDatabaseHelper,
    private val cartDbEntries: List<NutritionCartDbEntry>
) : suspend () -> Unit {
    override suspend fun invoke() {
        helper.database.cartDao().addAll(cartDbEntries)
    }
}
