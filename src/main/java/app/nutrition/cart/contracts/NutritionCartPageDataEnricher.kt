package app.nutrition.cart.contracts

/**
 * Cart access for code that fills page data from the cart, which must first see the stored cart.
 */
interface NutritionCartPageDataEnricher : NutritionCartAccess {
    /** Returns once the first read of the stored cart has finished. */
    suspend fun waitForFirstTimeDbReadJobIfRunning()
}
