package app.action.types

import com.google.gson.reflect.TypeToken
import com.library.zomato.ordering.restaurant.data.RestaurantHeaderTimingsData

/**
 * Subclassing TypeToken keeps the generic argument at runtime, so Gson can deserialize
 * RestaurantHeaderTimingsData.
 */
class RestaurantHeaderTimingsDataToken : TypeToken<RestaurantHeaderTimingsData?>()
