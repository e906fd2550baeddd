/*
 * Combines the shared cart contract with menu item operations in one type.
 */
package app.nutrition.cart.contracts

import com.zomato.library.nutrition.commons.cartManager.NutritionCartMenuItemOperations

interface NutritionCartManager2 : NutritionCartAccess, NutritionCartMenuItemOperations
