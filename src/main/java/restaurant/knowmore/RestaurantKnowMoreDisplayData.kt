/*
 * Pairs a display-data type with an optional payload of any kind.
 */
package restaurant.knowmore

import com.application.zomato.newRestaurant.uiHelpers.RestaurantKnowMoreDisplayDataType

data class RestaurantKnowMoreDisplayData(val type: RestaurantKnowMoreDisplayDataType, val data: Any? = null)
