/*
 * Gson type token for a nullable list of review section items.
 */
package app.review.search.model

import com.google.gson.reflect.TypeToken
import com.library.zomato.ordering.data.BaseReviewSectionItemData

class BaseSectionItemListToken : TypeToken<List<BaseReviewSectionItemData?>?>()
