/*
 * Gson type token for a nullable list of TagPill entries.
 */
package app.review.search.model

import com.google.gson.reflect.TypeToken
import com.zomato.library.garsario.reviews.display.model.TagPill

class TagPillListToken : TypeToken<List<TagPill?>?>()
