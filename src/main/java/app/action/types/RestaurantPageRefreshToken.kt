/*
 * Captures RestaurantPageRefreshData for Gson; resolveType returns it for the restaurant key.
 */
package app.action.types

import com.google.gson.reflect.TypeToken
import com.library.zomato.ordering.data.RestaurantPageRefreshData

class RestaurantPageRefreshToken : TypeToken<RestaurantPageRefreshData?>()
