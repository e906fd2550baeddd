/*
 * Captures the PageHeaderData2 type so Gson can deserialize into it.
 */
package garsario.reviews.typetokens

import com.google.gson.reflect.TypeToken
import app.review.api.model.PageHeaderData2

class RatingSummaryTypeToken : TypeToken<PageHeaderData2>() {
}
