package app.action.types

import com.google.gson.reflect.TypeToken
import com.library.zomato.ordering.data.RestaurantAddPhotoData

/**
 * Subclassing TypeToken keeps the generic argument at runtime, so Gson can deserialize
 * RestaurantAddPhotoData.
 */
class RestaurantAddPhotoDataToken : TypeToken<RestaurantAddPhotoData?>()
