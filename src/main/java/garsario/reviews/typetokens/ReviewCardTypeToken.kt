/*
 * Captures the SubmitButtonItemData type so Gson can deserialize into it.
 */
package garsario.reviews.typetokens

import com.google.gson.reflect.TypeToken
import app.review.api.model.SubmitButtonItemData

class ReviewCardTypeToken : TypeToken<SubmitButtonItemData>() {
}
