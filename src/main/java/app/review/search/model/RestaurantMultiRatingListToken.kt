/*
 * Gson type token for a nullable list of multi-rating entries.
 */
package app.review.search.model

import com.google.gson.reflect.TypeToken
import com.library.zomato.ordering.data.RestaurantMultiRatingData

class RestaurantMultiRatingListToken : TypeToken<List<RestaurantMultiRatingData?>?>()
