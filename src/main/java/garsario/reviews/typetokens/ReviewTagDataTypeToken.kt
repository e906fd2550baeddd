/*
 * Captures the ReviewTextSectionItemData type so Gson can deserialize into it.
 */
package garsario.reviews.typetokens

import com.google.gson.reflect.TypeToken
import app.review.api.model.ReviewTextSectionItemData

class ReviewTagDataTypeToken : TypeToken<ReviewTextSectionItemData>() {
}
