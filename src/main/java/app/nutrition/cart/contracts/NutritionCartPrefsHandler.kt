package app.nutrition.cart.contracts

import kotlinx.coroutines.Job

/**
 * The cart's stored settings (tip, delivery instructions) that go with the cart's contents.
 */
interface NutritionCartPrefsHandler : NutritionCartAccess {
    /** Clears the stored settings that belong to the current cart. */
    fun refreshCart()

    /** Clears them once the cart holds no item; the returned job ends when that check is done. */
    fun clearNutritionCartPrefsIfCartEmpty(): Job
}
