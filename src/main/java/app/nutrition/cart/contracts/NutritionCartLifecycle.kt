/*
 * Adds a cart refresh and access to its refresh Job, which may be null.
 */
package app.nutrition.cart.contracts

import kotlinx.coroutines.Job

interface NutritionCartLifecycle : NutritionCartAccess {
    fun refreshCart()

    fun getRefreshJob(): Job?
}
