/*
 * Declares a cart session type that adds nothing beyond the shared cart contract.
 */
package app.nutrition.cart.contracts

interface NutritionCartSession : NutritionCartAccess
