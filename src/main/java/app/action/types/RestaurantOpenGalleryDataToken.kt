package app.action.types

import com.google.gson.reflect.TypeToken
import com.library.zomato.ordering.data.RestaurantOpenGalleryData

/**
 * Subclassing TypeToken keeps the generic argument at runtime, so Gson can deserialize
 * RestaurantOpenGalleryData.
 */
class RestaurantOpenGalleryDataToken : TypeToken<RestaurantOpenGalleryData?>()
