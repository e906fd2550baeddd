/*
 * Captures the RatingPageItemData type so Gson can deserialize into it.
 */
package garsario.reviews.typetokens

import com.google.gson.reflect.TypeToken
import com.zomato.library.garsario.reviews.api.model.RatingPageItemData

class RatingPageTypeToken : TypeToken<RatingPageItemData>() {
}
