/*
 * Describes removing count rows from a list starting at position.
 */
package restaurant.knowmore

data class RestaurantKnowMoreListItemsRemoveData(val position: Int, val count: Int)
