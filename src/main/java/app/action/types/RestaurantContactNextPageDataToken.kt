/*
 * Subclassing TypeToken keeps RestaurantContactNextPageData available at runtime so Gson can
 * deserialize it.
 */
package app.action.types

import com.application.zomato.newRestaurant.models.data.v14.RestaurantContactNextPageData
import com.google.gson.reflect.TypeToken

class RestaurantContactNextPageDataToken : TypeToken<RestaurantContactNextPageData>()
