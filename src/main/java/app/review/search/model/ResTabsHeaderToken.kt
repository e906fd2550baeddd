/*
 * Gson type token that captures the nullable ResTabsHeaderData type.
 */
package app.review.search.model

import com.google.gson.reflect.TypeToken
import com.library.zomato.ordering.data.ResTabsHeaderData

class ResTabsHeaderToken : TypeToken<ResTabsHeaderData?>()
