/*
 * Captures the ReviewHeadingItemData type so Gson can deserialize into it.
 */
package garsario.reviews.typetokens

import com.google.gson.reflect.TypeToken
import app.review.api.model.ReviewHeadingItemData

class RatingSectionTypeToken : TypeToken<ReviewHeadingItemData>() {
}
