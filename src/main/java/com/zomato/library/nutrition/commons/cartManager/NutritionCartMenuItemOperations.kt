/*
 * Joins the prefs and session contracts and declares the exception that addMenuItem catches when
 * the quantity limit is reached.
 */
package com.zomato.library.nutrition.commons.cartManager

import app.nutrition.cart.contracts.NutritionCartPrefsHandler
import app.nutrition.cart.contracts.NutritionCartSession

interface NutritionCartMenuItemOperations : NutritionCartPrefsHandler, NutritionCartSession {
    class NutritionMenuItemMaxQuantityLimitReachedException : Exception()
}
