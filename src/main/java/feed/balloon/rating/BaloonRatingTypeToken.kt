/*
 * Subclasses Gson's TypeToken to capture the full BaloonRatingData type for deserialization.
 */
package feed.balloon.rating

import com.google.gson.reflect.TypeToken
import com.library.zomato.ordering.feed.snippet.model.BaloonRatingData

class BaloonRatingTypeToken : TypeToken<BaloonRatingData>()
