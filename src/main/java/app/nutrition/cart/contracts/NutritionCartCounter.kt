/*
 * Adds a suspending cart item count and a last-modified time in milliseconds.
 */
package app.nutrition.cart.contracts

interface NutritionCartCounter : NutritionCartAccess {
    suspend fun countCartItems(): Int

    fun getLastModifiedMillis(): Long
}
