/*
 * Keeps the full List<ReviewSectionItem> type, which erasure would lose, for Gson.
 */
package garsario.reviews.typetokens

import com.google.gson.reflect.TypeToken
import com.zomato.library.garsario.reviews.api.model.ReviewSectionItem

class ReviewSectionListTypeToken : TypeToken<List<ReviewSectionItem>>() {
}
